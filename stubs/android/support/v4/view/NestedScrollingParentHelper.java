// Stands in for the support library class of the same name, which the served SmartRefreshLayout
// 2.0.5 AARs were built against: it hands on to the AndroidX class the app runs with.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
