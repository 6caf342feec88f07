// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.event;

import java.util.List;

/** Posted when a group's announcements were published, deleted or set on top. */
public class GroupAnnouncementChangedEvent {
    /** One change: who did it, which kind, the announcement, when. */
    public static class ChangeEntity {
        public enum Type {
            publish_group_annoucement,
            delete_group_announcement,
            set_top_announcement
        }

        private final long fromUid;
        private final Type type;
        private final Object announcement;
        private final long ctime;

        public ChangeEntity(long fromUid, Type type, Object announcement, long ctime) {
            this.fromUid = fromUid;
            this.type = type;
            this.announcement = announcement;
            this.ctime = ctime;
        }

        public long getFromUid() {
            return fromUid;
        }

        public Type getType() {
            return type;
        }

        /** The announcement as the event carried it. */
        public Object getGroupAnnouncement() {
            return announcement;
        }

        public long getCtime() {
            return ctime;
        }
    }

    private final long groupId;
    private final List<ChangeEntity> changeEntities;

    public GroupAnnouncementChangedEvent(long groupId, List<ChangeEntity> changeEntities) {
        this.groupId = groupId;
        this.changeEntities = changeEntities;
    }

    public long getGroupID() {
        return groupId;
    }

    public List<ChangeEntity> getChangeEntities() {
        return changeEntities;
    }
}
