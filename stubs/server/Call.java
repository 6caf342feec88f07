// Stand-in for the app's backend: part of the small loopback HTTP server in stubs/server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * One request as a handler sees it: method, path variables ({name} parts of the route), query
 * parameters, headers, the body, and the session of the token it carried (null on open routes
 * called without one).
 */
public final class Call {

    public final String method;
    public final String path;
    public final Map<String, String> pathVars;
    public final Map<String, String> query;
    public final Map<String, List<String>> headers;
    public final byte[] body;
    public Store.Session session;
    private JsonObject json;

    Call(String method, String path, Map<String, String> pathVars, Map<String, String> query,
         Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.pathVars = pathVars;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    /** The user of the session, or null. */
    public Store.User user() {
        return session == null ? null : session.user;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    public String pathVar(String name) {
        return pathVars.get(name);
    }

    public int pathInt(String name) {
        return Integer.parseInt(pathVars.get(name));
    }

    public String query(String name) {
        return query.get(name);
    }

    public int queryInt(String name, int fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object; an empty body or another JSON type gives an empty object. */
    public JsonObject json() {
        if (json == null) {
            String text = bodyText().trim();
            JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
            json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /** A string field of the JSON body; numbers are given as text. Null when absent. */
    public String str(String key) {
        JsonElement e = json().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public int integer(String key, int fallback) {
        JsonElement e = json().get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            return fallback;
        }
        return (int) e.getAsDouble();
    }

    public boolean bool(String key, boolean fallback) {
        JsonElement e = json().get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsBoolean();
    }

    public JsonArray array(String key) {
        JsonElement e = json().get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
