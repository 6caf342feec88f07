// Stands in for the support library class of the same name, which the served SmartRefreshLayout
// 2.0.5 AARs were built against: it hands on to the AndroidX class the app runs with.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
