/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of the director and GM panels.
 */
package stubserver;

final class DirectorApi {

    private DirectorApi() {
    }

    static void register(Routes r) {
    }
}
