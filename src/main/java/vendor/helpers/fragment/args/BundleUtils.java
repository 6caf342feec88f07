package vendor.helpers.fragment.args;

import android.os.Bundle;

/** Page arguments. */
public final class BundleUtils {

    /**
     * Only static helpers, so no instances.
     */
    private BundleUtils() {
    }

    /** Arguments holding one int under the key. */
    public static Bundle createIntBundle(String key, int value) {
        // A new Bundle on each call, so callers never share one.
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}
