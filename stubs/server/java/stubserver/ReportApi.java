/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of daily reports (dealer and farmer visits, expenses, follow-ups, checks by seniors).
 */
package stubserver;

final class ReportApi {

    private ReportApi() {
    }

    static void register(Routes r) {
    }
}
