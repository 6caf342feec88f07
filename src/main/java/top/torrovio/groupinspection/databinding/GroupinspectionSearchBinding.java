/*
 * Keeps a typed, non-null reference to the one RecyclerView of a layout, which a subclass supplies
 * together with the binding component and local field count forwarded to ViewDataBinding.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupinspectionSearchBinding extends ViewDataBinding
{

    @NonNull
    public final RecyclerView recyclerView;

    public GroupinspectionSearchBinding(Object bindingComponent, View view, int localFieldCount,
                                           RecyclerView recyclerView)
    {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
