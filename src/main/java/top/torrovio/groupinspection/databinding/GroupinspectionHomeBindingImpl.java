/*
 * Concrete binding for a layout whose root is itself the list view: no id table is needed, since
 * the one view sits in slot 0. It binds no data; invalidateAll marks a rebind pending and
 * executeBindings clears that mark. setVariable accepts only id 30.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.groupinspection.viewmodel.HomeViewModel;

public class GroupinspectionHomeBindingImpl extends GroupinspectionHomeBinding
{

    public GroupinspectionHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Size 1 with a null id map yields a one-slot array holding just the root, which the next
        // constructor casts to a RecyclerView; the root must therefore be a RecyclerView or the
        // cast fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private GroupinspectionHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Sets exactly 0x2 whatever the prior state, so hasPendingBindings returns true until
            // executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (30 == variableId)
        {
            // the view model is only type-checked, nothing is bound to it
            HomeViewModel viewModel = (HomeViewModel) variable;
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
