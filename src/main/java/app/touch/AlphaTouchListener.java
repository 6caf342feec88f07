/*
 * Dims a view to the given alpha while it is pressed and restores full opacity on release or
 * cancel; other actions such as moves leave alpha unchanged.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

//主要用来给具体view设置点击时透明的touch事件响应
public class AlphaTouchListener implements View.OnTouchListener {
    public float alpha = 1.0f;

    // @param alpha 透明度，0~1.0
    public AlphaTouchListener(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.setAlpha(alpha);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                v.setAlpha(1.0f);
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs.
        return false;
    }
}
