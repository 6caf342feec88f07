package top.torrovio.base;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Glide's start runs the app's module, which sends network image loads through its own OkHttp
 * client.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGlideModuleTest {

    @Test
    public void networkImagesLoadThroughOkHttp() {
        // Glide.get builds the instance on first use and runs the app's module.
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());

        List<ModelLoader<GlideUrl, ?>> loaders =
                glide.getRegistry().getModelLoaders(new GlideUrl("http://127.0.0.1/a.png"));

        // Exactly one loader means the module replaces the default URL loader rather than adding
        // one beside it.
        assertEquals(1, loaders.size());
        assertTrue(loaders.get(0) instanceof OkHttpUrlLoader);
    }
}
