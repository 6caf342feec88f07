package top.torrovio.foundation.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The recording overlay's centre: a microphone with a level meter beside it and a line of advice
 * under it. setIndex takes the level from 0 (silent) to 1 (loudest).
 */
public class RecordView extends View {

    private static final int BARS = 7;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float index;
    public String des = "";

    public RecordView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * context.getResources().getDisplayMetrics().density);
    }

    public void setIndex(float index) {
        // Levels outside 0..1 are pinned to the nearest end.
        this.index = Math.max(0, Math.min(1, index));
        invalidate();
    }

    public void setDes(String des) {
        // null becomes "", so drawText always gets a string.
        this.des = des == null ? "" : des;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // A twelfth of the shorter side, so the drawing scales with the view.
        float unit = Math.min(w, h) / 12f;
        // The microphone: a rounded body left of centre.
        rect.set(w / 2 - 3 * unit, h / 2 - 4 * unit, w / 2 - unit, h / 2 + unit);
        canvas.drawRoundRect(rect, unit, unit, paint);
        // The level: as many bars as the level reaches, each longer than the one below it.
        int lit = Math.round(index * BARS);
        for (int i = 0; i < lit; i++) {
            // Each bar sits 0.7 unit above the previous one and is 0.4 unit longer; the first is
            // 0.8 unit long.
            float top = h / 2 + unit - (i + 1) * 0.7f * unit;
            rect.set(w / 2 + unit, top, w / 2 + unit + (i + 2) * 0.4f * unit, top + 0.4f * unit);
            canvas.drawRect(rect, paint);
        }
        // The baseline sits one unit above the bottom edge.
        canvas.drawText(des, w / 2, h - unit, paint);
    }
}
