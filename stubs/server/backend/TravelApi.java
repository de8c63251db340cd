// Stand-in for the app's backend: the area of train and air tickets, passengers and ticket orders.
package backend;

/**
 * Train and air tickets, passengers and ticket orders.
 * Its paths are added in register() with
 * server.route(path, this::handler), in the form of LoginApi.
 */
public final class TravelApi extends Area {

    TravelApi(BackendServer server) {
        super(server);
    }

    @Override
    protected void register() {
    }
}
