package cn.zensaro.biz.dao;

import android.content.ContentValues;

import cn.zensaro.biz.entity.GroupEntity;
import cn.zensaro.biz.user.GroupInfoManager;

import java.util.Collection;

/**
 * Reads and sets columns of the client's group table (the rows GroupInfoManager keeps): the
 * member flag, no-disturb and blocked flags of a group, by group id.
 */
public final class ContactDao {

    private ContactDao() {
    }

    /** The group's value in the column; 0 when the group is not kept or the column holds none. */
    public static int queryInt(long groupId, String column) {
        GroupEntity group = GroupInfoManager.getInstance().getGroupInfo(groupId);
        Integer value = group == null ? null : group.values.getAsInteger(column);
        // A group that is not kept and a column with no value both read as 0.
        return value == null ? 0 : value;
    }

    /** Sets the values in the rows of these groups (groups not kept are left out). */
    public static void updateByIds(Collection<Long> groupIds, ContentValues values) {
        // One updateGroup call per id; an empty collection changes nothing.
        for (Long groupId : groupIds) {
            GroupInfoManager.getInstance().updateGroup(groupId, values);
        }
    }
}
