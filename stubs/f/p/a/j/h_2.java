// Stands in for com.yanzhenjie.permission.runtime.Runtime (AndPermission) under the name the app's
// shrinker gave it: the runtime option that names the permissions to ask for.
package f.p.a.j;

import com.yanzhenjie.permission.option.Option;

public final class h_2 implements f.p.a.j.i.a {

    private final Option option;

    public h_2(Option option) {
        this.option = option;
    }

    /** permission(permissions...): a request for these permissions. */
    public g_2 a(String... permissions) {
        return new a(option, permissions);
    }
}
