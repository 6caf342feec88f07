/*
 * Builds a confirm/cancel message dialog from the foundation_dialog layout, with chainable setters
 * for button text, single-button mode and title visibility. Both buttons go through
 * CancelClickListener and ConfirmClickListener, which call the shared listener field and then
 * dismiss. Key-downs are swallowed and outside touches ignored, so the buttons close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;

public class MessageDialog extends Dialog {

    public TextView contentView;

    public TextView leftButton;

    public TextView rightButton;

    public TextView titleView;

    public View divider;

    /**
     * The constructor reads the default false here, so both buttons start visible; setSingleButton
     * changes that later.
     */
    public boolean singleButton = false;

    /**
     * The click listeners read this at click time, so it may be set before or after show.
     */
    public Callback listener;

    public Context context;

    public MessageDialog(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foundation_dialog, null);
        contentView = view.findViewById(R.id.dialog_content);
        leftButton = view.findViewById(R.id.dialog_left);
        rightButton = view.findViewById(R.id.dialog_right);
        divider = view.findViewById(R.id.dialog_divider2);
        titleView = view.findViewById(R.id.dialog_title);
        titleView.setVisibility(View.GONE);
        if (singleButton) {
            leftButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        leftButton.setOnClickListener(new CancelClickListener(this));
        rightButton.setOnClickListener(new ConfirmClickListener(this));
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // 56 dp of decor padding on each side narrows the full-width window; on a 360 dp wide
        // screen the card is 248 dp.
        int leftMargin = AppUtils.dpToPx(56);
        setContentView(view, params);
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        windowParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        window.getDecorView().setPadding(leftMargin, 0, leftMargin, 0);

        setCanceledOnTouchOutside(false);
        this.context = getContext();
    }

    public void setOnDialogClickListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * Null or empty text falls back to the foundation_cancel string, so the button never shows
     * blank; returns this for chaining.
     */
    public MessageDialog setLeftText(String leftText) {
        if (TextUtils.isEmpty(leftText)) {
            leftText = AppUtils.getStringById(R.string.foundation_cancel);
        }
        leftButton.setText(leftText);
        return this;
    }

    /**
     * Same fallback as setLeftText, using foundation_confirm.
     */
    public MessageDialog setRightText(String rightText) {
        if (TextUtils.isEmpty(rightText)) {
            rightText = AppUtils.getStringById(R.string.foundation_confirm);
        }
        rightButton.setText(rightText);
        return this;
    }

    /**
     * Hiding the left button also hides the divider between the buttons; the right button stays.
     */
    public MessageDialog setSingleButton(boolean isSingle) {
        this.singleButton = isSingle;
        if (singleButton) {
            leftButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Showing keeps whatever text the title view already holds; hiding also clears that text.
     */
    public MessageDialog setTitleVisible(boolean visible) {
        if (visible) {
            String title = null;
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Returns true for every key without calling Dialog's handler, so Back and other keys never
     * reach the default dismissal path.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return true;
    }

    /**
     * onConfirm comes from the right button and onCancel from the left; each runs before the
     * dismissal.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
