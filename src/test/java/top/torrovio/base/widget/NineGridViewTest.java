package top.torrovio.base.widget;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.click.NoDoubleClickListener;
import top.torrovio.base.activity.PreviewImageActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NineGridViewTest {

    /**
     * The thumbnail url differs from the original only by "?thumb", so the check on the preview
     * list shows that the originals are passed on, not the thumbnails.
     */
    static class Image implements NineGridView.ImageInfo {
        final String url;

        Image(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url + "?thumb";
        }

        @Override
        public String getOriginal() {
            return url;
        }
    }

    @Test
    public void tappingAnImagePreviewsTheOriginalsFromIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NineGridView<Image> grid = new NineGridView<>(activity);
        activity.setContentView(grid);
        List<Image> images = Arrays.asList(new Image("https://img.example/1.png"),
                new Image("https://img.example/2.png"), new Image("https://img.example/3.png"));
        grid.loadImages(images, false);
        assertEquals(3, grid.getChildCount());

        // the click guard is static: a click just before, in another test, would drop this one
        NoDoubleClickListener.lastClickTime = 0;
        // Tapping the third child, index 2, should start the preview at that same position.
        grid.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", -1));
        ArrayList<IThumbViewInfo> paths = intent.getParcelableArrayListExtra("imagePaths");
        // The expected value has no "?thumb", so a thumbnail url here fails the test.
        assertEquals("https://img.example/3.png", paths.get(2).getUrl());
    }
}
