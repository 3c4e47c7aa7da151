/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of dealer stock (upload, lists, available stock).
 */
package stubserver;

final class StockApi {

    private StockApi() {
    }

    static void register(Routes r) {
    }
}
