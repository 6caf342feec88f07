/*
 * Applies a group member nickname change and announces it. After user info is fetched, it parses
 * the nickname from the item's extra text and stores it for the first member id when both exist.
 * It then posts a GroupMemNicknameChangedEvent holding one change entity for all member ids.
 */
package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.helper.StringUtils2;
import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.biz.user.GroupInfoManager;
import cn.zensaro.bus.EventBus;
import cn.jpush.im.android.api.event.GroupMemNicknameChangedEvent;

import java.util.ArrayList;
import java.util.List;

public class NicknameChangedHandler extends MembersFetchHandler {
    public static final String EMPTY = "";

    public NicknameChangedHandler(SyncProtocol.SyncItem event) {
        super(event);
    }

    @Override
    public final void onMembersFetched(List<String> userInfoList) {
        List<Long> mids = event.getMemberUids();
        String nickname = StringUtils2.parseNickname(event.getExtra().toStringUtf8());

        // Only the first member id is updated in the cache. An empty id list or a null parse
        // result skips the update, but the event is still posted, possibly with a null nickname.
        if (!mids.isEmpty() && nickname != null) {
            GroupInfoManager.getInstance().updateMemberNickname(event.getGroupId(), mids.get(0), nickname);
        }

        List<GroupMemNicknameChangedEvent.ChangeEntity> entities = new ArrayList<GroupMemNicknameChangedEvent.ChangeEntity>();
        GroupMemNicknameChangedEvent.ChangeEntity entity = new GroupMemNicknameChangedEvent.ChangeEntity(event.getSenderId(), event.getMemberUids(), nickname, event.getEventId());
        entities.add(entity);
        GroupMemNicknameChangedEvent changedEvent = new GroupMemNicknameChangedEvent(event.getGroupId(), entities);

        EventBus.getInstance().post(changedEvent);
    }
}
