package app.network.interceptor;

import android.app.Application;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.common.util.AppUtils;

/**
 * Adds the headers every request carries: the platform, the app version and the device.
 */
public class CommonHeaderInterceptor implements Interceptor {

    public final String versionName;

    public CommonHeaderInterceptor(Application application) {
        // Read once here; every request then reuses the same version string.
        versionName = AppUtils.getVersionName(application);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value of the same name the request already carried.
        Request request = chain.request().newBuilder()
                .header("platform", "android")
                .header("version", versionName)
                .header("device", String.valueOf(Build.MODEL))
                .build();
        return chain.proceed(request);
    }
}
