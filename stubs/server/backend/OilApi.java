// Stand-in for the app's backend: the area of oil cards, recharge, packages, orders, coupons and payment.
package backend;

/**
 * Oil cards, their recharge and packages, orders, coupons and payment.
 * Its paths are added in register() with
 * server.route(path, this::handler), in the form of LoginApi.
 */
public final class OilApi extends Area {

    OilApi(BackendServer server) {
        super(server);
    }

    @Override
    protected void register() {
    }
}
