package cn.zensaro.biz.jobs.proto.message;

/**
 * The IM server's answer to a sent group message: the id it gave the message, when it took it
 * and how many members have not read it yet.
 */
public final class GroupMsgResponse {
    private final long msgId;
    private final long ctime;
    /**
     * As the server sent it; 0 when the builder never set it.
     */
    private final int unreceiptCount;

    /**
     * All three stay 0 when their setters were not called.
     */
    private GroupMsgResponse(Builder builder) {
        this.msgId = builder.msgId;
        this.ctime = builder.ctime;
        this.unreceiptCount = builder.unreceiptCount;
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

    public int getUnreceiptCount() {
        return unreceiptCount;
    }

    public static final class Builder {
        private long msgId;
        private long ctime;
        private int unreceiptCount;

        public Builder setMsgId(long msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder setCtime(long ctime) {
            this.ctime = ctime;
            return this;
        }

        public Builder setUnreceiptCount(int unreceiptCount) {
            this.unreceiptCount = unreceiptCount;
            return this;
        }

        public GroupMsgResponse build() {
            return new GroupMsgResponse(this);
        }
    }
}
