// Stands in for com.yanzhenjie.permission.Action (AndPermission) under the name the app's shrinker
// gave it: what a permission request does with the granted or denied permissions.
package f.p.a;

public interface a<T> {
    void a(T data);
}
