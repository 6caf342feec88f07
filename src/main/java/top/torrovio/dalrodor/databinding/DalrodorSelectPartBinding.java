package top.torrovio.dalrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the part picker, whose list is the root view.
 */
public abstract class DalrodorSelectPartBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The root view is itself the RecyclerView, so the implementation passes slot 0 of its
     * bindings array here.
     */
    public DalrodorSelectPartBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
