/*
 * Concrete binding for the layout: a five-slot view array is filled from the layout, the root
 * ConstraintLayout is kept from slot 0, and the other four slots go to the parent class. It binds
 * no data; a dirty flag only marks whether a rebind is pending, and setVariable accepts only id
 * 68.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.viewmodel.ProblemViewModel;

public class GroupinspectionProblemBindingImpl extends GroupinspectionProblemBinding
{

    /**
     * Ids map to slots 1 to 4; the tab strip is slot 1 even though the parent constructor takes
     * the text view first.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pagerslidingtabstrip, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.smart_layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public GroupinspectionProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Five slots: the root plus four mapped ids, up to bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GroupinspectionProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Passed as slots 2, 1, 4, 3 to match the parent's parameter order of text view, tab
        // strip, list, refresh layout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Always 0x2 after this call, regardless of earlier flags.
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
        // Other ids return false.
        if (68 == variableId)
        {
            // the view model is only type-checked, nothing is bound to it
            ProblemViewModel viewModel = (ProblemViewModel) variable;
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
            // Zeroing the flags is the whole rebind; hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
