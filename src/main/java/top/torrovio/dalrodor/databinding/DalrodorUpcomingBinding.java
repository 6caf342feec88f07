package top.torrovio.dalrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the to-do list layout: a refresh layout around the list.
 */
public abstract class DalrodorUpcomingBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout smartLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The refresh layout and the list arrive from slots 1 and 2 of the implementation's bindings
     * array. Keep this order in step with it.
     */
    public DalrodorUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SmartRefreshLayout smartLayout
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartLayout = smartLayout;
        this.recyclerView = recyclerView;
    }
}
