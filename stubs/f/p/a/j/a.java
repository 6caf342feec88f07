// Stands in for com.yanzhenjie.permission.runtime.BaseRequest (AndPermission) under the name the
// app's shrinker gave it: the rationale, granted and denied actions are set on its fields, and
// start() hands the request on to the served AndPermission.
package f.p.a.j;

import java.util.List;

import com.yanzhenjie.permission.option.Option;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import f.p.a.d_2;

public class a implements g_2 {

    private final Option option;
    private final String[] permissions;

    /** The rationale shown before asking again; none when null. */
    public d_2<? super List<String>> b_3;
    /** Called with the granted permissions. */
    public f.p.a.a<? super List<String>> c;
    /** Called with the denied permissions. */
    public f.p.a.a<? super List<String>> d;

    a(Option option, String[] permissions) {
        this.option = option;
        this.permissions = permissions;
    }

    public void start() {
        PermissionRequest request = option.runtime().permission(permissions);
        if (b_3 != null) {
            request.rationale((context, data, executor) -> b_3.a(context, data, new f.p.a.j.d_2(executor)));
        }
        request.onGranted(data -> {
            if (c != null) {
                c.a(data);
            }
        });
        request.onDenied(data -> {
            if (d != null) {
                d.a(data);
            }
        });
        request.start();
    }
}
