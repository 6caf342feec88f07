package top.torrovio.dalrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the to-do search layout: the list of buildings and their rooms.
 */
public abstract class DalrodorSearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The list view arrives from slot 1 of the implementation's bindings array and is assigned
     * once here.
     */
    public DalrodorSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
