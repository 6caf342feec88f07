/*
 * Shows a row of codeLength boxes, each a centered TextView over a 1dp underline, with a
 * transparent, cursorless EditText of the same 64dp height laid over them to take the typing.
 * initViews builds both and hands this view to three listener classes for focus, text and key
 * events. The entered characters live in codeList, and refreshCodeViews copies it into the boxes,
 * moves the highlighted underline and, once codeList holds codeLength entries, hides the keyboard
 * and reports the joined code to the listener.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import app.dialog.VerificationFocusListener;
import app.dialog.VerificationKeyListener;
import app.dialog.VerificationTextWatcher;
import app.common.util.AppUtils;

import top.torrovio.foundation.R;

/**
 * 验证码输入框
 */
public class VerificationCodeView extends RelativeLayout {

    /**
     * Read while initViews builds the boxes; setCodeLen builds them again for a new length.
     */
    public int codeLength = 6;
    /**
     * Used in initViews; setInputType keeps it, so boxes built again keep the input type.
     */
    public int inputType = InputType.TYPE_CLASS_NUMBER;
    /**
     * Applied to underlines only by refreshCodeViews; new boxes start with a literal of the same
     * value, and a change to this or colorFocus shows on the next refresh.
     */
    public int colorDefault = Color.parseColor("#ECECEC");
    public int colorFocus = AppUtils.getColorCompat(R.color.mainColor);

    /**
     * 是否自动将小写字母切换为大写字母
     */
    public boolean autoUpCase = false;

    public VerificationListener mVerificationListener;

    public LinearLayout codeContainer;
    public EditText mInputEdit;
    /**
     * Each entry fills one box, in order; refreshCodeViews reads it and getCode joins it.
     */
    public List<String> codeList = new LinkedList<>();

    public VerificationCodeView(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        setWillNotDraw(false);

        codeContainer = new LinearLayout(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        codeContainer.setLayoutParams(params);
        codeContainer.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < codeLength; ++i) {
            LinearLayout lly = new LinearLayout(context);
            LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // Margins sit on inner sides only: the first box has just a right margin, the last
            // just a left one, so inner gaps are 22dp and the outer edges touch the container.
            // With a length of 1 the first branch applies.
            if (i == 0) {
                ps.rightMargin = AppUtils.dpToPx(11);
            } else if (i == codeLength - 1) {
                ps.leftMargin = AppUtils.dpToPx(11);
            } else {
                ps.rightMargin = AppUtils.dpToPx(11);
                ps.leftMargin = AppUtils.dpToPx(11);
            }
            lly.setOrientation(LinearLayout.VERTICAL);
            lly.setLayoutParams(ps);

            TextView codeTextView = new TextView(context);
            LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(64));
            codeTextView.setTextSize(18);
            codeTextView.setTextColor(Color.parseColor("#080808"));
            codeTextView.setGravity(Gravity.CENTER);
            codeTextView.setLayoutParams(subParams);
            lly.addView(codeTextView);

            View underline = new View(context);
            LinearLayout.LayoutParams subParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(1));
            underline.setLayoutParams(subParams2);
            underline.setBackgroundColor(Color.parseColor("#ECECEC"));
            lly.addView(underline);

            codeContainer.addView(lly);
        }
        addView(codeContainer);

        // Added after the container, so in this RelativeLayout it is drawn on top of the boxes and
        // receives the taps.
        mInputEdit = new EditText(context);
        mInputEdit.setBackgroundColor(Color.TRANSPARENT);
        mInputEdit.setTextColor(Color.TRANSPARENT);
        mInputEdit.setCursorVisible(false);
        mInputEdit.setInputType(inputType);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(64));
        mInputEdit.setLayoutParams(params3);

        mInputEdit.setOnFocusChangeListener(new VerificationFocusListener(this));
        mInputEdit.addTextChangedListener(new VerificationTextWatcher(this));
        mInputEdit.setOnKeyListener(new VerificationKeyListener(this));
        addView(mInputEdit);
    }

    public interface VerificationListener {
        void onCodeComplete(String Code);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setCodeLen(int codeLen) {
        // removeAllViews drops the old boxes and EditText, and initViews makes new ones with new
        // listeners; codeList is not cleared here.
        codeLength = codeLen;
        // 按新长度重建输入框
        removeAllViews();
        initViews(getContext());
    }

    public int getCodeLen() {
        return codeLength;
    }

    public void setInputType(int type) {
        inputType = type;
        mInputEdit.setInputType(type);
    }

    public void setColorDefault(int color) {
        colorDefault = color;
    }

    public int getColorDefault() {
        return colorDefault;
    }

    public void setColorFocus(int color) {
        colorFocus = color;
    }

    public int getColorFocus() {
        return colorFocus;
    }

    public VerificationListener getVerificationListener() {
        return mVerificationListener;
    }

    public void setVerificationListener(VerificationListener listener) {
        mVerificationListener = listener;
    }

    public static void refreshCodeViews(VerificationCodeView codeView) {
        // Example with codeLength 6 and codeList size 2: box 1, the last filled, gets colorFocus,
        // boxes 0 and 1 show their entries, and boxes 2 to 5 are emptied with colorDefault.
        // Entries past codeLength are not drawn.
        for (int i = 0; i < codeView.codeLength; i++) {
            LinearLayout lly = (LinearLayout) codeView.codeContainer.getChildAt(i);
            TextView tv = (TextView) lly.getChildAt(0);
            View lv = lly.getChildAt(1);

            if (i == codeView.codeList.size() - 1) {
                lv.setBackgroundColor(codeView.colorFocus);
            } else {
                lv.setBackgroundColor(codeView.colorDefault);
            }

            if (i <= codeView.codeList.size() - 1) {
                tv.setText(codeView.codeList.get(i));
            } else {
                tv.setText("");
            }
        }

        // With an empty list no index equals size - 1, so the first box's underline is highlighted
        // here instead.
        if (codeView.codeList.size() <= 0) {
            LinearLayout lly = (LinearLayout) codeView.codeContainer.getChildAt(0);
            View lv = lly.getChildAt(1);
            lv.setBackgroundColor(codeView.colorFocus);
        }

        if (codeView.codeLength == codeView.codeList.size()) {
            // The context must be an Activity or this cast throws.
            AppUtils.hideKeyboard((Activity)codeView.getContext());
            // The listener fires only if the joined entries are exactly codeLength characters
            // long, for example six one-character entries for a length of 6.
            if (null != codeView.mVerificationListener
                    && codeView.getCode().length() == codeView.codeLength) {
                codeView.mVerificationListener.onCodeComplete(codeView.getCode());
            }
        }
    }

    private String getCode() {
        StringBuilder code = new StringBuilder();
        for (String c : codeList) {
            code.append(c);
        }
        return code.toString();
    }

    public void setAutoUpCase(boolean autoUpCase) {
        this.autoUpCase = autoUpCase;
    }
}
