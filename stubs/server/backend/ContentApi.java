// Stand-in for the app's backend: the area of messages, news, help, customer service and products.
package backend;

/**
 * Messages, news, help, customer service and products.
 * Its paths are added in register() with
 * server.route(path, this::handler), in the form of LoginApi.
 */
public final class ContentApi extends Area {

    ContentApi(BackendServer server) {
        super(server);
    }

    @Override
    protected void register() {
    }
}
