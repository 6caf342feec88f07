package top.torrovio.base.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Saving the shown image first asks for storage access; once it is granted the download menu
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewImageDownloadTest {

    @Test
    public void grantedStorageOpensTheDownloadMenu() throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewImageActivity.launchPreview(caller, Arrays.asList("https://img.example/1.png"), null, 0);
        Intent started = shadowOf(caller).getNextStartedActivity();
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, started).setup().get();
        // Granted before the request so the permission call succeeds without a prompt.
        shadowOf(preview.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PreviewImageActivity.requestStoragePermission(preview);
        // The chooser appears asynchronously. Poll up to 100 times at 10 ms each, about one
        // second, running the main looper each time.
        for (int i = 0; i < 100 && preview.chooser == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }

        assertNotNull(preview.chooser);
        assertTrue(preview.chooser.isShowing());
    }
}
