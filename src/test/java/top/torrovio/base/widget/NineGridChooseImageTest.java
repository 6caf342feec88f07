package top.torrovio.base.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import top.torrovio.base.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NineGridChooseImageTest {

    private NineGridChooseImage grid;

    /**
     * Builds the grid in an activity with a fixed 1080×1920 slot. imageCount is the most images
     * the grid keeps.
     */
    private NineGridChooseImage createGrid(int imageCount) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        grid = new NineGridChooseImage(activity);
        parent.addView(grid, new FrameLayout.LayoutParams(1080, 1920));
        grid.init(parent);
        grid.setImageCount(imageCount);
        return grid;
    }

    /**
     * Measure and lay out at the fixed size, then run the main looper, so the RecyclerView has
     * view holders bound for the positions asked.
     */
    private View cell(int position, int id) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(id);
    }

    @Test
    public void addingStopsAtTheLimitAndHidesTheAddCell() {
        createGrid(3);
        int[] addClicks = {0};
        grid.setAddClick(() -> addClicks[0]++);

        grid.addImages(Arrays.asList("a.jpg", "b.jpg"));
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), grid.getData());
        // With 2 of 3 images held, the add cell sits at position 2 after the images and is
        // visible.
        View add = cell(2, R.id.image2);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        assertEquals(1, addClicks[0]);

        // Limit 3 with 2 held means only one of the two new images fits. Once the grid is full,
        // the add cell at position 3 is hidden.
        grid.addImages(Arrays.asList("c.jpg", "d.jpg"));
        List<String> data = grid.getData();
        assertEquals(3, data.size());
        assertEquals(View.GONE, cell(3, R.id.image2).getVisibility());
    }

    @Test
    public void tappingAnImageReportsItsPosition() {
        createGrid(9);
        int[] tapped = {-1};
        // The listener is set on the field directly, and the reported position is the adapter
        // position of the tapped image.
        grid.imageListener = (position, list) -> tapped[0] = position;
        grid.addImages(Arrays.asList("a.jpg", "b.jpg"));
        cell(1, R.id.image).performClick();
        assertEquals(1, tapped[0]);
    }
}
