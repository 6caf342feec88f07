/*
 * Runs when the storage permission for the system gallery is denied. It passes the denied
 * permission list and the activity to PermissionDialogHelper, which shows the denial dialog.
 */
package app.webcontainer.permission;

import android.app.Activity;

import lib.support.ui.permission.dialog.PermissionDialogHelper;

import com.yanzhenjie.permission.Action;

import java.util.List;

public final class GalleryPermissionCallback implements Action {
    public final Activity activity;

    public GalleryPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(Object permissions) {
        PermissionDialogHelper.showDeniedDialog((List) permissions, this.activity);
    }
}
