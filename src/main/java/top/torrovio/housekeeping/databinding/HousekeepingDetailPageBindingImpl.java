/*
 * Concrete binding for the detail page. It maps the root, an inner content layout, the included
 * list-item binding and six id'd views. It then tracks three dirty flags: list item changed (0x1),
 * view model changed (0x2) and invalidate-all (0x4). executeBindings pushes the current view model
 * into the child when 0x2 or 0x4 is set, then runs the child's pending bindings. Invalidation, the
 * pending check and the lifecycle owner are all passed down to the child as well.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import top.torrovio.housekeeping.R;

public class HousekeepingDetailPageBindingImpl extends HousekeepingDetailPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots: root 0, content layout 1, included list item 2, ids 3 to 8. setIncludes(1,
        // ...) says the include sits inside slot 1's view and its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"housekeeping_list_item"},
                new int[]{2},
                new int[]{R.layout.housekeeping_list_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_line_recycle, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.operate1, 6);
        sViewsWithIds.put(R.id.spacer, 7);
        sViewsWithIds.put(R.id.operate2, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public HousekeepingDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must equal the size given to sIncludes and cover the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HousekeepingDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single local field, id 0, that onFieldChange handles for
        // the list item.
        super(bindingComponent, root, 1
                , (top.torrovio.housekeeping.databinding.HousekeepingListItemBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Space) bindings[7]
                , (top.torrovio.base.widget.timeline.TimeLineView) bindings[3]
        );
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Only the root and the content layout have their tags cleared. The included layout's
        // views belong to the child binding.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 also passes the 0x6 test in executeBindings. The first pass after construction
            // therefore calls setViewModel on the child, with null if no model has been set yet.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well; otherwise its views would keep their values until it is
        // invalidated separately.
        listItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child rebind counts as pending here too, so this returns true even when the
        // parent's own flags are 0.
        if (listItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 42 is the view model. Setting it raises flag 0x2, notifies listeners of property 42
        // and requests a rebind. The next executeBindings then hands the new model to listItem.
        if (42 == variableId) {
            this.mViewModel = (top.torrovio.housekeeping.viewmodel.KeepingDetailPageViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included list-item binding. Any other id falls through and returns
        // false, so no rebind is marked.
        switch (localFieldId) {
            case 0:
                top.torrovio.housekeeping.databinding.HousekeepingListItemBinding listItemBinding = (top.torrovio.housekeeping.databinding.HousekeepingListItemBinding) object;
                return onChangeListItem(fieldId);
        }
        return false;
    }

    public final boolean onChangeListItem(int fieldId) {
        // Only field id 0 marks flag 0x1, and returning true asks for a rebind. 0x1 lies outside
        // the 0x6 mask, so on its own it re-runs the child's bindings without calling setViewModel
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding shares this page's lifecycle.
        listItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that arrives during the pass
            // then sets fresh flags for the next rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.housekeeping.viewmodel.KeepingDetailPageViewModel viewModel = mViewModel;

        // 0x6 covers view model (0x2) and invalidate-all (0x4). For example, flags of 0x1 alone
        // skip setViewModel, while 0x2, 0x4 or 0x7 run it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.listItem.setViewModel(viewModel);
        }
        // Runs the child's pending bindings in this same pass, whichever flags were set.
        executeBindingsOn(listItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
