/*
 * An image view that can draw a small filled circle near its top-right corner, over its image.
 * init sets 2 dp margins, a 2 dp radius and a red anti-aliased paint. onDraw draws the image first
 * and then the circle while showBadge is true. showBadge is a plain field, so a caller must
 * invalidate after changing it, as BarView.setMessageBadge does.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.util.AppUtils;

public class BadgeImageView extends AppCompatImageView {
    public boolean showBadge = false;
    public Paint paint;
    /**
     * These 0 defaults are replaced in init, which both constructors call.
     */
    public int badgeRadius = 0;
    public int badgeColor = 0;
    public int marginX = 0;
    public int marginY = 0;

    public BadgeImageView(Context context) {
        super(context);
        init();
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        marginX = AppUtils.dpToPx(2);
        badgeRadius = AppUtils.dpToPx(2);
        marginY = marginX;
        badgeColor = Color.RED;
        paint = new Paint();
        // onDraw uses paint rather than badgeColor, so changing only the field later does not
        // recolor the badge.
        paint.setColor(badgeColor);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBadge) {
            // For example, with a 100 px width and 2 dp converting to 4 px, centerX is 100 - 4 - 4
            // = 92 and centerY is 4 + 4 = 8.
            int centerX = getWidth() - marginX - badgeRadius;
            int centerY = marginY + badgeRadius;
            canvas.drawCircle(centerX, centerY, badgeRadius, paint);
        }
    }
}
