// Stand-in for SuperTextView (the library is not served): a row with a left, a centre and a right
// text (fields c, d and e) and, when the layout asks for it (sRightViewType="switchBtn"), a switch
// at its end (field r1, checked state u1, listener j1). Layout attributes: sLeftTextString,
// sCenterTextString, sRightTextString, sRightViewType, sSwitchIsChecked.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class SuperTextView extends RelativeLayout {

    static final int RIGHT_VIEW_SWITCH = 1;

    /** The left, centre and right texts. */
    public BaseTextView c;
    public BaseTextView d;
    public BaseTextView e;
    /** The switch (null unless the layout asks for one), its checked state and its listener. */
    public SwitchCompat r1;
    public boolean u1;
    public CompoundButton.OnCheckedChangeListener j1;
    /** The centre text's drawable padding, width and height (-1: the drawable's own size). */
    public int I0;
    public int G0 = -1;
    public int H0 = -1;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(15 * density);
        I0 = Math.round(5 * density);
        // Only these five attributes are read; SuperTextView also takes colours, sizes, icons and
        // dividers from the layout.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        String left = a.getString(R.styleable.SuperTextView_sLeftTextString);
        String center = a.getString(R.styleable.SuperTextView_sCenterTextString);
        String right = a.getString(R.styleable.SuperTextView_sRightTextString);
        int rightViewType = a.getInt(R.styleable.SuperTextView_sRightViewType, -1);
        u1 = a.getBoolean(R.styleable.SuperTextView_sSwitchIsChecked, false);
        a.recycle();

        c = new BaseTextView(context);
        c.setId(View.generateViewId());
        LayoutParams leftParams = new LayoutParams(-2, -2);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.setMarginStart(padding);
        addView(c, leftParams);
        c.setCenterTextString(left);

        d = new BaseTextView(context);
        LayoutParams centerParams = new LayoutParams(-2, -2);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(d, centerParams);
        d.setCenterTextString(center);

        LayoutParams rightParams = new LayoutParams(-2, -2);
        rightParams.addRule(CENTER_VERTICAL);
        if (rightViewType == RIGHT_VIEW_SWITCH) {
            r1 = new SwitchCompat(context);
            r1.setId(View.generateViewId());
            r1.setChecked(u1);
            r1.setOnCheckedChangeListener((button, checked) -> {
                u1 = checked;
                if (j1 != null) {
                    j1.onCheckedChanged(button, checked);
                }
            });
            LayoutParams switchParams = new LayoutParams(-2, -2);
            switchParams.addRule(ALIGN_PARENT_END);
            switchParams.addRule(CENTER_VERTICAL);
            switchParams.setMarginEnd(padding);
            addView(r1, switchParams);
            rightParams.addRule(START_OF, r1.getId());
        } else {
            rightParams.addRule(ALIGN_PARENT_END);
            rightParams.setMarginEnd(padding);
        }
        e = new BaseTextView(context);
        addView(e, rightParams);
        e.setCenterTextString(right);
    }

    /** Sets the left text. */
    public SuperTextView q(CharSequence text) {
        c.setCenterTextString(text);
        return this;
    }

    /** Sets the centre text. */
    public SuperTextView r(CharSequence text) {
        d.setCenterTextString(text);
        return this;
    }

    /** Sets the right text. */
    public SuperTextView setRightString(CharSequence text) {
        e.setCenterTextString(text);
        return this;
    }

    /** Sets the right text (a form row's value), as setRightString. */
    public SuperTextView setValueText(CharSequence text) {
        return setRightString(text);
    }

    /** Sets the right text, as setRightString. */
    public SuperTextView setText(CharSequence text) {
        return setRightString(text);
    }

    public String getRightString() {
        return e.getCenterTextView().getText().toString();
    }

    /** The switch's state when there is one, else the state last set. */
    public boolean getSwitchIsChecked() {
        return r1 != null ? r1.isChecked() : u1;
    }

    /**
     * Puts the drawables left and right of the text, padding px away, sized width x height (-1:
     * their own size).
     */
    public void j(TextView textView, Drawable left, Drawable right, int padding, int width, int height) {
        sizeDrawable(left, width, height);
        sizeDrawable(right, width, height);
        textView.setCompoundDrawables(left, null, right, null);
        textView.setCompoundDrawablePadding(padding);
    }

    private static void sizeDrawable(Drawable drawable, int width, int height) {
        if (drawable != null) {
            drawable.setBounds(0, 0, width >= 0 ? width : drawable.getIntrinsicWidth(),
                    height >= 0 ? height : drawable.getIntrinsicHeight());
        }
    }
}
