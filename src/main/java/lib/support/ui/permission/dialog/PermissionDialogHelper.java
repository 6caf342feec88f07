package lib.support.ui.permission.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

import app.dialog.MessageDialog;

/**
 * Tells the user which permissions were refused and offers to open the app's settings page.
 */
public class PermissionDialogHelper {

    public static void showDeniedDialog(List<String> denied, Context context) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.contentView.setText("缺少必要权限：" + names(denied) + "\n请在设置中开启");
        dialog.setLeftText(null);
        dialog.setRightText("去设置");
        dialog.listener = new MessageDialog.Callback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                // NEW_TASK lets a context that is not an activity start the settings page.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        };
        dialog.show();
    }

    /**
     * "android.permission.CAMERA" reads as 相机 and so on; unknown permissions by their short name.
     */
    public static String names(List<String> permissions) {
        StringBuilder builder = new StringBuilder();
        // A null list gives an empty string.
        if (permissions != null) {
            for (String permission : permissions) {
                // The separator goes only between names, so one permission gets none.
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(name(permission));
            }
        }
        return builder.toString();
    }

    public static String name(String permission) {
        if (permission == null) {
            // A null permission adds nothing but an empty piece.
            return "";
        }
        // These are substring tests taken in order, and the first hit wins. Example:
        // READ_EXTERNAL_STORAGE reads as 存储, READ_PHONE_STATE as 电话.
        if (permission.contains("CAMERA")) {
            return "相机";
        } else if (permission.contains("STORAGE")) {
            return "存储";
        } else if (permission.contains("RECORD_AUDIO")) {
            return "麦克风";
        } else if (permission.contains("LOCATION")) {
            return "定位";
        } else if (permission.contains("PHONE")) {
            return "电话";
        }
        // The text after the last dot. With no dot, lastIndexOf gives -1 and the whole string is
        // kept. Example: android.permission.BLUETOOTH reads as BLUETOOTH.
        return permission.substring(permission.lastIndexOf('.') + 1);
    }
}
