/*
 * Adapts the Baidu location SDK's abstract listener to the one-method LocationListener, passing
 * each received location straight to the wrapped listener.
 */
package picker.decor;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import location.listeners.LocationListener;

public class LocationForwarder extends BDAbstractLocationListener {

    public LocationListener listener;

    public LocationForwarder(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The listener field is public and can be reassigned; while it is null, received locations
        // are dropped.
        if (listener != null) {
            listener.onLocation(bdLocation);
        }
    }
}
