package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A score stepper: "-", the score, "+". Each tap moves the score by the step (1 unless set). No
 * score is chosen until the first tap, and getValue then answers -1.
 */
public class ScoreControlView extends LinearLayout {

    public float step = 1f;
    /**
     * -1 means nothing chosen yet; showValue shows an empty text for any negative value.
     */
    public float value = -1f;
    public TextView minusView;
    public TextView valueView;
    public TextView plusView;

    public ScoreControlView(Context context) {
        this(context, null);
    }

    public ScoreControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = button("-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setMinWidth((int) (48 * getResources().getDisplayMetrics().density));
        valueView.setTextColor(Color.parseColor("#282828"));
        plusView = button("+");
        addView(minusView);
        addView(valueView);
        addView(plusView);
        // Never below 0: minus on an unchosen score gives max(0, -1 - 1) = 0.
        minusView.setOnClickListener(v -> setValue(Math.max(0f, value - step)));
        // max first lifts -1 to 0, so the first plus tap gives step rather than step - 1.
        plusView.setOnClickListener(v -> setValue(Math.max(0f, value) + step));
        showValue();
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LayoutParams(size, size));
        view.setTextColor(Color.parseColor("#2A7CF6"));
        return view;
    }

    public void setStep(float step) {
        this.step = step;
    }

    public float getValue() {
        return value;
    }

    /**
     * Not clamped: a negative value set here empties the display just like the unchosen state.
     */
    public void setValue(float value) {
        this.value = value;
        showValue();
    }

    private void showValue() {
        // String.valueOf on a float always shows a decimal, so 3 shows as "3.0".
        valueView.setText(value < 0 ? "" : String.valueOf(value));
    }
}
