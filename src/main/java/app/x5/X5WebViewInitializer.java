/*
 * Passes two loader options to the X5 (TBS) SDK, then starts its environment setup with a callback
 * that does nothing on either notification.
 */
package app.x5;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import app.x5.init.X5PreInitCallback;

public class X5WebViewInitializer {
    public static void initialize(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(context, new X5PreInitCallback());
    }
}
