package cn.zensaro.biz.user;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.entity.AnnouncementEntity;
import cn.zensaro.biz.entity.GroupMemberEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The members and announcements of each group as the client last synced them, kept for each
 * logged-in user apart.
 */
public final class GroupDataStore {
    private static final GroupDataStore instance = new GroupDataStore();

    /** user id -> group id -> member id -> member */
    private final Map<Long, Map<Long, Map<Long, GroupMemberEntry>>> members = new HashMap<>();
    /** user id -> group id -> announcements */
    private final Map<Long, Map<Long, List<AnnouncementEntity>>> announcements = new HashMap<>();

    private GroupDataStore() {
    }

    public static GroupDataStore getInstance() {
        return instance;
    }

    /**
     * The current user's map, keyed by ClockHelper.getUserId() and created on first use; callers
     * hold the instance lock.
     */
    private static <V> Map<Long, V> ofUser(Map<Long, Map<Long, V>> byUser) {
        long user = ClockHelper.getUserId();
        Map<Long, V> map = byUser.get(user);
        if (map == null) {
            map = new HashMap<>();
            byUser.put(user, map);
        }
        return map;
    }

    /** The group's members by id, in the order kept; empty when none are known. */
    public synchronized Map<Long, GroupMemberEntry> getGroupMembers(long groupId) {
        Map<Long, GroupMemberEntry> kept = GroupDataStore.<Map<Long, GroupMemberEntry>>ofUser(members).get(groupId);
        // Returns a copy, so the caller may change it without touching what is kept; the order is
        // that of the map last saved.
        return kept == null ? new LinkedHashMap<Long, GroupMemberEntry>() : new LinkedHashMap<>(kept);
    }

    /** Keeps these as the group's members; null forgets them (the user is no longer in the group). */
    public synchronized void saveGroupMembers(long groupId, Map<Long, GroupMemberEntry> groupMembers) {
        if (groupMembers == null) {
            // After this, getGroupMembers gives an empty map, the same as for a group never saved.
            GroupDataStore.<Map<Long, GroupMemberEntry>>ofUser(members).remove(groupId);
        } else {
            GroupDataStore.<Map<Long, GroupMemberEntry>>ofUser(members).put(groupId, new LinkedHashMap<>(groupMembers));
        }
    }

    public synchronized List<AnnouncementEntity> getAnnouncements(long groupId) {
        List<AnnouncementEntity> kept = GroupDataStore.<List<AnnouncementEntity>>ofUser(announcements).get(groupId);
        return kept == null ? new ArrayList<AnnouncementEntity>() : new ArrayList<>(kept);
    }

    /** Keeps these as the group's announcements, in place of those kept before. */
    public synchronized void saveAnnouncements(long groupId, Collection<AnnouncementEntity> groupAnnouncements) {
        // Copied, so later changes to the caller's collection do not reach the store; a null
        // collection throws NullPointerException.
        GroupDataStore.<List<AnnouncementEntity>>ofUser(announcements).put(groupId, new ArrayList<>(groupAnnouncements));
    }

    public synchronized void clear() {
        // Clears every user's data, not only the current user's.
        members.clear();
        announcements.clear();
    }
}
