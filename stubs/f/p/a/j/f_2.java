// Stands in for com.yanzhenjie.permission.runtime.Permission.Group (AndPermission) under the name
// the app's shrinker gave it.
package f.p.a.j;

import com.yanzhenjie.permission.runtime.Permission;

public final class f_2 {
    private f_2() {
    }

    /** Permission.Group.MICROPHONE. */
    public static final String[] a = Permission.Group.MICROPHONE;
    /** Permission.Group.STORAGE. */
    public static final String[] b = Permission.Group.STORAGE;
}
