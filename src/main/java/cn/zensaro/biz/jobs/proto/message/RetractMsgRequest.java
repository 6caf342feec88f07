package cn.zensaro.biz.jobs.proto.message;

/** The IM protocol's request to retract one sent message, by its server id. */
public final class RetractMsgRequest {
    private final long msgId;

    private RetractMsgRequest(long msgId) {
        this.msgId = msgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getMsgId() {
        return msgId;
    }

    public static final class Builder {
        private long msgId;

        public Builder setMsgId(long msgId) {
            this.msgId = msgId;
            return this;
        }

        public RetractMsgRequest build() {
            // Only the message id is carried; it is 0 if setMsgId was never called.
            return new RetractMsgRequest(msgId);
        }
    }
}
