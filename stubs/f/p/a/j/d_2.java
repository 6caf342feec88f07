// Stands in for AndPermission's runtime request executor (com.yanzhenjie.permission.RequestExecutor
// as the runtime request implements it) under the name the app's shrinker gave it.
package f.p.a.j;

import com.yanzhenjie.permission.RequestExecutor;

import f.p.a.e_2;

public final class d_2 implements e_2 {

    private final RequestExecutor executor;

    d_2(RequestExecutor executor) {
        this.executor = executor;
    }

    /** execute(): goes on to ask for the permissions. */
    public void d() {
        executor.execute();
    }

    /** cancel(): ends the request as denied. */
    public void e() {
        executor.cancel();
    }
}
