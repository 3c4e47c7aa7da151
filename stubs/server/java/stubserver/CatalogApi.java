/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of product information, price lists, offers, alerts and languages.
 */
package stubserver;

final class CatalogApi {

    private CatalogApi() {
    }

    static void register(Routes r) {
    }
}
