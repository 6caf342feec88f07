/*
 * Abstract binding for a tabbed, refreshable list: it holds a PagerSlidingTabStrip, a
 * SmartRefreshLayout and a RecyclerView. A subclass passes these in after mapping the layout. All
 * three fields are final and annotated non-null, so they are fixed for the life of the binding.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class FeatureTroubleshootBinding extends ViewDataBinding {

    @NonNull
    public final PagerSlidingTabStrip pagerSlidingTabStrip;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * The order is tab strip, list, refresh layout, and callers must cast their mapped views to
     * match it.
     */
    public FeatureTroubleshootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PagerSlidingTabStrip pagerSlidingTabStrip, RecyclerView recyclerView
        , SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerSlidingTabStrip = pagerSlidingTabStrip;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }
}
