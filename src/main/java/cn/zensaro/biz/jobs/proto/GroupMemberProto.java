package cn.zensaro.biz.jobs.proto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The IM protocol's group member requests (add, remove, set the keepers). */
public final class GroupMemberProto {
    /**
     * Holds only nested types; never instantiated.
     */
    private GroupMemberProto() {
    }

    /** AddMembersRequest: a group and the users it is about. */
    public static final class AddMembersRequest {
        private final long groupId;
        private final List<Long> userIds;

        private AddMembersRequest(Builder builder) {
            this.groupId = builder.groupId;
            // The builder's list is copied, so adding to the builder after build() does not change
            // this request. The copy is read-only, and it keeps order and duplicates.
            this.userIds = Collections.unmodifiableList(new ArrayList<>(builder.userIds));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public long getGroupId() {
            return groupId;
        }

        public List<Long> getUserIdsList() {
            return userIds;
        }

        public static final class Builder {
            /**
             * groupId stays 0 if setGroupId is never called.
             */
            private long groupId;
            private final List<Long> userIds = new ArrayList<>();

            public Builder setGroupId(long groupId) {
                this.groupId = groupId;
                return this;
            }

            public Builder addAllUserIds(Collection<Long> ids) {
                // Appends in order and keeps duplicates; a null collection throws
                // NullPointerException.
                userIds.addAll(ids);
                return this;
            }

            public AddMembersRequest build() {
                return new AddMembersRequest(this);
            }
        }
    }

    /** RemoveMembersRequest: a group and the users it is about. */
    public static final class RemoveMembersRequest {
        private final long groupId;
        private final List<Long> userIds;

        private RemoveMembersRequest(Builder builder) {
            this.groupId = builder.groupId;
            // Copied as in AddMembersRequest: later builder changes do not reach it, it is
            // read-only, and order and duplicates are kept.
            this.userIds = Collections.unmodifiableList(new ArrayList<>(builder.userIds));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public long getGroupId() {
            return groupId;
        }

        public List<Long> getUserIdsList() {
            return userIds;
        }

        public static final class Builder {
            private long groupId;
            private final List<Long> userIds = new ArrayList<>();

            public Builder setGroupId(long groupId) {
                this.groupId = groupId;
                return this;
            }

            public Builder addAllUserIds(Collection<Long> ids) {
                // Appends and keeps duplicates; null throws NullPointerException.
                userIds.addAll(ids);
                return this;
            }

            public RemoveMembersRequest build() {
                return new RemoveMembersRequest(this);
            }
        }
    }

    /** UpdateMemberRolesRequest: a group and the users it is about. */
    public static final class UpdateMemberRolesRequest {
        private final long groupId;
        private final List<Long> userIds;

        private UpdateMemberRolesRequest(Builder builder) {
            this.groupId = builder.groupId;
            // Same copy rule as the other requests here: read-only, order and duplicates kept.
            this.userIds = Collections.unmodifiableList(new ArrayList<>(builder.userIds));
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public long getGroupId() {
            return groupId;
        }

        public List<Long> getUserIdsList() {
            return userIds;
        }

        public static final class Builder {
            private long groupId;
            private final List<Long> userIds = new ArrayList<>();

            public Builder setGroupId(long groupId) {
                this.groupId = groupId;
                return this;
            }

            public Builder addAllUserIds(Collection<Long> ids) {
                // Appends and keeps duplicates; null throws NullPointerException.
                userIds.addAll(ids);
                return this;
            }

            public UpdateMemberRolesRequest build() {
                return new UpdateMemberRolesRequest(this);
            }
        }
    }
}
