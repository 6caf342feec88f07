/*
 * Turns a group blacklist sync item into an event posted on the application event bus, once member
 * user info has been fetched. The base MembersFetchHandler fetches user info for the listed
 * members and the sender, then calls onMembersFetched. This class maps the item's sub type to an
 * "added" or "deleted" change entity and wraps it in a one-element list for a
 * GroupBlackListChangedEvent. Sub types other than 89 and 90 produce no entity, so nothing is
 * posted for them.
 */
package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.bus.EventBus;
import cn.zensaro.log.Logger;
import cn.jpush.im.android.api.event.GroupBlackListChangedEvent;
import shared.outline.text.support.Outlines;

import java.util.ArrayList;
import java.util.List;

public class BlackListChangedHandler extends MembersFetchHandler {

    public static final String TAG4 = BlackListChangedHandler.class.getSimpleName();

    public BlackListChangedHandler(SyncProtocol.SyncItem event) {
        super(event);
    }

    @Override
    public final void onMembersFetched(List<String> userInfoList) {
        // The fetched user info list is not used here; the entity is built from the sync item
        // alone.
        GroupBlackListChangedEvent.ChangeEntity entity = toBlackListEntity(event);
        if (entity == null) {
            return;
        }
        List<GroupBlackListChangedEvent.ChangeEntity> entities = new ArrayList<GroupBlackListChangedEvent.ChangeEntity>();
        entities.add(entity);
        GroupBlackListChangedEvent changedEvent = new GroupBlackListChangedEvent(event.getGroupId(), entities);
        EventBus.getInstance().post(changedEvent);
    }

    /**
     * Public and static, so the mapping works without a handler instance; for any sub type it does
     * not know, it logs the value at debug level and returns null.
     */
    public static GroupBlackListChangedEvent.ChangeEntity toBlackListEntity(SyncProtocol.SyncItem item) {
        GroupBlackListChangedEvent.ChangeEntity entity = null;
        switch (item.getSubType()) {
        // Sub type 89 marks members added to the blacklist and 90 marks removals; both entities
        // carry the sender id, the member ids and the event id.
        case 89:
            entity = new GroupBlackListChangedEvent.ChangeEntity(item.getSenderId(),
                    GroupBlackListChangedEvent.ChangeEntity.Type.users_added_into_blackList, item.getMemberUids(), item.getEventId());
            break;
        case 90:
            entity = new GroupBlackListChangedEvent.ChangeEntity(item.getSenderId(),
                    GroupBlackListChangedEvent.ChangeEntity.Type.users_deleted_from_blackList, item.getMemberUids(), item.getEventId());
            break;
        default:
            Logger.d(TAG4, strings + item.getSubType());
            break;
        }
        return entity;
    }

    public static final String strings;

    // decodes the log prefix
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length > pos) {
            do {
                int index = pos;
                while (true) {
                    char c = chars[pos];
                    int keyIndex = index % 5;
                    // Each character is XORed with one of five constants chosen by its position
                    // modulo 5, and the result becomes the log prefix used for unknown sub types.
                    chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 55 : 47 : 113 : 102 : 70));
                    index++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = index;
            } while (length > pos);
        }
        strings = Outlines.fromChars(chars);
    }

}
