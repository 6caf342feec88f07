/*
 * Holds animation settings with defaults of 1000 ms, a 0 to 1 range and a linear interpolator. The
 * listener field is read by ProgressAnimatorListener, which casts it to
 * OptionPopWindow.AnimationListener.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

// 动画相关配置
public class AnimationConfig {
    public long duration;
    public float startValue;
    public float endValue;
    public Interpolator interpolator;
    public AnimationCallback callback;
    public AnimationListener listener;
    public ValueAnimator animator;

    public AnimationConfig() {
        duration = 1000;
        startValue = 0.0f;
        endValue = 1.0f;
        interpolator = new LinearInterpolator();
    }

    // 动画属性值变化时可以调用
    public static interface AnimationListener {

    }

    public static interface AnimationCallback {

    }
}
