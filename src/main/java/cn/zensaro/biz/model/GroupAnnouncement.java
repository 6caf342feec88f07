package cn.zensaro.biz.model;

import cn.zensaro.biz.manager.AnnouncementManager;

/** A group announcement as the client keeps it: the API's announcement, which it can drop from its store. */
public class GroupAnnouncement extends cn.jpush.im.android.api.model.GroupAnnouncement {

    /** Drops this announcement from the ones kept for the group. */
    public void deleteLocal(long groupId) {
        // Uses the group id passed in, since this class holds none.
        AnnouncementManager.removeAnnouncement(groupId, getAnnounceID());
    }
}
