package top.torrovio.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import k.a0;

import okhttp3.internal.Util;

@GlideModule
public class MyGlideModule extends AppGlideModule
{

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        a0.a builder = new a0.a();
        builder.a(5000, TimeUnit.MILLISECONDS);
        // the two other timeouts, also 5 s
        builder.z = Util.checkDuration("timeout", 5000L, TimeUnit.MILLISECONDS);
        builder.A = Util.checkDuration("timeout", 5000L, TimeUnit.MILLISECONDS);
        // Replacing the GlideUrl loader sends every Glide network image load through this client,
        // so its 5 s timeouts apply to all of them.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new a0(builder)));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false skips the manifest scan for older Glide modules; any such module has to
        // be registered here instead.
        return false;
    }
}
