/*
 * Animator update listener that copies the current animated value into the popup window held by
 * the owner config's listener.
 */
package app.util;

import android.animation.ValueAnimator;

import app.dialog.OptionPopWindow;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationConfig owner;

    public ProgressAnimatorListener(AnimationConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (owner.listener == null) {
            return;
        }

        // Requires a float-valued animator, and owner.listener must be an
        // OptionPopWindow.AnimationListener or the cast throws. While the window is not showing,
        // the stored value is 1.7 minus progress, e.g. progress 0.2 gives 1.5.
        float progress = (Float) (animation.getAnimatedValue());
        OptionPopWindow.AnimationListener placeHolderListener = (OptionPopWindow.AnimationListener) owner.listener;
        OptionPopWindow popWindow = placeHolderListener.popWindow;
        // 未显示状态时反向计算进度
        popWindow.animatedValue = !popWindow.showing ? 1.7F - progress : progress;
        float current = placeHolderListener.popWindow.animatedValue;
    }
}
