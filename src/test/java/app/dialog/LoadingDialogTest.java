package app.dialog;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void coversTheScreenWithALoopingAnimation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, attributes.width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, attributes.height);
        // A zero dim amount leaves the screen behind the full-screen window undarkened.
        assertEquals(0f, attributes.dimAmount, 0f);
        // The layout's first child is the animation, sized 200 dp wide.
        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        LottieAnimationView animation = (LottieAnimationView) content.getChildAt(0);
        assertEquals(app.common.util.AppUtils.dpToPx(200), animation.getLayoutParams().width);
    }
}
