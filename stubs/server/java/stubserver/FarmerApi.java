/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of farmer work (meetings, demonstrations, promotions, water analysis, forum, FAQ, feedback).
 */
package stubserver;

final class FarmerApi {

    private FarmerApi() {
    }

    static void register(Routes r) {
    }
}
