// Stands in for com.yanzhenjie.permission.runtime.PermissionRequest (AndPermission) under the name
// the app's shrinker gave it; its implementation is f.p.a.j.a.
package f.p.a.j;

public interface g_2 {
    void start();
}
