// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.event;

/** Posted when a contact event came: who, what (the server's event type), when, and its text. */
public class ContactNotifyEvent {
    private final long eventId;
    private final int eventType;
    private final long cTime;
    private final long fromUid;
    private final String fromUsername;
    private final String fromUserAppKey;
    private final String desc;
    private final int extra;
    private final long gid;
    private final int returnCode;

    private ContactNotifyEvent(Builder builder) {
        this.eventId = builder.eventId;
        this.eventType = builder.eventType;
        this.cTime = builder.cTime;
        this.fromUid = builder.fromUid;
        this.fromUsername = builder.fromUsername;
        this.fromUserAppKey = builder.fromUserAppKey;
        this.desc = builder.desc;
        this.extra = builder.extra;
        this.gid = builder.gid;
        this.returnCode = builder.returnCode;
    }

    public long getEventId() {
        return eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public long getcTime() {
        return cTime;
    }

    public long getFromUid() {
        return fromUid;
    }

    public String getFromUsername() {
        return fromUsername;
    }

    public String getfromUserAppKey() {
        return fromUserAppKey;
    }

    public String getReason() {
        return desc;
    }

    public int getExtra() {
        return extra;
    }

    public long getGid() {
        return gid;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public static class Builder {
        private long eventId;
        private int eventType;
        private long cTime;
        private long fromUid;
        private String fromUsername;
        private String fromUserAppKey;
        private String desc;
        private int extra;
        private long gid;
        private int returnCode;

        public Builder setEventId(long eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setEventType(int eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setcTime(long cTime) {
            this.cTime = cTime;
            return this;
        }

        public Builder setFromUid(long fromUid) {
            this.fromUid = fromUid;
            return this;
        }

        public Builder setFromUsername(String fromUsername) {
            this.fromUsername = fromUsername;
            return this;
        }

        public Builder setfromUserAppKey(String fromUserAppKey) {
            this.fromUserAppKey = fromUserAppKey;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setExtra(int extra) {
            this.extra = extra;
            return this;
        }

        public Builder setGid(long gid) {
            this.gid = gid;
            return this;
        }

        public Builder setReturnCode(int returnCode) {
            this.returnCode = returnCode;
            return this;
        }

        public ContactNotifyEvent build() {
            return new ContactNotifyEvent(this);
        }
    }
}
