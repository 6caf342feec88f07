package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Drops the finished animator from its config, so the next run starts a fresh one.
 */
public class AnimEndListener extends AnimatorListenerAdapter {
    public final AnimationConfig owner;

    public AnimEndListener(AnimationConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clears only if the animator that ended is still the current one, so a newer animator
        // started meanwhile is kept.
        if (owner.animator == animation) {
            owner.animator = null;
        }
    }
}
