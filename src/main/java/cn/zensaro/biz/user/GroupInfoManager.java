package cn.zensaro.biz.user;

import android.content.ContentValues;

import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.zensaro.biz.entity.GroupEntity;
import cn.zensaro.biz.entity.GroupMemberEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The client's store of the groups it knows: each group's row and its members (by user id, in
 * the order they were saved), and a cache of the member id lists read from them.
 */
public final class GroupInfoManager {
    private static final GroupInfoManager instance = new GroupInfoManager();
    private static final Map<Long, List<Long>> memberCache = new HashMap<>();

    private final Map<Long, GroupEntity> groups = new LinkedHashMap<>();
    private final Map<Long, Map<Long, GroupMemberEntity>> members = new HashMap<>();

    private GroupInfoManager() {
    }

    public static GroupInfoManager getInstance() {
        return instance;
    }

    /**
     * Keeps the group's row: merged into the one kept (merge) or in its place; unless
     * keepMembers, the members kept for it are dropped (they are saved on their own).
     */
    public synchronized void saveGroupInfo(GroupEntity group, boolean merge, boolean keepMembers) {
        long groupId = group.getGroupId();
        GroupEntity kept = groups.get(groupId);
        if (merge && kept != null) {
            kept.values.putAll(group.values);
        } else {
            groups.put(groupId, group);
        }
        if (!keepMembers) {
            updateMemberMap(groupId, null);
        }
    }

    public synchronized GroupEntity getGroupInfo(long groupId) {
        return groups.get(groupId);
    }

    /** Sets columns of the group's row; nothing when the group is not kept. */
    public synchronized void updateGroup(long groupId, ContentValues values) {
        GroupEntity kept = groups.get(groupId);
        if (kept != null) {
            kept.values.putAll(values);
        }
    }

    /** Sets columns of every kept group's row. */
    public synchronized void updateAllGroups(ContentValues values) {
        for (GroupEntity kept : groups.values()) {
            kept.values.putAll(values);
        }
    }

    /** Adds the members to those kept for the group (a member saved again takes the new entry). */
    public synchronized void saveGroupMembers(long groupId, Map<Long, GroupMemberEntity> groupMembers) {
        Map<Long, GroupMemberEntity> kept = members.get(groupId);
        if (kept == null) {
            kept = new LinkedHashMap<>();
            members.put(groupId, kept);
        }
        kept.putAll(groupMembers);
        clearMemberCache(groupId);
    }

    /** Puts the group's member map in place of the kept one; null forgets the members. */
    public synchronized void updateMemberMap(long groupId, Map<Long, GroupMemberEntity> memberMap) {
        if (memberMap == null) {
            members.remove(groupId);
        } else {
            members.put(groupId, new LinkedHashMap<>(memberMap));
        }
        clearMemberCache(groupId);
    }

    public synchronized void removeMembers(long groupId, Collection<Long> userIds) {
        Map<Long, GroupMemberEntity> kept = members.get(groupId);
        if (kept != null && userIds != null) {
            kept.keySet().removeAll(userIds);
        }
        clearMemberCache(groupId);
    }

    /** Makes the user the group's owner (a plain member the one before). */
    public synchronized void updateOwner(long groupId, long newOwner) {
        GroupEntity kept = groups.get(groupId);
        if (kept != null) {
            kept.setOwnerId(newOwner);
        }
        Map<Long, GroupMemberEntity> memberMap = members.get(groupId);
        if (memberMap != null) {
            for (GroupMemberEntity member : memberMap.values()) {
                if (member.getMemberType() == GroupMemberInfo.Type.group_owner.getValue()) {
                    member.setMemberType(GroupMemberInfo.Type.group_member.getValue());
                }
            }
            GroupMemberEntity owner = memberMap.get(newOwner);
            if (owner != null) {
                owner.setMemberType(GroupMemberInfo.Type.group_owner.getValue());
            }
        }
    }

    /** Sets the role (GroupMemberInfo.Type value) of those of the users kept as the group's members. */
    public synchronized void updateMembers(long groupId, List<Long> userIds, int memberType) {
        Map<Long, GroupMemberEntity> memberMap = members.get(groupId);
        if (memberMap == null || userIds == null) {
            return;
        }
        for (Long userId : userIds) {
            GroupMemberEntity member = memberMap.get(userId);
            if (member != null) {
                member.setMemberType(memberType);
            }
        }
    }

    public synchronized void updateMemberNickname(long groupId, long userId, String nickname) {
        Map<Long, GroupMemberEntity> memberMap = members.get(groupId);
        GroupMemberEntity member = memberMap == null ? null : memberMap.get(userId);
        if (member != null) {
            member.setNickname(nickname);
        }
    }

    /** The kept members of the group, null when none are kept. */
    public synchronized Map<Long, GroupMemberEntity> getGroupMembers(long groupId) {
        Map<Long, GroupMemberEntity> kept = members.get(groupId);
        return kept == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(kept));
    }

    /** The ids of the group's kept members, in order; read once into the cache. */
    public synchronized List<Long> getMemberIds(long groupId) {
        synchronized (memberCache) {
            List<Long> ids = memberCache.get(groupId);
            if (ids == null) {
                Map<Long, GroupMemberEntity> kept = members.get(groupId);
                ids = kept == null ? Collections.<Long>emptyList() : Collections.unmodifiableList(new ArrayList<>(kept.keySet()));
                memberCache.put(groupId, ids);
            }
            return ids;
        }
    }

    public static void clearMemberCache(long groupId) {
        synchronized (memberCache) {
            memberCache.remove(groupId);
        }
    }
}
