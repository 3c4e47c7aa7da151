/*
 * Backend stand-in for tests and local runs (not part of the app): the path -> endpoint registry.
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Full request paths (e.g. "/new_webservices/login.php") to their endpoints; each path once only. A path
 * ending in "/" (e.g. "/images/") is the endpoint of every file directly in that folder.
 */
public final class Routes {

    private final Map<String, Api> map = new HashMap<>();

    public void add(String path, Api api) {
        if (map.putIfAbsent(path, api) != null) {
            throw new IllegalStateException("stub: path registered twice: " + path);
        }
    }

    Api get(String path) {
        Api api = map.get(path);
        return api != null ? api : map.get(path.substring(0, path.lastIndexOf('/') + 1));
    }
}
