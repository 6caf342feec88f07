// Stand-in for the Baidu map SDK's MapView: a blank view (no tiles, no scale or zoom controls)
// that holds a BaiduMap, tells it when it is laid out, and hands it drags.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();
    private float lastX;
    private float lastY;
    private Point zoomControlsPosition;
    private boolean loadPosted;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty: with no map engine there is nothing to resume, pause or free, unlike the SDK's view.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** There is no scale bar: it takes no room. */
    public int getScaleControlViewHeight() {
        return 0;
    }

    public int getScaleControlViewWidth() {
        return 0;
    }

    /** There are no zoom buttons: the position is only kept. */
    public void setZoomControlsPosition(Point point) {
        zoomControlsPosition = point;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loadPosted) {
            loadPosted = true;
            post(map::onLoaded);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = 0;
        float dy = 0;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dx = event.getX() - lastX;
            dy = event.getY() - lastY;
        }
        lastX = event.getX();
        lastY = event.getY();
        map.onTouch(event, dx, dy);
        return true;
    }
}
