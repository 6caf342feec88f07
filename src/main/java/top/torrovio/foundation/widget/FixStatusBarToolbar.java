/*
 * Builds a toolbar row in two steps: the constructors only resolve the theme's action bar size,
 * and initView inflates the bar, optionally puts a spacer of a given height above it, finds the
 * child views and sets their images, title and click wiring. Back, right and title taps are
 * forwarded to the stored listeners, which can be set before or after initView because the click
 * handlers read the fields only when tapped. View fields stay null until initView runs, and some
 * setters check for that while others do not, so initView is expected to run first and once; a
 * second call adds another bar.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.foundation.R;

/**
 * 自定义toolBar控件
 */
public class FixStatusBarToolbar extends LinearLayout {

    public ImageView backImage;
    public ImageView rightImage;
    public RightDrawableCenterTextView rightText;
    public RightDrawableCenterTextView titleText;
    /**
     * Stays 0 if the theme does not resolve actionBarSize; initView uses it as the bar height.
     */
    public int actionBarHeight = 0;
    public ToolbarClickListener toolbarClickListener;
    public TitleClickListener titleClickListener;
    public LinearLayout backContainer;
    public LinearLayout rightContainer;

    public FixStatusBarToolbar(Context context) {
        super(context);
        init();
    }

    public FixStatusBarToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setOrientation(VERTICAL);
        TypedValue tv = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getContext().getResources().getDisplayMetrics());
        }
    }

    public void showRightImage(int imageRes, ToolbarClickListener listener) {
        // Switches the right side to image mode: hides the text, sets the image and replaces the
        // listener, even with null.
        if (rightText != null && rightText.getVisibility() == View.VISIBLE) {
            rightText.setVisibility(View.GONE);
        }
        if (rightImage != null) {
            rightImage.setBackgroundResource(imageRes);
            rightImage.setVisibility(View.VISIBLE);
            if (rightContainer != null) {
                rightContainer.setVisibility(View.VISIBLE);
            }
            toolbarClickListener = listener;
        }
    }

    public void showRightText(String text, ToolbarClickListener listener) {
        // Empty text leaves the text view as it was but still hides the image; a null listener
        // keeps the current one.
        if (rightImage != null) {
            rightImage.setVisibility(View.GONE);
        }
        if (rightText != null) {
            if (!TextUtils.isEmpty(text)) {
                rightText.setVisibility(View.VISIBLE);
                rightText.setText(text);
                if (rightContainer != null) {
                    rightContainer.setVisibility(View.VISIBLE);
                }
            }
            if (listener != null) {
                toolbarClickListener = listener;
            }
        }
    }

    /**
     * FixStatusBarToolbar 初始化
     *
     * @param height   int
     * @param backRes  int
     * @param rightRes int
     * @param title    String
     */
    public void initView(int height, int backRes, int rightRes, String title) {

        // The spacer has zero width and only adds height, pushing the bar down; a height of 0 or
        // less adds nothing.
        if (height > 0) {
            Context context = getContext();
            View v = new View(context);
            LinearLayout.LayoutParams params = new LayoutParams(0, height);
            v.setLayoutParams(params);
            addView(v);
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.foundation_fix_status_bar_toolbar, null);
        backContainer = view.findViewById(R.id.fix_toolbar_back);
        // Back taps use a plain listener, while right and title taps go through
        // NoDoubleClickListener.
        backContainer.setOnClickListener((View v) -> {
            if (toolbarClickListener != null) {
                toolbarClickListener.onBackClick();
            }
        });
        rightContainer = view.findViewById(R.id.fix_toolbar_right);
        rightContainer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (toolbarClickListener != null) {
                    toolbarClickListener.onRightClick();
                }
            }
        });

        backImage = view.findViewById(R.id.fix_toolbar_back_img);
        // -1 selects the default back image.
        if (-1 != backRes) {
            backImage.setBackgroundResource(backRes);
        } else {
            backImage.setBackgroundResource(R.drawable.foundation_return_white);
        }
        rightImage = view.findViewById(R.id.fix_toolbar_right_img);
        // -1 hides the right area with INVISIBLE, so it still keeps its space in the row.
        if (-1 != rightRes) {
            rightImage.setBackgroundResource(rightRes);
            rightContainer.setVisibility(VISIBLE);
        } else {
            rightContainer.setVisibility(INVISIBLE);
        }

        rightText = view.findViewById(R.id.fix_toolbar_right_text);
        titleText = view.findViewById(R.id.fix_toolbar_title);
        // The title click handler is installed only when a title is given here, so a title added
        // later by setTitle has no click handler.
        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(title);
            titleText.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (titleClickListener != null) {
                        titleClickListener.onClick();
                    }
                }
            });
        } else {
            titleText.setVisibility(INVISIBLE);
        }
        // The bar itself gets the resolved action bar height, so a theme without that size gives a
        // bar of 0 height.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, actionBarHeight);
        view.setLayoutParams(layoutParams);
        addView(view);
        setBackgroundColor(AppUtils.getColorCompat(R.color.mainColor));
    }

    public ToolbarClickListener getFixStatusBarToolbarClick() {
        return toolbarClickListener;
    }

    public ImageView getRightImg() {
        return rightImage;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public int getmActionBarHeight() {
        return actionBarHeight;
    }

    public void setBackImageVisible(boolean visible) {
        if (backContainer != null) {
            backContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setBackImg(int backRes) {
        if (backImage != null) {
            backImage.setBackgroundResource(backRes);
        }
    }

    public void setOnTitleClick(TitleClickListener click) {
        titleClickListener = click;
    }

    public void setRightImg(int imgRes) {
        // Keeps whatever listener is already stored.
        showRightImage(imgRes, toolbarClickListener);
    }

    public void setRightImgVisible(int visibility) {
        // Needs initView first, since rightImage is not null-checked here.
        rightImage.setVisibility(visibility);
    }

    public void setRightText(String text) {
        // Passing null keeps the current listener.
        showRightText(text, null);
    }

    public void setRightTextDrawable(int right) {
        Drawable drawable = AppUtils.getDrawableCompat(right);
        int size = AppUtils.dpToPx(5);
        // setCompoundDrawables draws the drawable only with bounds set, here a 5 dp square.
        drawable.setBounds(0, 0, size, size);
        rightText.setCompoundDrawables(null, null, drawable, null);
    }

    public void setTitle(String title) {
        // Null or empty text hides the title but keeps its space; titleText must already exist, so
        // initView must run first.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.INVISIBLE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    public void setTitleColor(int color) {
        if (titleText != null) {
            titleText.setTextColor(color);
        }
    }

    public void setTitleSize(int size) {
        if (titleText != null) {
            // The int is taken as scaled pixels, TextView's default unit.
            titleText.setTextSize(size);
        }
    }

    public void setmFixStatusBarToolbarClick(ToolbarClickListener toolbarClickListener) {
        this.toolbarClickListener = toolbarClickListener;
    }

    public interface ToolbarClickListener {

        void onRightClick();

        void onBackClick();
    }

    public interface TitleClickListener {

        void onClick();
    }
}
