/*
 * Holds typed references to the service-people list screen's search input, recycler view and root
 * linear layout, set once from the arguments after the base constructor receives the binding
 * component, root and observed-field count.
 */
package top.torrovio.dravelor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DravelorFragmentServicePeopleListBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * searchInput and the other two views are assigned by position, so callers must pass them in
     * this order.
     */
    public DravelorFragmentServicePeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, RecyclerView recyclerView, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
    }
}
