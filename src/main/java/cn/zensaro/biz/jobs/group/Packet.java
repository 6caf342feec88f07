package cn.zensaro.biz.jobs.group;

import com.google.protobuf.ByteString;

/**
 * One request to the IM server or its answer: the command number, its version, the request id,
 * the session id, the body (a request or response message) and, on an answer, its status.
 */
public final class Packet {
    public final int command;
    public final int version;
    public final long requestId;
    public final String sessionId;
    public final long timestamp;
    public final Object body;
    public Status status;
    public Status response;

    public Packet(int command, int version, long requestId, String sessionId, Object body) {
        this.command = command;
        this.version = version;
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.body = body;
        // The time is taken at construction, so a packet made by answer() carries its own creation
        // time, not the request's.
        this.timestamp = System.currentTimeMillis();
        // A new packet starts with code 0 and an empty message; response is the same object as
        // status.
        this.status = new Status(0, "");
        this.response = this.status;
    }

    /** The answer to this request: same command and ids, the given code, message and body. */
    public Packet answer(int code, String message, Object responseBody) {
        // The answer keeps this packet's command, version, request id and session id.
        Packet answer = new Packet(command, version, requestId, sessionId, responseBody);
        answer.status = new Status(code, message);
        // Both fields are reassigned together so they stay the same object.
        answer.response = answer.status;
        return answer;
    }

    public Object getBody() {
        return body;
    }

    public Object getPayload() {
        return body;
    }

    /** Code 0 is success; the message tells what went wrong otherwise. */
    public static final class Status {
        private final int code;
        private final ByteString message;

        public Status(int code, String message) {
            this.code = code;
            // A null message is stored as empty, so getMessage never returns null.
            this.message = ByteString.copyFromUtf8(message == null ? "" : message);
        }

        public int getCode() {
            return code;
        }

        public ByteString getMessage() {
            return message;
        }

        public ByteString getContent() {
            return message;
        }
    }
}
