/*
 * Fills DalrodorNewInspectionBinding from the inflated layout. The static table gives the five
 * titles, four type images and the RecyclerView slots 1 through 10. mapBindings builds an
 * eleven-slot array with the root ConstraintLayout in slot 0, and the private constructor forwards
 * the slots by position. mDirtyFlags is set on invalidate, reported by hasPendingBindings and
 * cleared by executeBindings.
 */
package top.torrovio.dalrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.viewmodel.NewInspectionViewModel;

public class DalrodorNewInspectionBindingImpl extends DalrodorNewInspectionBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Titles and images alternate in the table, so titles take the odd slots 1 to 9 and type
        // images the even slots 2 to 8. The RecyclerView comes last, in slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.type_image_1, 2);
        sViewsWithIds.put(R.id.title2, 3);
        sViewsWithIds.put(R.id.type_image_2, 4);
        sViewsWithIds.put(R.id.title3, 5);
        sViewsWithIds.put(R.id.type_image_3, 6);
        sViewsWithIds.put(R.id.title4, 7);
        sViewsWithIds.put(R.id.type_image_4, 8);
        sViewsWithIds.put(R.id.title5, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DalrodorNewInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DalrodorNewInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView in slot 10 goes first because the parent lists it first. Titles follow
        // as slots 1, 3, 5, 7 and 9, and images as 2, 4, 6 and 8, so image n comes from slot 2n;
        // for example, type_image_3 comes from slot 6.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 56 is accepted. The value is cast to NewInspectionViewModel, and other ids
        // return false.
        if (56 == variableId) {
            NewInspectionViewModel viewModel = (NewInspectionViewModel) variable;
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
