// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.event;

import java.util.ArrayList;
import java.util.List;

/** Posted when users were put on or taken off a group's blacklist. */
public class GroupBlackListChangedEvent {
    /** One change: who did it, which kind, to which users, when. */
    public static class ChangeEntity {
        public enum Type {
            users_added_into_blackList,
            users_deleted_from_blackList
        }

        private final long operatorUid;
        private final Type type;
        private final List<Long> userIds;
        private final long ctime;

        public ChangeEntity(long operatorUid, Type type, List<Long> userIds, long ctime) {
            this.operatorUid = operatorUid;
            this.type = type;
            this.userIds = new ArrayList<>(userIds);
            this.ctime = ctime;
        }

        public long getOperatorUid() {
            return operatorUid;
        }

        public Type getType() {
            return type;
        }

        public List<Long> getUserIds() {
            return userIds;
        }

        public long getCtime() {
            return ctime;
        }
    }

    private final long groupId;
    private final List<ChangeEntity> changeEntities;

    public GroupBlackListChangedEvent(long groupId, List<ChangeEntity> changeEntities) {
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
