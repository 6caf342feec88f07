package top.torrovio.base.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.ui.click.NoDoubleClickListener;
import top.torrovio.base.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewImageActivityTest {

    @Test
    public void launchPreviewOpensOnTheChosenImageAndBackLeaves() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 of two URLs means the preview must open on the second image.
        PreviewImageActivity.launchPreview(caller,
                Arrays.asList("https://img.example/1.png", "https://img.example/2.png"), null, 1);
        // Only the Intent is captured here. The preview below is built from it, so its extras are
        // the ones launchPreview wrote.
        Intent started = shadowOf(caller).getNextStartedActivity();

        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, started).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, preview.d_4.size());
        assertEquals(1, preview.e.getCurrentItem());
        assertEquals("https://img.example/2.png", preview.d_4.get(1).a_4.getUrl());

        // The click guard's last time is static. Resetting it lets this click through however
        // recent an earlier click was.
        NoDoubleClickListener.lastClickTime = 0;
        preview.findViewById(R.id.back).performClick();
        assertTrue(preview.isFinishing());
    }
}
