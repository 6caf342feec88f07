/*
 * Declares the MHouseCenter layout binding. It exposes the search input, the PagerSlidingTabStrip,
 * the recycler view and the SmartRefreshLayout around it as public fields for callers. The
 * subclass supplies each view from the slots it finds in the layout.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;

public abstract class RentalandsalescenterMHouseCenterBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final PagerSlidingTabStrip tabStrip;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The parameters do not follow slot order: the subclass passes slots 2, 3, 6, 1, 4 and 5 in
     * this order, so each position must keep its matching cast.
     */
    public RentalandsalescenterMHouseCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchInput, PagerSlidingTabStrip tabStrip, RecyclerView recyclerView, LinearLayout rentalandsalescenterLinearlayout
        , View rentalandsalescenterView37, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.tabStrip = tabStrip;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
