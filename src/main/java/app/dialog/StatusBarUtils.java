package app.dialog;

import android.app.Activity;
import android.view.View;

/**
 * Switches the status bar between dark icons (for light pages) and light icons.
 */
public class StatusBarUtils {

    /**
     * light true gives dark status bar icons over a light page; false gives the light icons back.
     */
    public static void setLightStatusBar(boolean light, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags, so other system UI flags are kept and only the
        // light-status-bar bit changes.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            // This flag takes effect from API 23; earlier releases ignore it.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
