/*
 * Keeps a typed, non-null reference to the single RecyclerView of a layout, handed in by a
 * subclass along with the binding component and local field count that go to ViewDataBinding.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupinspectionHomeBinding extends ViewDataBinding
{

    @NonNull
    public final RecyclerView recyclerView;

    public GroupinspectionHomeBinding(Object bindingComponent, View view, int localFieldCount,
                                         RecyclerView recyclerView)
    {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
