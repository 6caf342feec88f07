/*
 * Lays out a vertical view whose centered, full-size container holds a 30dp icon above a text
 * label, plus a ProgressBar added after the container and kept GONE. The icon starts on a still
 * idle frame. animationCallback swaps it to an animated drawable and back. stopPlayback tears down
 * the view's current MediaPlayer and returns the icon to idle, while player and playing are public
 * fields set from outside.
 */
package top.torrovio.foundation.widget.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;

public class RecordingPlayView extends LinearLayout {

  /**
   * Sizes in dp, converted to pixels through AppUtils.dpToPx.
   */
  private final static int DEFAULT_ICON_SIZE = 30;
  private final static int DEFAULT_LABEL_MARGIN = 5;

  public final LinearLayout container;
  public final ImageView icon;
  public final ProgressBar progressBar;
  public final TextView label;

  public AnimationCallback animationCallback;
  public MediaPlayer player;
  public boolean playing = false;

  public RecordingPlayView(Context context) {
    this(context, null);
  }

  public RecordingPlayView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public interface AnimationCallback {
    void startIconAnimation();

    void stopIconAnimation();
  }

  public RecordingPlayView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setGravity(Gravity.CENTER);
    setOrientation(VERTICAL);

    container = new LinearLayout(context);
    container.setGravity(Gravity.CENTER);
    container.setOrientation(VERTICAL);
    container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(container);

    // Icon.
    icon = new ImageView(context);
    icon.setLayoutParams(new LayoutParams(AppUtils.dpToPx(DEFAULT_ICON_SIZE), AppUtils.dpToPx(DEFAULT_ICON_SIZE)));
    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    container.addView(icon);

    // Label.
    label = new TextView(context);
    label.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    labelParams.topMargin = AppUtils.dpToPx(DEFAULT_LABEL_MARGIN);
    label.setLayoutParams(labelParams);
    TextViewCompat.setTextAppearance(label, R.style.foundation_text_16);
    container.addView(label);

    // ProgressBar.
    progressBar = new ProgressBar(context);
    // Starts hidden; nothing in this class makes it visible.
    progressBar.setVisibility(GONE);
    addView(progressBar);

    // Both drawables are loaded once per view and captured by the callback, so start and stop act
    // on the same AnimationDrawable instance. The cast requires the resource to be an animation
    // list.
    AnimationDrawable animation = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.foundation_progress_voice);
    Drawable idleDrawable = ContextCompat.getDrawable(context, R.drawable.progress_voice_03);
    icon.setImageDrawable(idleDrawable);

    animationCallback = new AnimationCallback() {
      @Override
      public void startIconAnimation() {
        // A zero delay still queues the swap on the view's message queue, so it runs on the UI
        // thread after the current work.
        postDelayed(() -> {
          RecordingPlayView.getIcon(RecordingPlayView.this).setImageDrawable(animation);
          animation.start();
        }, 0);
      }

      @Override
      public void stopIconAnimation() {
        postDelayed(() -> {
          // The idle frame replaces the animation before it is stopped.
          RecordingPlayView.getIcon(RecordingPlayView.this).setImageDrawable(idleDrawable);
          animation.stop();
        }, 0);
      }
    };
  }

  /**
   * Static accessor used by the callback lambdas to reach the icon.
   */
  public static ImageView getIcon(RecordingPlayView view) {
    return view.icon;
  }

  /**
   * Acts on the player field: when it is null nothing happens, the icon animation included;
   * otherwise the player is stopped, released and cleared, playing is reset and the icon returns
   * to idle.
   */
  public void stopPlayback(MediaPlayer player) {
    if (null != this.player) {
      this.player.stop();
      this.player.release();
      this.player = null;
      playing = false;
      if (null != animationCallback) {
        animationCallback.stopIconAnimation();
      }
    }
  }
}
