/*
 * Receives JPush callbacks for this app. Alias results, custom messages and arriving notifications
 * are only logged. When the user taps a notification, its extras go to the splash screen through
 * ARouter if no activity is open, or straight to PushManager.jump otherwise.
 */
package top.torrovio.feature.push;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.Logger;
import app.common.util.AppUtils;

import top.torrovio.base.activity.BaseSupportActivity;

public class SHPMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);

        jPushMessage.getAlias();

        Logger.logEnd();
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

        String message = customMessage.message;

        Logger.logEnd();
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

        String notificationContent = notificationMessage.notificationContent;
        Logger.logEnd();
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        notificationMessage.toString();
        Logger.logFlush();
        String.valueOf(AppUtils.isMainProcess(context));

        // An empty activityStack means no page is open, so the splash screen receives the raw
        // extras under notificationExtras instead of a direct jump.
        if (BaseSupportActivity.activityStack.size() == 0) {
            // 没有打开的页面时先进入启动页
            ARouter.getInstance().build("/app/SplashActivity")
                    .withString("notificationExtras", notificationMessage.notificationExtras).navigation();
        } else {
            PushManager.getInstance().jump(context, notificationMessage.notificationExtras);
        }
    }
}
