// Stands in for com.alibaba.android.arouter.launcher.ARouter under the name the app's shrinker gave
// it; the served ARouter (a final class) does the work.
package f.b.a.a.b;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class a {

    private static final a INSTANCE = new a();

    private a() {
    }

    /** getInstance(). */
    public static a b() {
        return INSTANCE;
    }

    /** build(path). */
    public Postcard a(String path) {
        return ARouter.getInstance().build(path);
    }

    /** navigation(service): the service registered for that class. */
    public <T> T d(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
