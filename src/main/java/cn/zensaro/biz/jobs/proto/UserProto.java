package cn.zensaro.biz.jobs.proto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The IM protocol's requests of a user about their own data: delete messages, dissolve a group. */
public final class UserProto {
    /**
     * Holds only nested types; never instantiated.
     */
    private UserProto() {
    }

    /** DeleteMessagesRequest: the server ids of the messages to delete. */
    public static final class DeleteMessagesRequest {
        private final List<Long> messageIds;

        private DeleteMessagesRequest(Builder builder) {
            // Copied and read-only, so later builder changes do not reach it. Order and duplicates
            // are kept.
            this.messageIds = Collections.unmodifiableList(new ArrayList<>(builder.messageIds));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public List<Long> getMessageIdsList() {
            return messageIds;
        }

        public static final class Builder {
            private final List<Long> messageIds = new ArrayList<>();

            public Builder addAllMessageIds(Collection<Long> ids) {
                // Appends and keeps duplicates; null throws NullPointerException.
                messageIds.addAll(ids);
                return this;
            }

            public DeleteMessagesRequest build() {
                return new DeleteMessagesRequest(this);
            }
        }
    }

    /** DissolveGroupRequest: the group to dissolve. */
    public static final class DissolveGroupRequest {
        private final long groupId;

        private DissolveGroupRequest(Builder builder) {
            this.groupId = builder.groupId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public long getGroupId() {
            return groupId;
        }

        public static final class Builder {
            /**
             * Stays 0 if setGroupId is never called.
             */
            private long groupId;

            public Builder setGroupId(long groupId) {
                this.groupId = groupId;
                return this;
            }

            public DissolveGroupRequest build() {
                return new DissolveGroupRequest(this);
            }
        }
    }
}
