// Stands in for com.yanzhenjie.permission.AndPermission under the name the app's shrinker gave it:
// the entry points that pick the source a permission request is made from.
package f.p.a;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;

public final class b {
    private b() {
    }

    /** AndPermission.with(activity). */
    public static c_2 c(Activity activity) {
        return new c_2(AndPermission.with(activity));
    }

    /** AndPermission.with(context). */
    public static c_2 d(Context context) {
        return new c_2(AndPermission.with(context));
    }

    /** AndPermission.with(fragment). */
    public static c_2 e(Fragment fragment) {
        return new c_2(AndPermission.with(fragment));
    }
}
