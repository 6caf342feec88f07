package app.webcontainer.permission;

import android.app.Activity;

import lib.support.ui.permission.dialog.PermissionDialogHelper;

import f.p.a.a;

import java.util.List;

/**
 * Shows the denied-permission dialog for the camera request. The argument must be a List, because
 * it is cast to one.
 */
public final class CameraPermissionCallback implements a {
    public final Activity activity;

    public CameraPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object permissions) {
        PermissionDialogHelper.showDeniedDialog((List) permissions, this.activity);
    }
}
