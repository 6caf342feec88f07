// Stands in for com.alibaba.android.arouter.launcher._ARouter under the name the app's shrinker
// gave it.
package f.b.a.a.b;

import com.alibaba.android.arouter.launcher.ARouter;

public final class d_2 {
    private d_2() {
    }

    /** inject(thiz): fills the @Autowired fields of an activity or fragment. */
    public static void c(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }
}
