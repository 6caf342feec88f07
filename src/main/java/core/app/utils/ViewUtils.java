package core.app.utils;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import java.util.List;

/**
 * Sizes and plain shape backgrounds for views.
 */
public class ViewUtils {

    public static int dpToPx(int dp) {
        // Adding 0.5 before the cast rounds to nearest. Example: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28 px. It uses the system density, not a context's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A filled rectangle with an optional stroke colour (0 for none) and one corner radius.
     */
    public static GradientDrawable createShape(int fillColor, int strokeColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // A stroke colour of 0 (fully transparent) means no stroke at all.
        if (strokeColor != 0) {
            // The width of 1 is in pixels, not dp.
            drawable.setStroke(1, strokeColor);
        }
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * A filled rectangle with a stroke; the corner radii array wins over the single radius when
     * given (x/y pairs for top-left, top-right, bottom-right and bottom-left).
     */
    public static GradientDrawable createStrokeShape(int fillColor, int strokeColor, int strokeWidth, float radius,
                                                     float[] cornerRadii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        // strokeWidth is in pixels, and the stroke is always set, even for colour 0.
        drawable.setStroke(strokeWidth, strokeColor);
        if (cornerRadii != null) {
            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }

    public static boolean isEmpty(List<?> list) {
        // Null counts as empty.
        return list == null || list.isEmpty();
    }
}
