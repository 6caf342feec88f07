package top.torrovio.base;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

import app.util.Logger;

/**
 * Registers the route tables that arouter-compiler generates (module name "app") through
 * LogisticsCenter's register path, the one the arouter-register plugin calls, so routes resolve
 * where no dex can be scanned.
 */
public class RouteTables {

    public static final String[] ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"
    };

    /**
     * Like the plugin, registers only the tables the build generated (a module without
     * interceptors has no interceptor table).
     */
    public static void register() {
        try {
            // Looked up among declared methods and made accessible. If the method is missing, the
            // catch logs it and no table is registered.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : ROOTS) {
                // A table that is not in the build is skipped rather than failing the loop.
                if (exists(className)) {
                    register.invoke(null, className);
                }
            }
        } catch (ReflectiveOperationException e) {
            // One failing table stops the ones after it. The error is only logged, so startup goes
            // on without those routes.
            Logger.logMessage("route tables: " + e);
        }
    }

    public static boolean exists(String className) {
        try {
            // False means the class is only looked up, not initialized, by this check.
            Class.forName(className, false, RouteTables.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
