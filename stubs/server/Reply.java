// Stand-in for the app's backend: part of the small loopback HTTP server in stubs/server.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One answer: either the ResponseBean envelope the app reads ({"code","msg","data"}), or raw bytes
 * (images and other files).
 */
public final class Reply {

    /** Codes the app reads in ResponseBean.code: 200 success, 400 nothing found. */
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;
    public static final int REFUSED = 500;

    public final int httpStatus;
    public final String contentType;
    public final Map<String, Object> envelope;
    public final byte[] bytes;

    private Reply(int httpStatus, String contentType, Map<String, Object> envelope, byte[] bytes) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.envelope = envelope;
        this.bytes = bytes;
    }

    public static Reply ok(Object data) {
        return ok(data, "操作成功");
    }

    public static Reply ok(Object data, String msg) {
        return envelope(OK, msg, data);
    }

    public static Reply fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    /** An envelope under another HTTP status than 200 (an unknown path or method). */
    public static Reply status(int httpStatus, int code, String msg) {
        Reply reply = envelope(code, msg, null);
        return new Reply(httpStatus, reply.contentType, reply.envelope, null);
    }

    public static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, contentType, null, bytes);
    }

    private static Reply envelope(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return new Reply(200, "application/json; charset=utf-8", body, null);
    }
}
