/*
 * Builds a vertical tab item that stacks a 20dp Lottie animation view, a 20dp badge image view and
 * a small title, and shows only one of the two images at a time. setItem fills all three views and
 * uses the selected flag to choose the visible image and the title colour. updateSelected switches
 * between the two looks only when the state really changes, and it plays the animation on the
 * switch to selected. setBadge toggles the badge dot of the badge view. Both constructors call
 * initViews, so the child views exist before any other method uses them.
 */
package top.torrovio.mainmodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.common.util.AppUtils;

import top.torrovio.foundation.widget.BadgeImageView;
import top.torrovio.mainmodule.R;

public class LottieImageView extends LinearLayout {

  public LottieAnimationView lottieView;

  public BadgeImageView badgeView;

  public TextView titleView;

  /**
   * Holds the last state applied, so updateSelected can tell a real change from a repeated call.
   */
  public boolean selected = false;

  public int selectedColor = AppUtils.getColorCompat(R.color.mainColor);

  public int normalColor = 0xFF555555;

  public LottieImageView(@NonNull Context context) {
    super(context);
    initViews();
  }

  public LottieImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public final void initViews() {
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    // Both image views share this one params object, so each is 20dp square with 2dp of space
    // below it.
    LinearLayout.LayoutParams p = new LayoutParams(AppUtils.dpToPx(20), AppUtils.dpToPx(20));
    p.bottomMargin = AppUtils.dpToPx(2);
    lottieView = new LottieAnimationView(getContext());
    lottieView.setLayoutParams(p);
    addView(lottieView);

    badgeView = new BadgeImageView(getContext());
    badgeView.setLayoutParams(p);
    addView(badgeView);

    titleView = new TextView(getContext());
    titleView.setTextSize(10);
    titleView.setGravity(Gravity.CENTER);
    addView(titleView);
  }

  /**
   * Sets a static drawable on the Lottie view and does not play the animation, so a tab that
   * starts selected shows its still image.
   */
  public void setItem(boolean selected, @DrawableRes int imageId, @DrawableRes int badgeImage, String title) {
    this.selected = selected;
    lottieView.setImageDrawable(AppUtils.getDrawableCompat(imageId));
    badgeView.setBackgroundResource(badgeImage);
    titleView.setText(title);
    if (this.selected) {
      lottieView.setVisibility(VISIBLE);
      badgeView.setVisibility(GONE);
      titleView.setTextColor(selectedColor);
    } else {
      badgeView.setVisibility(VISIBLE);
      lottieView.setVisibility(GONE);
      titleView.setTextColor(normalColor);
    }
  }

  public void updateSelected(boolean selected) {
    // A repeated call with the same value does nothing, so selecting an already selected tab does
    // not restart the animation.
    if (selected != this.selected) {
      this.selected = selected;
      if (this.selected) {
        badgeView.setVisibility(GONE);
        lottieView.setVisibility(VISIBLE);
        titleView.setTextColor(selectedColor);
        lottieView.playAnimation();
      } else {
        badgeView.setVisibility(VISIBLE);
        lottieView.setVisibility(GONE);
        titleView.setTextColor(normalColor);
      }
    }
  }

  public void setBadge(boolean show) {
    // The badge is redrawn only when its visibility flips, and the 1dp offsets are set before the
    // invalidate that uses them.
    if (badgeView.showBadge != show) {
      int margin = AppUtils.dpToPx(1);
      badgeView.marginX = margin;
      badgeView.marginY = margin;
      badgeView.showBadge = show;
      badgeView.invalidate();
    }
  }
}
