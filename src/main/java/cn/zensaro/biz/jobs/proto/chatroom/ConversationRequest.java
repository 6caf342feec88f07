package cn.zensaro.biz.jobs.proto.chatroom;

/** The IM protocol's request about one chat room: the room's id. */
public final class ConversationRequest {
    private final long roomId;

    private ConversationRequest(long roomId) {
        this.roomId = roomId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getRoomId() {
        return roomId;
    }

    public static final class Builder {
        private long roomId;

        public Builder setRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public ConversationRequest build() {
            // Only the room id is carried; it is 0 if setRoomId was never called.
            return new ConversationRequest(roomId);
        }
    }
}
