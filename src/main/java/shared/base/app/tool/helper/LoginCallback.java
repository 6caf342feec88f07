package shared.base.app.tool.helper;

import android.app.Activity;

import java.util.List;

import app.common.util.AppUtils;
import app.session.DataProviders;
import app.util.ToastUtils;

/**
 * Gate for actions that need a signed-in user, and the answer to a refused permission request.
 */
public class LoginCallback {

    /**
     * True with a signed-in user; otherwise opens the login page and answers false.
     */
    public static boolean isLogin() {
        if (DataProviders.Holder.INSTANCE.getUserStore().isLogin()) {
            return true;
        }
        // Opening the login page is part of the check, so callers only need to stop their action
        // on false.
        AppUtils.openLoginActivity();
        return false;
    }

    /**
     * Tells the user that the feature needs the refused permissions.
     */
    public static void onPermissionDenied(List deniedPermissions, Activity activity) {
        // The denied list and the activity are not read; every refused permission gets the same
        // message.
        ToastUtils.showToast("未获得所需权限，无法使用该功能");
    }
}
