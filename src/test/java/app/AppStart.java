package app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric creates the Application that the manifest names, this
 * launches the launcher Activity, follows the activities it starts, prints the visible screen's
 * view tree (and that of a dialog on top) and saves a screenshot to target/screen.png. Run it with
 * {@code mvn -q test -Dtest=AppStart}; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Starts the backend stand-in (stubs/server) before Robolectric creates the Application. */
    @BeforeClass
    public static void startServer() {
        // Must run before Robolectric creates the Application, so the app's first calls find the
        // server up.
        System.out.println("Backend: " + StubServer.startForApp());
    }

    @Test
    public void start() throws Exception {
        // Only activities of this package count, and the first launcher match is taken.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // An empty manifest ends the run without a screenshot rather than failing.
        if (found.isEmpty()) {
            System.out.println("No launcher activity in the manifest yet.");
            return;
        }
        launch.setClassName(pkg, found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Follows at most five started activities, so a chain of redirects or a loop of activities
        // starting each other still ends.
        for (int hop = 0; hop < 5; hop++) {
            // Idling first lets any posted startActivity call run before the next started intent
            // is read.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component names no class to build, so following stops there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        // Idle once more so work posted during the last setup is on screen before printing and
        // drawing.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        print(root, "");
        // The screen is drawn at 1080x1920 px; EXACTLY makes the decor fill it whatever its own
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog on top:");
            print(window, "");
            // AT_MOST lets the dialog wrap its content inside the screen, and it is then centred.
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            // Dims the drawn screen behind the dialog, as a dialog's dim would.
            canvas.drawColor(0x99000000);
            // Centring: a dialog measured 800x600 is drawn at (140, 660).
            canvas.translate((1080 - window.getMeasuredWidth()) / 2f, (1920 - window.getMeasuredHeight()) / 2f);
            window.draw(canvas);
        }
        // The system property "screen.png" overrides where the image is written.
        File png = new File(System.getProperty("screen.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Unchecked: a component that is not an Activity fails later when Robolectric builds it.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(View view, String indent) {
        // Hidden views and everything under them are left out of the printed tree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids not defined as resources throw here, so the raw number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        // Empty texts are left off the line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
