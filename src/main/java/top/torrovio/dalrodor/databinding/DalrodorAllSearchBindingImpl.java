/*
 * Concrete binding for the search form layout. The static table gives each child view with an id a
 * slot in the array that mapBindings fills from the inflated view tree. The private constructor
 * passes those slots to the parent's fields. mDirtyFlags drives the ViewDataBinding rebind cycle,
 * but executeBindings only clears it, so no view is updated from a variable.
 */
package top.torrovio.dalrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.dalrodor.R;

public class DalrodorAllSearchBindingImpl extends DalrodorAllSearchBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root LinearLayout, so views with ids start at slot 1. That is
        // why mapBindings below is asked for 4 slots: three ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.community, 1);
        sViewsWithIds.put(R.id.part, 2);
        sViewsWithIds.put(R.id.determine_btn, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DalrodorAllSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the view array indexed by the slots in the table; the private
        // constructor then casts each slot to its field's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DalrodorAllSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the community input, slot 3 the button and slot 2 the part input. Arguments
        // follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.allen.library.SuperButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view after the root's own tag is cleared.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind immediately after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 86 is accepted; any other id returns false. The value is cast, so an
        // object that is not a BaseViewModel throws ClassCastException, while null passes the
        // cast.
        if (86 == variableId) {
            BaseViewModel viewModel = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
