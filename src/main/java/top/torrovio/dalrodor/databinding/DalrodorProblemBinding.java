/*
 * Holds the problem screen's views: a header text, a tab strip, a RecyclerView and a
 * SmartRefreshLayout. Every view argument of the constructor is stored in the field of the same
 * name, and none is reassigned afterwards.
 */
package top.torrovio.dalrodor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class DalrodorProblemBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;
    @NonNull
    public final PagerSlidingTabStrip tabStrip;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Views are taken in the order header, tab strip, list, refresh layout; a subclass must pass
     * them in exactly that order.
     */
    public DalrodorProblemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerText, PagerSlidingTabStrip tabStrip, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.tabStrip = tabStrip;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
