/*
 * Shows, in a horizontal row, either a text label or an 11dp icon, each 6dp from the left of the
 * one before. Both children start hidden, so the view shows nothing until setManager makes exactly
 * one of them visible.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;

/**
 * 显示管理员标签或认证图标
 */
public class UserTagView extends LinearLayout {

    public TextView mLabel;
    public ImageView mIcon;

    public UserTagView(Context context) {
        super(context);
        initViews();
    }

    public UserTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Called from both constructors; it adds children without clearing first, so a second call
     * would add another label and icon.
     */
    public final void initViews() {
        int margin = AppUtils.dpToPx(6);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mLabel = new TextView(getContext());

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, 0, 0, 0);
        mLabel.setLayoutParams(layoutParams);
        // Label text, color, size and background are fixed here; callers can still change them
        // through the public mLabel field.
        mLabel.setText(R.string.foundation_manager);

        mLabel.setTextColor(getResources().getColor(R.color.mainColor));
        mLabel.setTextSize(11);

        int paddingHorizontal = AppUtils.dpToPx(3);
        int paddingVertical = AppUtils.dpToPx(1);
        mLabel.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        mLabel.setBackgroundResource(R.drawable.foundation_green_border);

        mLabel.setVisibility(GONE);

        addView(mLabel);

        mIcon = new ImageView(getContext());
        mIcon.setVisibility(GONE);

        int widthHeight = AppUtils.dpToPx(11);
        LayoutParams iconParams = new LayoutParams(widthHeight, widthHeight);
        iconParams.setMargins(margin, 0, 0, 0);
        mIcon.setLayoutParams(iconParams);

        mIcon.setBackgroundResource(R.drawable.foundation_certification);
        addView(mIcon);
    }

    /**
     * @param isManager true显示管理员标签，false显示认证图标
     */
    public void setManager(boolean isManager) {
        // false shows only the icon and true only the label, so after this call the two are never
        // visible together.
        if (!isManager) {
            mLabel.setVisibility(GONE);
            mIcon.setVisibility(VISIBLE);
            return;
        }
        mLabel.setVisibility(VISIBLE);
        mIcon.setVisibility(GONE);
    }
}
