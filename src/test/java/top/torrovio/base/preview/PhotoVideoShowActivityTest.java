package top.torrovio.base.preview;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import top.torrovio.base.preview.entity.PhotoVideoPreviewEntity;
import top.torrovio.base.preview.entity.PhotoVideoPreviewItem;
import top.torrovio.base.preview.fragment.ImagePreviewFragment;
import top.torrovio.base.preview.fragment.VideoPreviewFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoVideoShowActivityTest {

    /**
     * Type 1 is a photo and 2 a video, as the fragment classes asserted below show.
     */
    private static PhotoVideoPreviewItem item(String url, int type) {
        PhotoVideoPreviewItem item = new PhotoVideoPreviewItem();
        item.setUrl(url);
        item.setType(type);
        return item;
    }

    @Test
    public void theTappedPhotoOpensFirstAndTheTitleFollowsTheSwipe() {
        PhotoVideoPreviewEntity sources = new PhotoVideoPreviewEntity();
        sources.setSources(Arrays.asList(item("https://img.example/1.png", 1),
                item("https://img.example/2.mp4", 2), item("https://img.example/3.png", 1)));
        // Index 1 is the video in the middle.
        sources.setIndex(1);
        // The sources travel as JSON in the "sources" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoVideoShowActivity.class)
                .putExtra("sources", new Gson().toJson(sources));

        PhotoVideoShowActivity activity = Robolectric.buildActivity(PhotoVideoShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, activity.fragments.size());
        assertTrue(activity.fragments.get(0) instanceof ImagePreviewFragment);
        assertTrue(activity.fragments.get(1) instanceof VideoPreviewFragment);
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The title is position plus one over the count: index 1 of 3 gives 2/3.
        assertEquals("2/3", activity.titleBar.titleView.getText().toString());

        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Swiping to index 2 must update the title to 3/3.
        assertEquals("3/3", activity.titleBar.titleView.getText().toString());
    }
}
