/*
 * Binds a detail screen that embeds the complaintservice_item layout as the complaintItem child
 * binding. It shows the view model's statusText LiveData in statusView and passes the view model
 * on to the child. Changes are recorded as bits in mDirtyFlags: 0x1 for a statusText value change,
 * 0x2 for a child binding change, 0x4 for a newly set view model and 0x8 for full invalidation.
 * executeBindings consumes these bits, refreshes only what they call for, then runs the child's
 * own bindings.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import top.torrovio.complaintservice.R;

public class ComplaintserviceDetailPageBindingImpl extends ComplaintserviceDetailPageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 slots cover the root and every bound view. The item layout is included inside the
        // view in slot 1, and its binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"complaintservice_item"},
            new int[] {3},
            new int[] {top.torrovio.complaintservice.R.layout.complaintservice_item});
        // Slots 4 to 12 are located by id. Slots 1 and 2 are bound views that are not listed in
        // this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_line_recycle, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.space_left, 7);
        sViewsWithIds.put(R.id.operate1, 8);
        sViewsWithIds.put(R.id.spacer, 9);
        sViewsWithIds.put(R.id.operate3, 10);
        sViewsWithIds.put(R.id.spacer2, 11);
        sViewsWithIds.put(R.id.space_right, 12);
    }

    public ComplaintserviceDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ComplaintserviceDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for statusText and slot 1 for the
        // embedded item.
        super(bindingComponent, root, 2
            , (top.torrovio.complaintservice.databinding.ComplaintserviceItemBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[11]
            , (top.torrovio.base.widget.timeline.TimeLineView) bindings[4]
            );
        this.itemContainer.setTag(null);
        this.statusView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating this binding also invalidates the embedded item, so both refresh together.
        complaintItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the embedded item counts as pending work here too.
        if (complaintItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The embedded item gets the same lifecycle owner, so any LiveData it observes follows
        // this screen's lifecycle.
        complaintItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 135 is accepted. It stores the view model, sets bit 0x4, notifies
        // listeners of the property and schedules a rebind. Any other id returns false.
        if (135 == variableId) {
            this.mViewModel = (top.torrovio.complaintservice.viewmodel.ComplaintDetailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(135);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the statusText LiveData and 1 is the embedded item. Returning true asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData<java.lang.String> liveData = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeLiveData(fieldId);
            case 1 :
                top.torrovio.complaintservice.databinding.ComplaintserviceItemBinding itemBinding = (top.torrovio.complaintservice.databinding.ComplaintserviceItemBinding) object;
                return onChangeItemBinding(fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveData(int fieldId) {
        // Only field id 0 sets the bit, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this run set
        // fresh bits for the next run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.complaintservice.viewmodel.ComplaintDetailViewModel viewModel = mViewModel;
        java.lang.String lStatusTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> lStatusText = null;

        // 0xd is 0x1 | 0x4 | 0x8. The text is re-read when statusText changed, when the view model
        // was replaced, or when everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.statusText
                    lStatusText = viewModel.statusText;
                }
                // Re-registers observer slot 0 on every pass, so a replaced view model's
                // statusText is watched instead of the old one. With no view model, the slot
                // receives null.
                updateLiveDataRegistration(0, lStatusText);


                if (lStatusText != null) {
                    // read viewModel.statusText.getValue()
                    lStatusTextGetValue = lStatusText.getValue();
                }
        }
        // 0xc is 0x4 | 0x8, so a statusText-only change (flags 0x1) skips this block, because 0x1
        // & 0xc is 0.
        if ((dirtyFlags & 0xcL) != 0) {

            this.complaintItem.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, or no statusText, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, lStatusTextGetValue);
        }
        // Runs the embedded item's pending bindings after this binding's own. This also covers a
        // 0x2-only change, which touches nothing above.
        executeBindingsOn(complaintItem);
    }
    /**
     * All bits are set at first, until the constructor's invalidateAll resets the field to 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
