package cn.zensaro.biz.entity;

import android.content.ContentValues;

/**
 * One group as the client keeps it: a row of the group table (its column values by name), so an
 * update may set any columns at once.
 */
public class GroupEntity {
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_DESC = "group_desc";
    public static final String GROUP_OWNER_ID = "group_owner_id";
    public static final String AVATAR = "avatar";
    public static final String JOIN_MODE = "join_mode";
    public static final String VISIBILITY = "visibility";
    public static final String MAX_MEMBER_COUNT = "max_member_count";

    public final ContentValues values = new ContentValues();

    public long getGroupId() {
        // 0 when the column was never set or cannot be read as a number.
        Long id = values.getAsLong(GROUP_ID);
        return id == null ? 0L : id;
    }

    public void setGroupId(long groupId) {
        values.put(GROUP_ID, groupId);
    }

    public String getGroupName() {
        // null when the column was never set.
        return values.getAsString(GROUP_NAME);
    }

    public void setGroupName(String groupName) {
        values.put(GROUP_NAME, groupName);
    }

    public String getDescription() {
        return values.getAsString(GROUP_DESC);
    }

    public void setDescription(String description) {
        values.put(GROUP_DESC, description);
    }

    public long getOwnerId() {
        Long owner = values.getAsLong(GROUP_OWNER_ID);
        return owner == null ? 0L : owner;
    }

    public void setOwnerId(long ownerId) {
        values.put(GROUP_OWNER_ID, ownerId);
    }

    public void setAvatarUrl(String avatarUrl) {
        values.put(AVATAR, avatarUrl);
    }

    public void setJoinMode(int joinMode) {
        values.put(JOIN_MODE, joinMode);
    }

    public void setVisibility(int visibility) {
        values.put(VISIBILITY, visibility);
    }

    public int getMaxMemberCount() {
        // 0 when unset; a stored 0 reads the same.
        Integer count = values.getAsInteger(MAX_MEMBER_COUNT);
        return count == null ? 0 : count;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        values.put(MAX_MEMBER_COUNT, maxMemberCount);
    }
}
