// Stand-in for the app's backend: the area of the home, shop and welfare feeds and their banners.
package backend;

/**
 * The home, shop and welfare feeds and their banners.
 * Its paths are added in register() with
 * server.route(path, this::handler), in the form of LoginApi.
 */
public final class HomeApi extends Area {

    HomeApi(BackendServer server) {
        super(server);
    }

    @Override
    protected void register() {
    }
}
