// Stands in for com.yanzhenjie.permission.Rationale (AndPermission) under the name the app's
// shrinker gave it: shown before asking again; the executor goes on or cancels.
package f.p.a;

import android.content.Context;

public interface d_2<T> {
    void a(Context context, T data, e_2 executor);
}
