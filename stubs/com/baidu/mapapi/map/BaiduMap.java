// Stand-in for the Baidu map SDK's BaiduMap: no tiles are drawn; it keeps the map status, the
// markers and the listeners, and reports status changes and touches as the SDK does, on the main
// thread.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Reasons given to onMapStatusChangeStart: a drag, or a move the app asked for. */
    static final int REASON_GESTURE = 1;
    static final int REASON_DEVELOPER_ANIMATION = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<MarkerOptions> markers = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();
    private OnMapStatusChangeListener statusListener;
    private OnMapTouchListener touchListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;
    private boolean myLocationEnabled;

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
    }

    /** Moves to the status at once and reports start, change and finish after this call returns. */
    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus target = update.status;
        handler.post(() -> {
            notifyStart(REASON_DEVELOPER_ANIMATION);
            status = target;
            if (statusListener != null) {
                statusListener.onMapStatusChange(status);
                statusListener.onMapStatusChangeFinish(status);
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    void onLoaded() {
        loaded = true;
        if (loadedCallback != null) {
            loadedCallback.onMapLoaded();
        }
    }

    /** A drag: the touch listener sees each event; a move pans the centre by the pixels dragged. */
    void onTouch(MotionEvent event, float dx, float dy) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        // Only one-finger drags pan the map here; pinch and double-tap zoom, which the SDK
        // handles, change nothing.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                notifyStart(REASON_GESTURE);
                break;
            case MotionEvent.ACTION_MOVE:
                // Web-Mercator scale near the centre: 256 px span 360 degrees at zoom 0.
                double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, status.zoom));
                double lat = status.target.latitude + dy * degreesPerPixel * Math.cos(Math.toRadians(status.target.latitude));
                double lng = status.target.longitude - dx * degreesPerPixel;
                lat = Math.max(-85, Math.min(85, lat));
                status = new MapStatus.Builder().target(new LatLng(lat, lng)).zoom(status.zoom).build();
                if (statusListener != null) {
                    statusListener.onMapStatusChange(status);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (statusListener != null) {
                    statusListener.onMapStatusChangeFinish(status);
                }
                break;
            default:
                break;
        }
    }

    private void notifyStart(int reason) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, reason);
        }
    }
}
