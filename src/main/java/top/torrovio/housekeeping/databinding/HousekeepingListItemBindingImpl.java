/*
 * Binds one list row layout to a KeepingDetailPageViewModel. The constructor collects 28 views
 * through mapBindings, hands them to the superclass and marks everything dirty. Setting the view
 * model, or a change in its detailLiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads the ProcessDetailEntity currently held
 * by the LiveData, and writes its code, contact name, apply time, created date and service type
 * name into five TextViews. mDirtyFlags is shared by these paths, and each read and write of it in
 * these methods happens while synchronized on this.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.R;

public class HousekeepingListItemBindingImpl extends HousekeepingListItemBinding {

    /**
     * Maps layout view ids to their slot in the bindings array for views that carry no binding
     * expression. Slots 0 to 5 are absent here because those views are located through their view
     * tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_code, 6);
        sViewsWithIds.put(R.id.item_status, 7);
        sViewsWithIds.put(R.id.item_divider, 8);
        sViewsWithIds.put(R.id.item_avatar, 9);
        sViewsWithIds.put(R.id.guide_line, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.item_home_icon, 12);
        sViewsWithIds.put(R.id.item_home_name, 13);
        sViewsWithIds.put(R.id.item_pre_time, 14);
        sViewsWithIds.put(R.id.item_order_time, 15);
        sViewsWithIds.put(R.id.item_space, 16);
        sViewsWithIds.put(R.id.divider3, 17);
        sViewsWithIds.put(R.id.receipt_title, 18);
        sViewsWithIds.put(R.id.receipt_reason, 19);
        sViewsWithIds.put(R.id.receipt_group, 20);
        sViewsWithIds.put(R.id.divider2, 21);
        sViewsWithIds.put(R.id.my_evaluation, 22);
        sViewsWithIds.put(R.id.star_view, 23);
        sViewsWithIds.put(R.id.name, 24);
        sViewsWithIds.put(R.id.evaluation_content, 25);
        sViewsWithIds.put(R.id.bottom_space, 26);
        sViewsWithIds.put(R.id.comment_star_group, 27);
    }

    /**
     * mapBindings walks the view tree under root once and returns an array of 28 slots, indexes 0
     * to 27, which is the highest index in sViewsWithIds plus one; a larger index in the map would
     * fall out of range.
     */
    public HousekeepingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views in the exact order of the superclass
     * constructor's parameters. The 1 is the number of observed fields, slot 0 being
     * detailLiveData. A slot whose view has a different type fails here with ClassCastException.
     */
    private HousekeepingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[16]
            , (top.torrovio.foundation.widget.TagTextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (top.torrovio.foundation.widget.ViewStarShowOnly) bindings[23]
            );
        // Clears the tags that mapBindings relied on to locate the bound views at indexes 0 to 5.
        this.itemCodeValue.setTag(null);
        this.itemContactName.setTag(null);
        this.itemOrderTimeValue.setTag(null);
        this.itemPreTimeValue.setTag(null);
        this.itemServiceType.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Field initializers ran right after the super call and left mDirtyFlags at all ones.
        // invalidateAll narrows it to 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 117 is the BR id of the view model variable
        if (117 == variableId) {
            setViewModel((top.torrovio.housekeeping.viewmodel.KeepingDetailPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable top.torrovio.housekeeping.viewmodel.KeepingDetailPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that variable 117 changed, then asks for a rebind.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                return onLiveDataChanged(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0x1 and returns true, which asks for a rebind. Other ids leave the
     * flags untouched and return false.
     */
    public final boolean onLiveDataChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.base.entity.ProcessDetailEntity viewModelDetailValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDetailContactName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDetailApplyTimeStr = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDetailCode = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDetailCtDateStr = null;

        androidx.lifecycle.LiveData<top.torrovio.base.entity.ProcessDetailEntity> ViewModelDetail = null;
        top.torrovio.housekeeping.viewmodel.KeepingDetailPageViewModel ViewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDetailServiceTypeName = null;

        // Any of the three bits triggers a full read. For example, flags 0x1 after a LiveData
        // change give 0x1 & 0x7 = 1, so the registration is refreshed and all five strings are
        // read again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                ViewModelDetail = ViewModel.detailLiveData;
            }
            // Called even when ViewModelDetail is null. Switching to another model, or to null,
            // then moves or removes the observer on slot 0 instead of leaving the old LiveData
            // watched.
            updateLiveDataRegistration(0, ViewModelDetail);

            if (ViewModelDetail != null) {
                viewModelDetailValue = ViewModelDetail.getValue();
            }
            // A null model, a null LiveData or a null current value leaves all five strings null.
            if (viewModelDetailValue != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelDetailCode = viewModelDetailValue.getCode();
                androidxDatabindingViewDataBindingSafeUnboxViewModelDetailContactName = viewModelDetailValue.getContactName();
                androidxDatabindingViewDataBindingSafeUnboxViewModelDetailApplyTimeStr = viewModelDetailValue.getApplyTimeStr();
                androidxDatabindingViewDataBindingSafeUnboxViewModelDetailCtDateStr = viewModelDetailValue.getCtDateStr();
                androidxDatabindingViewDataBindingSafeUnboxViewModelDetailServiceTypeName = viewModelDetailValue.getServiceTypeName();
            }
        }
        // Uses the same mask as the read, so the texts are written exactly when they were read;
        // null strings clear the TextViews.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCodeValue, androidxDatabindingViewDataBindingSafeUnboxViewModelDetailCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemContactName, androidxDatabindingViewDataBindingSafeUnboxViewModelDetailContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderTimeValue, androidxDatabindingViewDataBindingSafeUnboxViewModelDetailCtDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPreTimeValue, androidxDatabindingViewDataBindingSafeUnboxViewModelDetailApplyTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemServiceType, androidxDatabindingViewDataBindingSafeUnboxViewModelDetailServiceTypeName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    */
}
