/*
 * Builds a vertical header made of an empty spacer view followed by an inflated AppBarLayout that
 * holds a CollapsingToolbarLayout, a back button area, a right-hand text area and a custom
 * container. Both constructors run init, which finds the child views once and stores them in
 * public fields, so the setters below work on views that init has already looked up. Scrolling of
 * the collapsing toolbar is switched off, so the bar keeps its full height.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import top.torrovio.foundation.R;

public class CollapsingAppBar extends LinearLayout {

    public AppBarLayout appBarLayout;

    public View statusBarSpacer;

    public CollapsingToolbarLayout collapsingToolbar;
    public ImageView backImage;
    public TextView rightText;
    public LinearLayout backContainer;
    public LinearLayout rightTextContainer;

    public LinearLayout customContainer;

    public CollapsingAppBar(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CollapsingAppBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        statusBarSpacer = new View(context);
        // Zero height means the spacer takes no room until its layout params are changed through
        // the public field.
        LinearLayout.LayoutParams blankParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        statusBarSpacer.setLayoutParams(blankParams);
        addView(statusBarSpacer);

        // Passing this as the parent with attachToRoot false turns the XML layout attributes into
        // LinearLayout params, and the view is added later with addView.
        appBarLayout = (AppBarLayout) LayoutInflater.from(context).inflate(R.layout.foundation_collapsing_tootbar, this, false);
        ImageView rightImage = appBarLayout.findViewById(R.id.toolbar_icon);
        rightText = appBarLayout.findViewById(R.id.toolbar_text);
        backImage = appBarLayout.findViewById(R.id.toolbar_back);
        customContainer = appBarLayout.findViewById(R.id.toolbar_custom);
        backContainer = appBarLayout.findViewById(R.id.toolbar_back_container);
        LinearLayout rightImageContainer = appBarLayout.findViewById(R.id.toolbar_icon_container);
        rightTextContainer = appBarLayout.findViewById(R.id.toolbar_text_container);

        collapsingToolbar = appBarLayout.findViewById(R.id.collapsingToolbarLayout);
        // The cast holds only while the collapsing toolbar is a direct child of the AppBarLayout;
        // clearing every scroll flag keeps it from collapsing with scrolling content.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        layoutParams.setScrollFlags(0);

        addView(appBarLayout);

    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public int getAppBarLayoutHeight() {
        // Returns 0 until the bar has been laid out.
        return appBarLayout.getHeight();
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightTextVisible(boolean visible) {
        rightTextContainer.setVisibility(visible ? LinearLayout.VISIBLE : LinearLayout.GONE);
    }

    public void setLeftImageViewGone() {
        backContainer.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, so the previous title stays shown.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        collapsingToolbar.setTitle(title);
    }

}
