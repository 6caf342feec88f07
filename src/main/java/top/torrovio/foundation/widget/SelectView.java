package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;

/**
 * A two-choice switch: the left and the right text, one of them chosen (the left one at first).
 * Tapping the other one chooses it and tells the callback its position (0 left, 1 right).
 */
public class SelectView extends LinearLayout {

    /** Told the position of the newly chosen text. */
    public interface CallBack {
        void onSelect(int textPosition);
    }

    public TextView leftText;
    public TextView rightText;
    /**
     * 0 for left, 1 for right; refresh gives the chosen one white text on the main colour.
     */
    public int position = 0;
    public CallBack callBack;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leftText = createText(context, 0);
        rightText = createText(context, 1);
        // Colours the starting state without telling any callback.
        refresh();
    }

    private TextView createText(Context context, int index) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(6), AppUtils.dpToPx(16), AppUtils.dpToPx(6));
        // index is fixed per text, so taps only ever pass 0 or 1.
        textView.setOnClickListener(v -> select(index));
        // Width 0 with weight 1 makes both texts equally wide.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return textView;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** Chooses the text at this position; choosing the chosen one again does nothing. */
    public void select(int textPosition) {
        // The callback fires only on a real change, never for a repeated tap.
        if (textPosition == position) {
            return;
        }
        // Any int is accepted; a value other than 0 or 1 leaves both texts looking unchosen.
        position = textPosition;
        refresh();
        // Told after the colours change, so the view already shows the new position.
        if (callBack != null) {
            callBack.onSelect(textPosition);
        }
    }

    private void refresh() {
        int main = AppUtils.getColorCompat(top.torrovio.foundation.R.color.mainColor);
        leftText.setTextColor(position == 0 ? 0xffffffff : main);
        leftText.setBackgroundColor(position == 0 ? main : 0xffffffff);
        rightText.setTextColor(position == 1 ? 0xffffffff : main);
        rightText.setBackgroundColor(position == 1 ? main : 0xffffffff);
    }
}
