// Stands in for the support library class of the same name, which the served SmartRefreshLayout
// 2.0.5 AARs were built against: it hands on to the AndroidX class the app runs with.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
