/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of leave applications and holidays.
 */
package stubserver;

final class LeaveApi {

    private LeaveApi() {
    }

    static void register(Routes r) {
    }
}
