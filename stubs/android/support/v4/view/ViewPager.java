// Stands in for the support library class of the same name, which the served SmartRefreshLayout
// 2.0.5 AARs were built against: it hands on to the AndroidX class the app runs with.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
