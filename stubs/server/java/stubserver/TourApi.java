/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of projected tour reports (plans, details, accepting and rejecting).
 */
package stubserver;

final class TourApi {

    private TourApi() {
    }

    static void register(Routes r) {
    }
}
