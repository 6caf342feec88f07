/*
 * Callback that receives one Baidu location result per call.
 */
package location.listeners;

import com.baidu.location.BDLocation;

@FunctionalInterface
public interface LocationListener {
    void onLocation(BDLocation location);
}
