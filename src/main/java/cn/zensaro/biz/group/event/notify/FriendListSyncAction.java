/*
 * Handles a friend-list sync item by running a friend-list fetch task and, when it calls back,
 * posting a contact notification event.
 */
package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.httptask.task.GetFriendListTask;
import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.bus.EventBus;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.event.ContactNotifyEvent;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

/**
 * 数据同步：好友列表同步
 */
public class FriendListSyncAction extends EventHandler {
    public static final String EMPTY = "";

    public FriendListSyncAction(SyncProtocol.SyncItem item) {
        super(item);
    }

    @Override
    public final void handle() {
        (new GetFriendListTask(new GetUserInfoListCallback() {
            @Override
            public final void gotResult(int code, String desc, List<UserInfo> users) {
                ContactNotifyEvent.Builder builder = new ContactNotifyEvent.Builder();
                // The event is posted whatever the result code, and the fetched users are not put
                // into it. It carries only the item's event id, type, time, sender uid and UTF-8
                // description.
                builder.setEventId(event.getEventId()).setEventType(event.getEventType()).setcTime(event.getCTime())
                        .setFromUid(event.getFromUid()).setDesc(event.getDesc().toStringUtf8());
                ContactNotifyEvent contactEvent = builder.build();
                EventBus.getInstance().post(contactEvent);
            }
        }, false)).execute();
    }
}
