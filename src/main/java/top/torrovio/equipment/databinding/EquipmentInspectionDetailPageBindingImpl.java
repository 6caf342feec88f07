/*
 * Binds the inspection detail page to its view model by observing two LiveData values and writing
 * strings into seven TextViews. The constructor maps 45 slots, hands them to the base class with
 * two observed fields, clears the tags of the bound views and calls invalidateAll. setVariable and
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * zeroes those bits under the lock and recomputes just the texts whose inputs are marked, so
 * changes flow through flag bits before any view is touched.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.equipment.R;

public class EquipmentInspectionDetailPageBindingImpl extends EquipmentInspectionDetailPageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 44 are views found by id. Slots 1 to 7 hold the data-bound TextViews, which
        // have no entry here, and slot 0 is the root.
        sViewsWithIds.put(R.id.root_layout, 8);
        sViewsWithIds.put(R.id.equipment_name, 9);
        sViewsWithIds.put(R.id.equipment_textview2, 10);
        sViewsWithIds.put(R.id.refer_index, 11);
        sViewsWithIds.put(R.id.equipment_view, 12);
        sViewsWithIds.put(R.id.last_gray_band, 13);
        sViewsWithIds.put(R.id.last_group, 14);
        // The view with id plan_text lands in slot 15, which the constructor passes as
        // nextUserNameText, while the planText field comes from slot 5.
        sViewsWithIds.put(R.id.plan_text, 15);
        sViewsWithIds.put(R.id.plan_gray_band, 16);
        sViewsWithIds.put(R.id.plan_group, 17);
        sViewsWithIds.put(R.id.recycle_view_layout, 18);
        sViewsWithIds.put(R.id.recycle_view, 19);
        sViewsWithIds.put(R.id.gray_band_3, 20);
        sViewsWithIds.put(R.id.check_group, 21);
        sViewsWithIds.put(R.id.equipment_textview13, 22);
        sViewsWithIds.put(R.id.temp, 23);
        sViewsWithIds.put(R.id.equipment_textview14, 24);
        sViewsWithIds.put(R.id.voltage, 25);
        sViewsWithIds.put(R.id.equipment_textview15, 26);
        sViewsWithIds.put(R.id.current, 27);
        sViewsWithIds.put(R.id.water_kpa, 28);
        sViewsWithIds.put(R.id.waterPressure, 29);
        sViewsWithIds.put(R.id.gray_band_4, 30);
        sViewsWithIds.put(R.id.left, 31);
        sViewsWithIds.put(R.id.middle, 32);
        sViewsWithIds.put(R.id.right, 33);
        sViewsWithIds.put(R.id.divider, 34);
        sViewsWithIds.put(R.id.select_handler, 35);
        sViewsWithIds.put(R.id.jump, 36);
        sViewsWithIds.put(R.id.select_handler_divider, 37);
        sViewsWithIds.put(R.id.handler_group, 38);
        sViewsWithIds.put(R.id.des, 39);
        sViewsWithIds.put(R.id.des_self_divider, 40);
        sViewsWithIds.put(R.id.des_self, 41);
        sViewsWithIds.put(R.id.divider2, 42);
        sViewsWithIds.put(R.id.photo_picker, 43);
        sViewsWithIds.put(R.id.commit_btn, 44);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EquipmentInspectionDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 slots: the root at 0, seven bound TextViews at 1 to 7 and 37 id-mapped views at 8 to
        // 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }
    private EquipmentInspectionDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 tracks inspectionDetail and slot 1 tracks selectedTab,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (com.allen.library.SuperButton) bindings[44]
            , (top.torrovio.equipment.widget.LabelEditText) bindings[27]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[39]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[41]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[42]
            , (com.allen.library.SuperTextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (top.torrovio.equipment.widget.InspectionTextView) bindings[31]
            , (top.torrovio.equipment.widget.InspectionTextView) bindings[32]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (top.torrovio.weblib.TBSWebView) bindings[11]
            , (top.torrovio.equipment.widget.InspectionTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[35]
            , (android.view.View) bindings[37]
            , (top.torrovio.equipment.widget.LabelEditText) bindings[23]
            , (top.torrovio.equipment.widget.LabelEditText) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (top.torrovio.equipment.widget.LabelEditText) bindings[29]
            );
        // mapBindings has already used these tags to place the views in slots 1 to 7, so they are
        // cleared once the fields hold the views.
        this.checkOrMaintainTitle.setTag(null);
        this.lastTitleText.setTag(null);
        this.lastUserNameText.setTag(null);
        this.lastStatusText.setTag(null);
        this.dealTimeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.planText.setTag(null);
        this.planTimeText.setTag(null);
        setRootTag(root);
        // Runs after all fields are set; the 0x8 bit it sets makes the first executeBindings read
        // both LiveData values and fill every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass because the masks 0xd and 0xe both include
                // it.
                mDirtyFlags = 0x8L;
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
        // Id 36 is also the property id passed to notifyPropertyChanged. Setting bit 0x4 makes the
        // next pass re-read both LiveData fields from the new view model and re-register their
        // observers.
        if (36 == variableId) {
            this.mViewModel = (top.torrovio.equipment.viewmodel.InspectionDetailPageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the updateLiveDataRegistration calls, 0 for inspectionDetail and
            // 1 for selectedTab; any other slot returns false and causes no rebind.
            case 0 :
                androidx.lifecycle.MutableLiveData inspectionData = (androidx.lifecycle.MutableLiveData) object;
                return onInspectionChanged(fieldId);
            case 1 :
                androidx.lifecycle.MutableLiveData checkTypeData = (androidx.lifecycle.MutableLiveData) object;
                return onCheckTypeChanged(fieldId);
        }
        return false;
    }
    public final boolean onInspectionChanged(int fieldId) {
        // Field id 0 means the LiveData's own value changed. Only then is bit 0x1 set and true
        // returned, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckTypeChanged(int fieldId) {
        // Same rule as onInspectionChanged but for the selected tab; it sets bit 0x2, which
        // refreshes only the two title texts.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Read once into a local so a concurrent setVariable cannot swap the view model
            // halfway through this pass.
            top.torrovio.equipment.viewmodel.InspectionDetailPageViewModel viewModel = mViewModel;
            // Every value starts as null, 0 or false, and that is what a view receives when its
            // source is missing.
            androidx.lifecycle.LiveData<top.torrovio.equipment.entity.InspectionEntity> viewModelInspectionDetail = null;
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedTab = null;
            java.lang.String nextUserNameText = null;
            java.lang.String planTimeText = null;
            java.lang.String lastUserNameText = null;
            int viewModelSelectedTabGetValue = 0;
            java.lang.String checkOrMaintainTitleAndroidStringEquipmentCheckItemCheckOrMaintainTitleAndroidStringEquipmentMaintainItem = null;
            boolean viewModelSelectedTabGetValueInt1 = false;
            java.lang.String lastTitleTextAndroidStringEquipmentLastCheckLastTitleTextAndroidStringEquipmentLastMaintain = null;
            int viewModelSelectedTabGetValueInt1JavaLangInteger1 = 0;
            top.torrovio.equipment.entity.InspectionEntity.LastPlanInfoBean viewModelInspectionDetailNextPlanInfo = null;
            java.lang.String lastStatusText = null;
            java.lang.String dealTimeText = null;
            top.torrovio.equipment.entity.InspectionEntity viewModelInspectionDetailGetValue = null;
            top.torrovio.equipment.entity.InspectionEntity.LastPlanInfoBean viewModelInspectionDetailLastPlanInfo = null;

            // 0xf is any of the four bits. 0xd covers inspection detail, view model and full
            // rebind, and 0xe covers selected tab, view model and full rebind. Example: when only
            // the tab changed the flags are 0x2, so 0x2 & 0xd is 0 and the five plan texts are
            // left alone.
            if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.inspectionDetail
                        viewModelInspectionDetail = viewModel.inspectionDetail;
                    }
                    // Called even when viewModel is null, so a null LiveData removes the observer
                    // in slot 0 instead of leaving the old one attached.
                    updateLiveDataRegistration(0, viewModelInspectionDetail);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedTab
                        viewModelSelectedTab = viewModel.selectedTab;
                    }
                    updateLiveDataRegistration(1, viewModelSelectedTab);
                }


                if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.inspectionDetail.getValue()
                    viewModelInspectionDetailGetValue = ((viewModelInspectionDetail != null) ? viewModelInspectionDetail.getValue() : null);


                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelInspectionDetailGetValue != null) {
                            // read viewModel.inspectionDetail.getValue().nextPlanInfo
                            viewModelInspectionDetailNextPlanInfo = viewModelInspectionDetailGetValue.getNextPlanInfo();
                            // read viewModel.inspectionDetail.getValue().lastPlanInfo
                            viewModelInspectionDetailLastPlanInfo = viewModelInspectionDetailGetValue.getLastPlanInfo();
                        }
                    }


                    // Each plan info is checked separately: a missing nextPlanInfo leaves its two
                    // texts null, while lastPlanInfo's three can still be filled.
                    if (viewModelInspectionDetailNextPlanInfo != null) {
                        // read viewModel.inspectionDetail.getValue().nextPlanInfo.userName
                        nextUserNameText = viewModelInspectionDetailNextPlanInfo.getUserName();
                        // read viewModel.inspectionDetail.getValue().nextPlanInfo.planTimeAndSpeed
                        planTimeText = viewModelInspectionDetailNextPlanInfo.getPlanTimeAndSpeed();
                    }
                    if (viewModelInspectionDetailLastPlanInfo != null) {
                        // read viewModel.inspectionDetail.getValue().lastPlanInfo.dealTime
                        dealTimeText = viewModelInspectionDetailLastPlanInfo.getDealTime();
                        // read viewModel.inspectionDetail.getValue().lastPlanInfo.userName
                        lastUserNameText = viewModelInspectionDetailLastPlanInfo.getUserName();
                        // read viewModel.inspectionDetail.getValue().lastPlanInfo.statusName
                        lastStatusText = viewModelInspectionDetailLastPlanInfo.getStatusName();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.selectedTab.getValue()
                    viewModelSelectedTabGetValue = ViewDataBinding.safeUnbox(viewModelSelectedTab != null ? viewModelSelectedTab.getValue() : null);
                    // read viewModel.selectedTab.getValue() == 1
                    viewModelSelectedTabGetValueInt1JavaLangInteger1 = ((viewModelSelectedTabGetValue) == (1))?1:0;
                    // read viewModel.selectedTab.getValue() == 1
                    viewModelSelectedTabGetValueInt1 = (viewModelSelectedTabGetValue) == (1);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelSelectedTabGetValueInt1JavaLangInteger1 != 0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelSelectedTabGetValueInt1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // selected tab 1 shows the check titles, any other tab the maintain titles
                        checkOrMaintainTitleAndroidStringEquipmentCheckItemCheckOrMaintainTitleAndroidStringEquipmentMaintainItem = ((viewModelSelectedTabGetValueInt1JavaLangInteger1 != 0) ? (checkOrMaintainTitle.getResources().getString(R.string.equipment_check_item)) : (checkOrMaintainTitle.getResources().getString(R.string.equipment_maintain_item)));
                        // Both strings are loaded from the target view's own Resources, so they
                        // follow that view's current configuration and locale.
                        lastTitleTextAndroidStringEquipmentLastCheckLastTitleTextAndroidStringEquipmentLastMaintain = ((viewModelSelectedTabGetValueInt1) ? (lastTitleText.getResources().getString(R.string.equipment_last_check)) : (lastTitleText.getResources().getString(R.string.equipment_last_maintain)));
                }
            }
        // Views are written only after all values are computed, and each group only when its mask
        // matched, so a group whose inputs did not change keeps its text.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkOrMaintainTitle, checkOrMaintainTitleAndroidStringEquipmentCheckItemCheckOrMaintainTitleAndroidStringEquipmentMaintainItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastTitleText, lastTitleTextAndroidStringEquipmentLastCheckLastTitleTextAndroidStringEquipmentLastMaintain);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUserNameText, lastUserNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastStatusText, lastStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealTimeText, dealTimeText);
            // The planText field gets nextPlanInfo.planTimeAndSpeed and the planTimeText field
            // gets nextPlanInfo.userName; the view passed as nextUserNameText is not written in
            // this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planText, planTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planTimeText, nextUserNameText);
        }
    }
    // dirty flag
    // 0x1: inspection detail, 0x2: selected tab, 0x4: view model, 0x8: rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
