// Stands in for the support library class of the same name, which the served SmartRefreshLayout
// 2.0.5 AARs were built against: it hands on to the AndroidX class the app runs with.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public interface OnOffsetChangedListener extends com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    }

    /**
     * Unlike the support class: no (Context, AttributeSet) constructor.
     */
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }
}
