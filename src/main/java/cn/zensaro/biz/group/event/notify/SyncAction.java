/*
 * Base for sync items that need the sender's user info first. handle fetches the sender, runs the
 * subclass's performSync and then posts a contact notification event that describes the item.
 * Subclasses supply only performSync, which runs when the fetch calls back, whatever its result.
 */
package cn.zensaro.biz.group.event.notify;

import android.text.TextUtils;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.bus.EventBus;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.event.ContactNotifyEvent;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public abstract class SyncAction extends EventHandler {
    public static final String EMPTY = "";

    public SyncAction(SyncProtocol.SyncItem item) {
        super(item);
    }

    public abstract void performSync();

    @Override
    public final void handle() {
        UserInfoFetcher.fetchUser(this.event.getFromUid(), new GetUserInfoListCallback() {
            @Override
            public final void gotResult(int code, String desc, List<UserInfo> users) {
                // Runs before the event is built, even when the fetch failed.
                SyncAction.this.performSync();
                ContactNotifyEvent.Builder builder = new ContactNotifyEvent.Builder();
                builder.setcTime(event.getCTime()).setDesc(event.getDesc().toStringUtf8()).setEventId(event.getEventId())
                        .setEventType(event.getEventType()).setExtra(event.getType()).setGid(event.getGid())
                        .setReturnCode(event.getReturnCode());
                // A null list, an empty list or a null first entry all count as no user, which
                // leaves the sender username unset.
                boolean hasUser = null != users && !users.isEmpty() && null != users.get(0);
                if (hasUser) {
                    builder.setFromUsername(users.get(0).getUserName());
                }

                // without user info the default app key is used
                String appKey = hasUser ? users.get(0).getAppKey() : null;
                // An empty app key falls back the same way as a missing user.
                builder.setfromUserAppKey(TextUtils.isEmpty(appKey) ? ClockHelper.getAppKey() : appKey);
                ContactNotifyEvent contactEvent = builder.build();
                EventBus.getInstance().post(contactEvent);
            }
        });
    }
}
