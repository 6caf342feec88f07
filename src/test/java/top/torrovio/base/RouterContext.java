package top.torrovio.base;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * ARouter initialises once per process and keeps the first Application; Robolectric makes one per
 * test, so route tests point ARouter's context at the current one.
 */
public final class RouterContext {

    private RouterContext() {
    }

    /**
     * Call before a route test builds anything through ARouter.
     */
    public static void useCurrentApplication() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, hence the null target.
        context.set(null, (Context) RuntimeEnvironment.getApplication());
    }
}
