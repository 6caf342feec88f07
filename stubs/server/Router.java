// Stand-in for the app's backend: part of the small loopback HTTP server in stubs/server.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes are written as the app's Retrofit interfaces write them, relative to the base URL
 * ("community/area/{communityId}"). Routes added with get/post/put/delete need a valid token;
 * the open* ones answer without one.
 */
public final class Router {

    /** Answers one call. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean needsLogin;
        final Handler handler;

        Route(String method, String path, boolean needsLogin, Handler handler) {
            this.method = method;
            this.parts = split(path);
            this.needsLogin = needsLogin;
            this.handler = handler;
        }

        /** The path variables when the path matches, else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler handler) {
        add("GET", path, true, handler);
    }

    public void post(String path, Handler handler) {
        add("POST", path, true, handler);
    }

    public void put(String path, Handler handler) {
        add("PUT", path, true, handler);
    }

    public void delete(String path, Handler handler) {
        add("DELETE", path, true, handler);
    }

    public void openGet(String path, Handler handler) {
        add("GET", path, false, handler);
    }

    public void openPost(String path, Handler handler) {
        add("POST", path, false, handler);
    }

    public void add(String method, String path, boolean needsLogin, Handler handler) {
        routes.add(new Route(method, path, needsLogin, handler));
    }

    /** The first route matching method and path; its variables go into vars. Null when none does. */
    Route find(String method, String path, Map<String, String> vars) {
        String[] parts = split(path);
        for (Route route : routes) {
            Map<String, String> found = route.match(method, parts);
            if (found != null) {
                vars.putAll(found);
                return route;
            }
        }
        return null;
    }

    /** Whether some route has this path under another method. */
    boolean hasPath(String path) {
        String[] parts = split(path);
        for (Route route : routes) {
            if (route.match(route.method, parts) != null) {
                return true;
            }
        }
        return false;
    }

    static String[] split(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }
}
