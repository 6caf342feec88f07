package app.webcontainer.permission;

import android.app.Activity;

import d.a.a.a.g.f_2;

import f.p.a.a;

import java.util.List;

public final class GalleryPermissionCallback implements a {
    public final Activity activity;

    public GalleryPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object permissions) {
        f_2.m1((List) permissions, this.activity);
    }
}
