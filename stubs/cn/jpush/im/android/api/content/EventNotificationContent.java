// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.ArrayList;
import java.util.List;

/** A group event shown in the group's conversation: who did what to which members. */
public class EventNotificationContent extends MessageContent {
    public enum EventNotificationType {
        group_member_added,
        group_member_removed,
        group_member_exit,
        group_info_updated,
        group_dissolved,
        group_owner_changed,
        group_keeper_added,
        group_keeper_removed,
        group_member_keep_silence,
        group_member_keep_silence_cancel,
        group_type_changed,
        group_max_member_count_changed
    }

    protected EventNotificationType eventNotificationType;
    protected long groupId;
    protected long operatorId;
    protected List<Long> userIds = new ArrayList<>();
    protected List<String> userNames = new ArrayList<>();
    protected String eventText;

    public EventNotificationContent(EventNotificationType type) {
        super(ContentType.eventNotification);
        this.eventNotificationType = type;
    }

    /** The event of a group: its type, the group, who did it and to which users. */
    public EventNotificationContent(EventNotificationType type, long groupId, long operatorId, List<Long> userIds, List<String> userNames) {
        this(type);
        this.groupId = groupId;
        this.operatorId = operatorId;
        this.userIds.addAll(userIds);
        this.userNames.addAll(userNames);
    }

    public EventNotificationType getEventNotificationType() {
        return eventNotificationType;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public List<String> getUserNames() {
        return userNames;
    }

    public String getEventText() {
        return eventText;
    }

    @Override
    public String toJson() {
        StringBuilder names = new StringBuilder();
        for (String name : userNames) {
            names.append(names.length() == 0 ? "" : ",").append(JsonText.quote(name));
        }
        return "{\"event\":" + JsonText.quote(String.valueOf(eventNotificationType)) + ",\"gid\":" + groupId
                + ",\"operator\":" + operatorId + ",\"usernames\":[" + names + "]}";
    }
}
