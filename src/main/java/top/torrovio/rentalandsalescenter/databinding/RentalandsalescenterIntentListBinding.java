/*
 * Holds the views of a list layout, a RecyclerView inside a SmartRefreshLayout, as public fields.
 * The subclass supplies both views from the slots it finds when mapping the layout.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RentalandsalescenterIntentListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
     */
    public RentalandsalescenterIntentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
