package cn.zensaro.biz.request.proto;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat message sync of the IM protocol: the client asks for the conversations that have
 * messages for it since its sync point; the server answers a page of them (each with the ids of
 * its messages) and the new sync point.
 */
public final class GroupProto {
    /**
     * Only a holder of the message types; never instantiated.
     */
    private GroupProto() {
    }

    /** Asks for the conversations with messages since the sync point. */
    public static final class GroupRequest {
        private final long syncPoint;

        private GroupRequest(long syncPoint) {
            this.syncPoint = syncPoint;
        }

        /**
         * The only way to make a request; 0 asks from the very start.
         */
        public static GroupRequest of(long syncPoint) {
            return new GroupRequest(syncPoint);
        }

        public long getSyncPoint() {
            return syncPoint;
        }
    }

    /** One page of the answer: the code, the sync point after this page and the conversations. */
    public static final class GroupResponse {
        /**
         * Fields the builder never set stay 0, or null for the body.
         */
        private final int code;
        private final long groupId;
        private final Body body;

        private GroupResponse(Builder builder) {
            this.code = builder.code;
            this.groupId = builder.groupId;
            this.body = builder.body;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getCode() {
            return code;
        }

        /** The sync point after this page. */
        public long getGroupId() {
            return groupId;
        }

        public Body getBody() {
            return body;
        }

        public static final class Builder {
            private int code;
            private long groupId;
            private Body body;

            public Builder setCode(int code) {
                this.code = code;
                return this;
            }

            public Builder setGroupId(long groupId) {
                this.groupId = groupId;
                return this;
            }

            public Builder setBody(Body body) {
                this.body = body;
                return this;
            }

            public GroupResponse build() {
                return new GroupResponse(this);
            }
        }
    }

    /** The conversations of a page; count is how many there are in it. */
    public static final class Body {
        private final List<UserEntry> users;

        public Body(List<UserEntry> users) {
            // The list is copied and wrapped, so later changes to the caller's list don't show
            // here, and callers can't change it. A null list throws NullPointerException.
            this.users = Collections.unmodifiableList(new ArrayList<>(users));
        }

        public List<UserEntry> getUsers() {
            return users;
        }

        public int getCount() {
            // 0 here is what ends the paging of a sync.
            return users.size();
        }
    }

    /**
     * One conversation: its key (the group id, or the two user ids of a single conversation
     * joined), the messages to fetch and the extra ones (events the conversation shows).
     */
    public static final class UserEntry {
        private final ByteString username;
        private final List<MemberInfo> members;
        private final List<MemberInfo> extras;

        public UserEntry(String username, List<MemberInfo> members, List<MemberInfo> extras) {
            // The key is kept as UTF-8 bytes; both lists are copied and read-only, and a null list
            // throws NullPointerException.
            this.username = ByteString.copyFromUtf8(username);
            this.members = Collections.unmodifiableList(new ArrayList<>(members));
            this.extras = Collections.unmodifiableList(new ArrayList<>(extras));
        }

        public ByteString getUsername() {
            return username;
        }

        public List<MemberInfo> getMembers() {
            return members;
        }

        public List<MemberInfo> getExtras() {
            return extras;
        }
    }

    /** One message of a conversation: its server id, what it shows, and who sent it. */
    public static final class MemberInfo {
        private final long uid;
        private final String display;
        private final long role;

        /**
         * Argument order: the message's server id, its content type, then the sender's user id.
         */
        public MemberInfo(long uid, String display, long role) {
            this.uid = uid;
            this.display = display;
            this.role = role;
        }

        /** The message's server id. */
        public long getUid() {
            return uid;
        }

        /** The message's content type. */
        public String getDisplay() {
            return display;
        }

        /** The sender's user id. */
        public long getRole() {
            return role;
        }
    }
}
