/*
 * Refreshes the current user's own profile after a sync item: it requests the user info for the
 * logged-in username and posts a MyInfoUpdatedEvent with the result.
 */
package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.bus.EventBus;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.event.MyInfoUpdatedEvent;
import cn.jpush.im.android.api.model.UserInfo;

public final class MyInfoUpdateAction extends EventHandler {
    public MyInfoUpdateAction(SyncProtocol.SyncItem item) {
        super(item);
    }

    @Override
    public final void handle() {
        JMessageClient.getUserInfo(ClockHelper.getCurrentUsername(), new GetUserInfoCallback() {
            @Override
            public final void gotResult(int code, String desc, UserInfo info) {
                // Only a zero code with non-null info posts the event; failures are dropped
                // without logging.
                if (0 == code && null != info) {
                    EventBus.getInstance().post(new MyInfoUpdatedEvent(info));
                }

            }
        });
    }
}
