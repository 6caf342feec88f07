/*
 * Configures Glide so network images load through an OkHttp client: registerComponents builds a
 * client whose connect, read and write timeouts are each 5 seconds and registers it for
 * URL-to-stream loading, and manifest scanning for older module declarations is turned off.
 */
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

import okhttp3.OkHttpClient;

@GlideModule
public class MyGlideModule extends AppGlideModule
{

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5000, TimeUnit.MILLISECONDS);
        // the two other timeouts, also 5 s
        builder.readTimeout(5000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(5000L, TimeUnit.MILLISECONDS);
        // replace discards the loaders already registered for GlideUrl to InputStream, so URL
        // image loads use this client and its timeouts.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip AndroidManifest parsing, so only this annotated module
        // configures it.
        return false;
    }
}
