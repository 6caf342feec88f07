// Stand-in for the app's backend: part of the small loopback HTTP server in stubs/server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One request as a handler sees it: method, path variables ({name} parts of the route), query
 * parameters, headers, the body, and the session of the token it carried (null on open routes
 * called without one).
 */
public final class Call {

    /** One part of a multipart body: its form name, file name (null for plain fields), type and bytes. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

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

    /** The parts of a multipart body (any multipart/* type); empty for other bodies. */
    public List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length();
            if (text.startsWith("--", headersStart)) {
                break;
            }
            headersStart = text.indexOf("\r\n", headersStart) + 2;
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : text.substring(headersStart, headersEnd).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring("content-type:".length()).trim();
                }
            }
            byte[] bytes = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            parts.add(new Part(name, fileName == null ? null : new String(fileName.getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8), contentType, bytes));
            start = next + 2;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }
}
