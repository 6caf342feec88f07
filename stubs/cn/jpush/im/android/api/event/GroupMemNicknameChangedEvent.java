// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.event;

import java.util.ArrayList;
import java.util.List;

/** Posted when members' nicknames in a group changed. */
public class GroupMemNicknameChangedEvent {
    /** One change: who did it, whose nickname, to what, when. */
    public static class ChangeEntity {
        private final long fromUid;
        private final List<Long> toUids;
        private final String nickname;
        private final long ctime;

        public ChangeEntity(long fromUid, List<Long> toUids, String nickname, long ctime) {
            this.fromUid = fromUid;
            this.toUids = new ArrayList<>(toUids);
            this.nickname = nickname;
            this.ctime = ctime;
        }

        public long getFromUid() {
            return fromUid;
        }

        public List<Long> getToUids() {
            return toUids;
        }

        public String getNickname() {
            return nickname;
        }

        public long getCtime() {
            return ctime;
        }
    }

    private final long groupId;
    private final List<ChangeEntity> changeEntities;

    public GroupMemNicknameChangedEvent(long groupId, List<ChangeEntity> changeEntities) {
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
