package cn.zensaro.biz.jobs.proto.group;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The IM protocol's request that sets the member list of a conversation: its target (a group,
 * or a user for a single conversation), the target's kind (role 3 user, 4 group) and the members.
 */
public final class GroupMessageBuilder {
    private final long groupId;
    /**
     * Any int is accepted; nothing here checks that it is 3 or 4.
     */
    private final int role;
    private final Set<Long> memberIds;

    private GroupMessageBuilder(Builder builder) {
        this.groupId = builder.groupId;
        this.role = builder.role;
        // Copied in insertion order into a read-only set, so duplicates are gone and later builder
        // changes do not reach it.
        this.memberIds = Collections.unmodifiableSet(new LinkedHashSet<>(builder.memberIds));
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getGroupId() {
        return groupId;
    }

    public int getRole() {
        return role;
    }

    public Set<Long> getMemberIds() {
        return memberIds;
    }

    public static final class Builder {
        private long groupId;
        private int role;
        private final Set<Long> memberIds = new LinkedHashSet<>();

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setRole(int role) {
            this.role = role;
            return this;
        }

        public Builder setMemberIds(Set<Long> ids) {
            // Replaces rather than adds; a null set leaves the member list empty.
            memberIds.clear();
            if (ids != null) {
                memberIds.addAll(ids);
            }
            return this;
        }

        public GroupMessageBuilder build() {
            return new GroupMessageBuilder(this);
        }
    }
}
