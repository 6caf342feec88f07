package cn.zensaro.biz.jobs.proto.user;

import com.google.protobuf.ByteString;

/** The IM protocol's message that carries one string payload. */
public final class StringPayloadMessage {
    private final ByteString payload;

    private StringPayloadMessage(ByteString payload) {
        this.payload = payload;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ByteString getPayload() {
        return payload;
    }

    public static final class Builder {
        /**
         * Starts empty; setPayload(null) stores null.
         */
        private ByteString payload = ByteString.EMPTY;

        public Builder setPayload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        public StringPayloadMessage build() {
            return new StringPayloadMessage(payload);
        }
    }
}
