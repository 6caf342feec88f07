package o.a.a.location;

import android.app.Application;
import android.content.Context;

import com.baidu.location.BDLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import picker.decor.LocationForwarder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationHelperTest {

    @After
    public void clearSetting() {
        // The location source reads this property. Clearing it keeps a fix from carrying over into
        // later tests.
        System.clearProperty("baidu.location");
    }

    @Test
    public void startedHelperForwardsFixesEveryScanSpanUntilStopped() {
        // Format is latitude,longitude,city.
        System.setProperty("baidu.location", "36.6512,117.1201,济南市");
        Context context = RuntimeEnvironment.getApplication();
        LocationHelper helper = new LocationHelper(context);
        List<BDLocation> fixes = new ArrayList<>();
        LocationForwarder forwarder = new LocationForwarder(fixes::add);
        // The listener goes on the shared static client, so it is taken off again at the end.
        LocationHelper.locationClient.registerLocationListener(forwarder);

        helper.startLocation();
        shadowOf(getMainLooper()).idle();
        // Starting gives one fix as soon as the main looper runs.
        assertEquals(1, fixes.size());
        assertEquals(36.6512, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(117.1201, fixes.get(0).getLongitude(), 1e-9);
        assertEquals("济南市", fixes.get(0).getCity());

        // The helper asks for a fix every 3000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, fixes.size());

        helper.stopLocation();
        // 9000 ms is three scan spans, and no fix may arrive once stopped.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals(2, fixes.size());
        LocationHelper.locationClient.unRegisterLocationListener(forwarder);
    }
}
