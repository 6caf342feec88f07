package like.effect.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * 点赞粒子效果: one burst of drawable particles thrown out from the centre of a view, drawn over
 * the activity's content and removed when their time to live ends.
 */
public class ParticleEmitter {

    private final Activity activity;
    private final int maxParticles;
    private final int[] drawables;
    private final long timeToLive;
    private final Random random = new Random();

    /**
     * With equal defaults of 1, particles keep their natural size until setScaleRange is called.
     */
    private float minScale = 1f;
    private float maxScale = 1f;
    // px per ms
    private float minSpeed;
    private float maxSpeed;
    private int minAngle;
    private int maxAngle;
    // px per ms^2
    private float acceleration;
    private int accelerationAngle;
    // degrees per second
    private float minRotationSpeed;
    private float maxRotationSpeed;
    /**
     * 0 means no fade: alpha stays 1 until the particles are removed.
     */
    private long fadeOutDuration;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();

    public ParticleEmitter(Activity activity, int maxParticles, int[] drawables, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawables = drawables;
        this.timeToLive = timeToLive;
    }

    public void setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    public void setSpeedAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    public void setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
    }

    public void setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
    }

    public void setFadeOut(long duration, Interpolator interpolator) {
        this.fadeOutDuration = duration;
        this.fadeOutInterpolator = interpolator;
    }

    /**
     * Throws out numParticles particles (at most maxParticles) from the emitter's centre at once.
     */
    public void oneShot(View emitter, int numParticles, Interpolator interpolator) {
        // Particles go into the activity's content frame. With no content view or no drawables,
        // nothing is added and no animator starts.
        final ViewGroup parent = activity.findViewById(android.R.id.content);
        if (parent == null || drawables == null || drawables.length == 0) {
            return;
        }
        int[] emitterLocation = new int[2];
        int[] parentLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        parent.getLocationInWindow(parentLocation);
        // The emitter's centre is taken in the content frame's coordinates. Example: emitter at
        // (300, 500) in the window, 48×48, content at (0, 80) gives the origin (324, 444).
        final float originX = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        final float originY = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;

        // Requests above maxParticles are capped. Zero gives no particles, but the animator still
        // runs.
        int count = Math.min(numParticles, maxParticles);
        final ImageView[] views = new ImageView[count];
        final float[][] motion = new float[count][4];
        for (int i = 0; i < count; i++) {
            ImageView particle = new ImageView(activity);
            particle.setImageResource(drawables[random.nextInt(drawables.length)]);
            float scale = range(minScale, maxScale);
            particle.setScaleX(scale);
            particle.setScaleY(scale);
            parent.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Whole degrees from minAngle to maxAngle inclusive, on screen axes where 90 points
            // down. When maxAngle is below minAngle, the bound of 1 gives minAngle every time.
            double angle = Math.toRadians(minAngle + random.nextInt(Math.max(1, maxAngle - minAngle + 1)));
            float speed = range(minSpeed, maxSpeed);
            motion[i][0] = (float) (speed * Math.cos(angle));
            motion[i][1] = (float) (speed * Math.sin(angle));
            // Degrees per second; t is in ms, so the rotation later divides by 1000.
            motion[i][2] = range(minRotationSpeed, maxRotationSpeed);
            views[i] = particle;
        }
        // The same screen axes apply: an angle of 90 pulls the particles downward.
        final float accelerationX = (float) (acceleration * Math.cos(Math.toRadians(accelerationAngle)));
        final float accelerationY = (float) (acceleration * Math.sin(Math.toRadians(accelerationAngle)));

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(timeToLive);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            // t is elapsed ms after the interpolator, so the interpolator reshapes the whole
            // motion and the fade with it.
            float t = (float) animation.getAnimatedValue() * timeToLive;
            float alpha = 1f;
            // The fade covers the last fadeOutDuration ms. Example: timeToLive 800 and fade 300
            // means that from t 500 alpha falls from 1 to 0 as (t - 500) / 300 rises.
            long fadeStart = timeToLive - fadeOutDuration;
            if (fadeOutDuration > 0 && t > fadeStart) {
                alpha = 1f - fadeOutInterpolator.getInterpolation((t - fadeStart) / fadeOutDuration);
            }
            for (int i = 0; i < views.length; i++) {
                ImageView particle = views[i];
                // x = x0 + v·t + a·t²/2, with the particle centred on the origin by its own width.
                // Example: v 0.5 px/ms, a 0.001 px/ms², t 400 gives 200 + 80 = 280 px.
                particle.setX(originX - particle.getWidth() / 2f + motion[i][0] * t + 0.5f * accelerationX * t * t);
                particle.setY(originY - particle.getHeight() / 2f + motion[i][1] * t + 0.5f * accelerationY * t * t);
                particle.setRotation(motion[i][2] * t / 1000f);
                particle.setAlpha(alpha);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The particles are removed when the animator ends; a cancel also reaches
                // onAnimationEnd.
                for (ImageView particle : views) {
                    parent.removeView(particle);
                }
            }
        });
        animator.start();
    }

    private float range(float min, float max) {
        // Uniform in [min, max); equal bounds give that value. Speed and rotation left at their
        // defaults of 0 stay 0.
        return min + random.nextFloat() * (max - min);
    }
}
