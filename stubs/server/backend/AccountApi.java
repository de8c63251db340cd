// Stand-in for the app's backend: the area of the profile, bank binding, gold, points, sign-in and addresses.
package backend;

/**
 * The profile, bank binding, gold, points, sign-in and addresses.
 * Its paths are added in register() with
 * server.route(path, this::handler), in the form of LoginApi.
 */
public final class AccountApi extends Area {

    AccountApi(BackendServer server) {
        super(server);
    }

    @Override
    protected void register() {
    }
}
