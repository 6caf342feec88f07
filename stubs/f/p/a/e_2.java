// Stands in for com.yanzhenjie.permission.RequestExecutor (AndPermission) under the name the app's
// shrinker gave it; its implementation is f.p.a.j.d_2.
package f.p.a;

public interface e_2 {
}
