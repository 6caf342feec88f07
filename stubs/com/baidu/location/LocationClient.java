// Stand-in for the Baidu location SDK's LocationClient: no positioning here. The place comes from
// the system property "baidu.location", "latitude,longitude[,city]" (e.g.
// "36.6512,117.1201,济南市"); without it each fix reports TypeServerError. Fixes go to the
// registered listeners on the main thread, at start and then every scan span (1000 ms or more)
// until stop.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String SETTING = "baidu.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable deliver = this::deliver;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private void deliver() {
        if (!started) {
            return;
        }
        BDLocation location = fromSetting();
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(deliver, option.scanSpan);
        }
    }

    static BDLocation fromSetting() {
        String setting = System.getProperty(SETTING, "");
        String[] parts = setting.split(",", 3);
        if (parts.length >= 2) {
            try {
                double latitude = Double.parseDouble(parts[0].trim());
                double longitude = Double.parseDouble(parts[1].trim());
                String city = parts.length > 2 ? parts[2].trim() : null;
                return new BDLocation(BDLocation.TypeGpsLocation, latitude, longitude, city);
            } catch (NumberFormatException ignored) {
                // Falls through to the error fix below.
            }
        }
        return new BDLocation(BDLocation.TypeServerError, 4.9E-324, 4.9E-324, null);
    }
}
