package cn.zensaro.biz.manager;

import cn.zensaro.biz.model.InternalGroupAnnouncement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The announcements the client keeps, by group, newest first. */
public final class AnnouncementManager {
    private static final AnnouncementManager instance = new AnnouncementManager();
    /**
     * Shared by the whole class. Every access goes through static synchronized methods, which all
     * lock the same class object.
     */
    private static final Map<Long, List<InternalGroupAnnouncement>> announcements = new HashMap<>();

    private AnnouncementManager() {
    }

    public static AnnouncementManager getInstance() {
        return instance;
    }

    /** Keeps the announcement (in place of a kept one with its id). */
    public static synchronized void saveAnnouncement(InternalGroupAnnouncement announcement) {
        List<InternalGroupAnnouncement> list = announcements.get(announcement.getGroupID());
        if (list == null) {
            list = new ArrayList<>();
            announcements.put(announcement.getGroupID(), list);
        }
        // Removing by id first means an id is kept at most once, and a re-saved announcement moves
        // to the front.
        removeFrom(list, announcement.getAnnounceID());
        // Order is by when it was saved here, not by the announcement's own time.
        list.add(0, announcement);
    }

    public static synchronized void removeAnnouncement(long groupId, int announceId) {
        List<InternalGroupAnnouncement> list = announcements.get(groupId);
        if (list != null) {
            // An unknown group or id changes nothing; an emptied list stays in the map.
            removeFrom(list, announceId);
        }
    }

    private static void removeFrom(List<InternalGroupAnnouncement> list, int announceId) {
        Iterator<InternalGroupAnnouncement> it = list.iterator();
        while (it.hasNext()) {
            // Every entry with the id is removed, not just the first.
            if (it.next().getAnnounceID() == announceId) {
                it.remove();
            }
        }
    }
}
