// Stand-in for SuperTextView's BaseTextView (the library is not served): one text of a
// SuperTextView row (left, centre or right), held in a centre TextView.
package com.allen.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseTextView extends LinearLayout {

    private final TextView centerTextView;

    public BaseTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        centerTextView = new TextView(context);
        addView(centerTextView, new LayoutParams(-2, -2));
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public void setCenterTextString(CharSequence text) {
        centerTextView.setText(text);
    }
}
