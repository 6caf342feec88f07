package cn.zensaro.biz.jobs.proto;

import com.google.protobuf.ByteString;

/** The IM protocol's group messages. */
public final class GroupProto {
    /**
     * Holds only nested types; never instantiated.
     */
    private GroupProto() {
    }

    /**
     * CreateGroupMessage: the request names the new group (name, description, avatar, type,
     * visibility, join mode); the answer adds the id the server gave it, its member limit and
     * when it was made.
     */
    public static final class CreateGroupMessage {
        /**
         * groupId, maxMemberCount and createTime stay 0 in a message built without them, as a
         * request normally is.
         */
        private final long groupId;
        private final ByteString name;
        private final ByteString description;
        private final ByteString avatar;
        private final int groupType;
        private final int visibility;
        private final int joinMode;
        private final int maxMemberCount;
        private final long createTime;

        private CreateGroupMessage(Builder builder) {
            this.groupId = builder.groupId;
            // ByteString is immutable, so sharing these with the builder cannot change this
            // message later.
            this.name = builder.name;
            this.description = builder.description;
            this.avatar = builder.avatar;
            this.groupType = builder.groupType;
            this.visibility = builder.visibility;
            this.joinMode = builder.joinMode;
            this.maxMemberCount = builder.maxMemberCount;
            this.createTime = builder.createTime;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** A builder holding this message's values. */
        public Builder toBuilder() {
            // Copies every field, so a changed copy, such as a request plus the server's id and
            // time, can be built without touching this message.
            Builder builder = new Builder();
            builder.groupId = groupId;
            builder.name = name;
            builder.description = description;
            builder.avatar = avatar;
            builder.groupType = groupType;
            builder.visibility = visibility;
            builder.joinMode = joinMode;
            builder.maxMemberCount = maxMemberCount;
            builder.createTime = createTime;
            return builder;
        }

        public long getGroupId() {
            return groupId;
        }

        public ByteString getName() {
            return name;
        }

        public ByteString getDescription() {
            return description;
        }

        public ByteString getAvatar() {
            return avatar;
        }

        public int getGroupType() {
            return groupType;
        }

        public int getVisibility() {
            return visibility;
        }

        public int getJoinMode() {
            return joinMode;
        }

        public int getMaxMemberCount() {
            return maxMemberCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        @Override
        public String toString() {
            // Leaves out description, avatar, visibility and joinMode. The name is decoded as
            // UTF-8.
            return "CreateGroupMessage{groupId=" + groupId + ", name=" + name.toStringUtf8() + ", groupType=" + groupType
                    + ", maxMemberCount=" + maxMemberCount + ", createTime=" + createTime + "}";
        }

        public static final class Builder {
            private long groupId;
            /**
             * Byte fields start empty and numbers start at 0. Setters store whatever they are
             * given, including null.
             */
            private ByteString name = ByteString.EMPTY;
            private ByteString description = ByteString.EMPTY;
            private ByteString avatar = ByteString.EMPTY;
            private int groupType;
            private int visibility;
            private int joinMode;
            private int maxMemberCount;
            private long createTime;

            public Builder setGroupId(long groupId) {
                this.groupId = groupId;
                return this;
            }

            public Builder setName(ByteString name) {
                this.name = name;
                return this;
            }

            public Builder setDescription(ByteString description) {
                this.description = description;
                return this;
            }

            public Builder setAvatar(ByteString avatar) {
                this.avatar = avatar;
                return this;
            }

            public Builder setGroupType(int groupType) {
                this.groupType = groupType;
                return this;
            }

            public Builder setVisibility(int visibility) {
                this.visibility = visibility;
                return this;
            }

            public Builder setJoinMode(int joinMode) {
                this.joinMode = joinMode;
                return this;
            }

            public Builder setMaxMemberCount(int maxMemberCount) {
                this.maxMemberCount = maxMemberCount;
                return this;
            }

            public Builder setCreateTime(long createTime) {
                this.createTime = createTime;
                return this;
            }

            public CreateGroupMessage build() {
                return new CreateGroupMessage(this);
            }
        }
    }
}
