// Stands in for com.yanzhenjie.permission.runtime.option.RuntimeOption (AndPermission) under the
// name the app's shrinker gave it; its implementation is f.p.a.j.h_2.
package f.p.a.j.i;

public interface a {
}
