/*
 * Full-screen translucent overlay that centers a 120dp square RecordView and passes recording
 * state to it. The show methods set its description text and updateLevel passes a level. reset
 * zeroes the level and hides the overlay. Every touch is consumed, so views beneath receive none
 * while it is visible.
 */
package top.torrovio.foundation.widget.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import top.torrovio.foundation.R;

public class RecordingView extends RelativeLayout implements View.OnTouchListener {

  public RecordView recordView;

  public RecordingView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Black with alpha 0xCC, so content behind stays partly visible.
    setBackgroundColor(0xCC000000);

    LinearLayout containerLL = new LinearLayout(context);
    containerLL.setOrientation(LinearLayout.VERTICAL);
    containerLL.setGravity(Gravity.CENTER_HORIZONTAL);
    LayoutParams containerRLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    containerRLP.addRule(CENTER_IN_PARENT);
    addView(containerLL, containerRLP);

    FrameLayout micFrameLayout = new FrameLayout(context);
    containerLL.addView(micFrameLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    recordView = new RecordView(context);
    // 120dp converted with the display density and truncated by the int cast: density 2.625 gives
    // 315px.
    FrameLayout.LayoutParams recordViewFlp = new FrameLayout.LayoutParams((int) (120 * context.getResources().getDisplayMetrics().density),
      (int) (120 * context.getResources().getDisplayMetrics().density)
    );
    micFrameLayout.addView(recordView, recordViewFlp);

    // The method reference points at this view's own onTouch.
    setOnTouchListener(this::onTouch);
  }

  public void reset() {
    recordView.setIndex(0);
    setVisibility(GONE);
  }

  public void showPressToSpeak() {
    recordView.setDes(getResources().getString(R.string.foundation_voice_4));
  }

  public void showReleaseToCancel() {
    recordView.setDes(getResources().getString(R.string.foundation_voice_2));
  }

  public void showTooShort() {
    recordView.setDes(getResources().getString(R.string.foundation_voice_5));
  }

  /**
   * Tolerates a missing recordView by doing nothing.
   */
  public void updateLevel(float index) {
    if (null != recordView) {
      recordView.setIndex(index);
    }
  }

  /**
   * Always true, so the overlay swallows every event it receives.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
