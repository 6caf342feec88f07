package cn.zensaro.biz.user;

import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.zensaro.biz.entity.GroupEntity;
import cn.zensaro.biz.entity.GroupMemberEntity;
import cn.zensaro.biz.model.InternalGroupInfo;
import cn.zensaro.biz.model.InternalGroupMemberInfo;
import cn.zensaro.biz.model.UserEntry;

import java.util.Map;

/**
 * The groups the client knows, as the API shows them: built from the group store
 * ({@link GroupInfoManager}) with the members' users from the user cache.
 */
public final class GroupInfoCache {
    private static final GroupInfoCache instance = new GroupInfoCache();

    private GroupInfoCache() {
    }

    public static GroupInfoCache getInstance() {
        return instance;
    }

    /** The group with its members, or null when the client does not know it. */
    public InternalGroupInfo getGroup(long groupId) {
        GroupInfoManager store = GroupInfoManager.getInstance();
        GroupEntity group = store.getGroupInfo(groupId);
        if (group == null) {
            return null;
        }
        // An owner missing from the user cache leaves the owner name null.
        UserEntry owner = UserInfoCache.getInstance().getUser(group.getOwnerId());
        InternalGroupInfo info = new InternalGroupInfo(groupId, group.getGroupName(), group.getDescription(),
                owner == null ? null : owner.getUserName(), group.getMaxMemberCount());
        Map<Long, GroupMemberEntity> members = store.getGroupMembers(groupId);
        // getGroupMembers gives null when no members are kept; the group is then returned with
        // none.
        if (members != null) {
            for (GroupMemberEntity member : members.values()) {
                UserEntry user = UserInfoCache.getInstance().getUser(member.getUserId());
                // A member whose user is not cached is still listed, with an entry built from its
                // id alone.
                if (user == null) {
                    user = new UserEntry(member.getUserId(), null, null, "");
                }
                InternalGroupMemberInfo memberInfo = new InternalGroupMemberInfo(user,
                        GroupMemberInfo.Type.fromValue(member.getMemberType()), member.getJoinTime());
                memberInfo.setGroupNickname(member.getNickname());
                info.addMember(memberInfo);
            }
        }
        return info;
    }
}
