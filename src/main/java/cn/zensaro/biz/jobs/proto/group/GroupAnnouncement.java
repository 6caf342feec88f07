package cn.zensaro.biz.jobs.proto.group;

import com.google.protobuf.ByteString;

/**
 * The IM protocol's group announcement: the request gives the group and the text; the answer
 * adds the id the server gave the announcement and when it was published.
 */
public final class GroupAnnouncement {
    private final long gid;
    private final ByteString content;
    private final int announceId;
    private final long ctime;

    /**
     * announceId and ctime stay 0 in a message built without them, as a request normally is.
     */
    private GroupAnnouncement(Builder builder) {
        this.gid = builder.gid;
        this.content = builder.content;
        this.announceId = builder.announceId;
        this.ctime = builder.ctime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getGid() {
        return gid;
    }

    public ByteString getContent() {
        return content;
    }

    public int getAnnounceId() {
        return announceId;
    }

    public long getCtime() {
        return ctime;
    }

    public static final class Builder {
        private long gid;
        /**
         * Starts empty, so a builder without setContent gives a non-null body. setContent(null)
         * stores null.
         */
        private ByteString content = ByteString.EMPTY;
        private int announceId;
        private long ctime;

        public Builder setGid(long gid) {
            this.gid = gid;
            return this;
        }

        public Builder setContent(ByteString content) {
            this.content = content;
            return this;
        }

        public Builder setAnnounceId(int announceId) {
            this.announceId = announceId;
            return this;
        }

        public Builder setCtime(long ctime) {
            this.ctime = ctime;
            return this;
        }

        public GroupAnnouncement build() {
            return new GroupAnnouncement(this);
        }
    }
}
