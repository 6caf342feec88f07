package cn.zensaro.biz.jobs.proto.chatroom;

/** The IM server's answer to a sent chat room message: the id it gave the message and when it took it. */
public final class ChatroomMsgResponse {
    private final long msgId;
    private final long ctime;

    /**
     * Both values stay 0 when their setters were not called on the builder.
     */
    private ChatroomMsgResponse(Builder builder) {
        this.msgId = builder.msgId;
        this.ctime = builder.ctime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getMsgId() {
        return msgId;
    }

    public long getCtime() {
        return ctime;
    }

    public static final class Builder {
        private long msgId;
        private long ctime;

        public Builder setMsgId(long msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder setCtime(long ctime) {
            this.ctime = ctime;
            return this;
        }

        public ChatroomMsgResponse build() {
            return new ChatroomMsgResponse(this);
        }
    }
}
