// Stand-in for the app's backend: the area of phone and video recharge, and traffic violations.
package backend;

/**
 * Phone and video recharge, and traffic violations.
 * Its paths are added in register() with
 * server.route(path, this::handler), in the form of LoginApi.
 */
public final class PhoneApi extends Area {

    PhoneApi(BackendServer server) {
        super(server);
    }

    @Override
    protected void register() {
    }
}
