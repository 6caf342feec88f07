package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.entity.AnnouncementEntity;
import cn.zensaro.image.storage.JsonUtil;

/** Reads what a group event's payload says about the group's announcements. */
public final class GroupLeaveHandler {

    private GroupLeaveHandler() {
    }

    /** The id of the announcement the payload (the announcement's JSON) carries. */
    public static int parseAnnounceId(String json) {
        // Only the exposed fields are read; a payload with no "id" gives 0.
        return JsonUtil.fromExposedJson(json, AnnouncementEntity.class).getAnnounceID();
    }
}
