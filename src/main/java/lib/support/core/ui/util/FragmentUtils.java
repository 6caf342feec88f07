package lib.support.core.ui.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Fragment look-ups of the app's screens. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** The fragment of this class the manager holds, or null. */
    public static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        // The first match in getFragments order is returned; later fragments of the same class are
        // never reached.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
