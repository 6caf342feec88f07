/*
 * Holds typed references to the problem-list screen's recycler view, root linear layout, refresh
 * container and title bar. A subclass locates these views and passes them in. The base constructor
 * first receives the binding component, the root and the observed-field count, and then each field
 * is set once.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;

public abstract class DravelorFragmentProblemListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final NavigatorTitleBar titleBar;

    public DravelorFragmentProblemListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleView, LinearLayout linearLayout, SmartRefreshLayout smartLayout, NavigatorTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.linearLayout = linearLayout;
        this.smartLayout = smartLayout;
        this.titleBar = titleBar;
    }
}
