/*
 * Exposes the layout's single RecyclerView, which is also its root view, as a typed field set once
 * at construction.
 */
package top.torrovio.dalrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DalrodorHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public DalrodorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
