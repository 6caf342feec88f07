package top.torrovio.foundation.widget;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ui.click.NoDoubleClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A row of topics from which a single one is chosen by tapping.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecificationFlowLayoutTest {

    @Test
    public void theTappedTopicIsTheSelectedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpecificationFlowLayout layout = new SpecificationFlowLayout(activity);
        activity.setContentView(layout);
        layout.setData(Arrays.asList("#邻里互助#", "#失物招领#", "#社区活动#"));
        // Nothing is selected until a tap.
        assertNull(layout.getSelectItem());

        // The last-click time is static, so it is reset to keep this tap from counting as a double
        // click.
        NoDoubleClickListener.lastClickTime = 0;
        // Children follow the list order, so child 1 is the second topic.
        layout.getChildAt(1).performClick();

        assertEquals("#失物招领#", layout.getSelectItem());
    }
}
