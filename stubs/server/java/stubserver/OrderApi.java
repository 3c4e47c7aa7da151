/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of orders (placing, lists, verifying, returns, transfers).
 */
package stubserver;

final class OrderApi {

    private OrderApi() {
    }

    static void register(Routes r) {
    }
}
