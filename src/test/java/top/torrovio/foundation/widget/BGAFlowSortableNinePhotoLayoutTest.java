package top.torrovio.foundation.widget;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.workflow.FlowType;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A photo field of a workflow form: photos added, removed, and the prompt shown while none is
 * there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BGAFlowSortableNinePhotoLayoutTest {

    private BGAFlowSortableNinePhotoLayout field;

    @Before
    public void setUp() {
        // The content provider is set up before the widget is built.
        Robolectric.setupContentProvider(BaseContentProvider.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new BGAFlowSortableNinePhotoLayout(activity);
        // Attached to a window so its layout and clicks behave as they would on screen.
        activity.setContentView(field);
        // With this flow type, the photos are read from the params under "imageList".
        field.setFlowType(FlowType.IMAGE_LIST);
    }

    private void layOut() {
        // Runs main-thread work queued by setData before measuring.
        shadowOf(getMainLooper()).idle();
        // Exactly 1080 wide with unlimited height, so every cell is laid out and can be clicked.
        field.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        field.layout(0, 0, 1080, field.getMeasuredHeight());
    }

    @Test
    public void photosAddUpAndTheDeleteMarkRemovesOne() {
        // setData adds to what is already there: two and then one give three photos, in that
        // order.
        field.setData("/p/1.jpg", "/p/2.jpg");
        field.setData("/p/3.jpg");
        layOut();

        ViewGroup firstCell = (ViewGroup) field.photoLayout.getChildAt(0);
        // Child 1 of a cell is its delete mark. Removing cell 0 leaves 2.jpg and 3.jpg.
        firstCell.getChildAt(1).performClick();

        assertEquals(Arrays.asList("/p/2.jpg", "/p/3.jpg"), field.getParams().get("imageList"));
    }

    @Test
    public void requiredFieldAsksForPhotosUntilOneIsThere() {
        // After setLoading(true), an empty field gives the prompt as its title; one photo makes
        // the title null.
        field.setLoading(true);
        assertEquals("请选择图片", field.getTitle());

        field.setData("/p/1.jpg");
        assertNull(field.getTitle());
    }
}
