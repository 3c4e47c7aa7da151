/*
 * Backend stand-in for tests and local runs (not part of the app): the path -> endpoint registry.
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

/** Full request paths (e.g. "/new_webservices/login.php") to their endpoints; each path once only. */
public final class Routes {

    private final Map<String, Api> map = new HashMap<>();

    public void add(String path, Api api) {
        if (map.putIfAbsent(path, api) != null) {
            throw new IllegalStateException("stub: path registered twice: " + path);
        }
    }

    Api get(String path) {
        return map.get(path);
    }
}
