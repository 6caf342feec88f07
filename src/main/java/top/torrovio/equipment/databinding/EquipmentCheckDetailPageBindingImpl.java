/*
 * Binds the check detail page layout to CheckDetailPageViewModel through two LiveData fields,
 * dealStatus and detail. setVariable and onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears the bits, computes the title from dealStatus and
 * the formatted texts and visibilities from the detail entity, and writes only the views whose
 * inputs changed. Bit 0x1 tracks dealStatus, 0x2 detail, 0x4 the view model and 0x8 a full
 * refresh.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.equipment.R;

public class EquipmentCheckDetailPageBindingImpl extends EquipmentCheckDetailPageBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views without binding expressions are listed here by id and placed in array slots 10 to 16;
    // slots 1 to 9 hold the bound text views, which mapBindings finds through their binding tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.gray_band, 10);
    sViewsWithIds.put(R.id.recycle_view_layout, 11);
    sViewsWithIds.put(R.id.recycle_view, 12);
    sViewsWithIds.put(R.id.gray_band_2, 13);
    sViewsWithIds.put(R.id.des, 14);
    sViewsWithIds.put(R.id.divider, 15);
    sViewsWithIds.put(R.id.ninegridlayout, 16);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public EquipmentCheckDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots: the root layout at 0 plus the sixteen views at 1 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private EquipmentCheckDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are reserved for observed LiveData: slot 0 for dealStatus and slot 1 for
    // detail, matching onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[13]
        , (top.torrovio.base.widget.NineGridView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags that were used to find the bound views, leaving each view's tag free once
    // mapping is done.
    this.titleView.setTag(null);
    this.dealView.setTag(null);
    this.exceptionView.setTag(null);
    this.electricityView.setTag(null);
    this.dealTimeView.setTag(null);
    this.userNameView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.temperatureView.setTag(null);
    this.voltageView.setTag(null);
    this.waterPressureView.setTag(null);
    setRootTag(root);
    // Starts with the full-refresh bit so the first executeBindings fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 falls inside both section masks, 0xd and 0xe, so a full refresh recomputes the
        // title and all detail texts.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including bits set by onFieldChange before a pass, counts as pending work.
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
    // Variable id 13 is the view model. Bit 0x4 belongs to both masks, so a new model re-registers
    // both LiveData fields and refreshes every bound view.
    if (13 == variableId) {
      this.mViewModel = (top.torrovio.equipment.viewmodel.CheckDetailPageViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by registration slot: slot 0 is dealStatus and slot 1 is detail; any other slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        androidx.lifecycle.MutableLiveData viewModelDealStatus = (androidx.lifecycle.MutableLiveData) object;
        return onChangeViewModelDealStatus(fieldId);
      case 1 :
        androidx.lifecycle.MutableLiveData viewModelDetail = (androidx.lifecycle.MutableLiveData) object;
        return onChangeViewModelDetail(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelDealStatus(int fieldId) {
    // Field id 0 is a change of the LiveData value; it marks the dealStatus bit 0x1, which only
    // the title section reads.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelDetail(int fieldId) {
    // Marks bit 0x2, which only the detail section reads, so a detail change leaves the title
    // alone.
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
    // Takes a snapshot of the flags and clears them under the lock; bits set by a change during
    // this pass wait for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelDetailGetElectricityString = null;
    java.lang.String viewModelDetailGetDealResult = null;
    java.lang.String viewModelDetailGetVoltage = null;
    java.lang.String viewModelDetailGetExceptionDescription = null;
    boolean viewModelDealStatusInteger1 = false;
    top.torrovio.equipment.entity.CheckHistoryDetailEntity viewModelDetailGetValue = null;
    java.lang.String viewModelDetailGetDealTime = null;
    java.lang.String viewModelDetailGetUserName = null;
    java.lang.String viewModelDetailGetTemperature = null;
    // The view model field is read once into a local, so the whole pass works on one model even if
    // setVariable runs meanwhile.
    top.torrovio.equipment.viewmodel.CheckDetailPageViewModel viewModel = mViewModel;
    java.lang.String viewModelVoltageViewResourcesGetStringEquipmentVoltageViewModelDetailGetVoltage = null;
    androidx.lifecycle.LiveData<top.torrovio.equipment.entity.CheckHistoryDetailEntity> viewModelDetail = null;
    java.lang.String viewModelDeviceCheckPageTitleViewModelDealStatusInteger1View2EquipmentItemViewModelDeviceCheckPageEquipment1 = null;
    java.lang.String viewModelExceptionViewResourcesGetStringEquipmentExceptionViewModelDetailGetExceptionDescription = null;
    java.lang.String viewModelTemperatureViewResourcesGetStringEquipmentTemperatureViewModelDetailGetTemperature = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelDealStatus = null;
    java.lang.String viewModelWaterPressureViewResourcesGetStringEquipmentWaterPressureViewModelDetailGetWaterPressure = null;
    java.lang.String viewModelDetailGetWaterPressure = null;
    int viewModelDetailGetExceptionDescriptionViewGONEViewVISIBLE = 0;
    java.lang.String viewModelElectricityViewResourcesGetStringEquipmentElectricityViewModelDetailGetElectricity = null;
    int viewModelDetailGetDealResultViewGONEViewVISIBLE = 0;
    java.lang.Integer viewModelDealStatusGetValue = null;
    java.lang.String viewModelDealViewResourcesGetStringEquipmentDealViewModelDetailGetDealResult = null;
    boolean viewModelDetailGetDealResultTextUtilsIsEmptyViewModelDetailGetDealResult = false;
    boolean viewModelDetailGetExceptionDescriptionTextUtilsIsEmptyViewModelDetailGetExceptionDescription = false;

    // Mask 0xd is dealStatus, view model or full refresh (0x1|0x4|0x8); mask 0xe is detail, view
    // model or full refresh (0x2|0x4|0x8).
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.dealStatus
                    viewModelDealStatus = viewModel.dealStatus;
                }
                // Observes the current dealStatus in slot 0, or drops the observation when the
                // view model is null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelDealStatus);

                if (viewModelDealStatus != null) {
                    // read viewModel.dealStatus.getValue()
                    viewModelDealStatusGetValue = viewModelDealStatus.getValue();
                }

                // read viewModel.dealStatus.getValue() == 1
                viewModelDealStatusInteger1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDealStatusGetValue) == 1;
            // safeUnbox maps a null value to 0. A dealStatus of 1 gives the equipment_check_item
            // title, while 0, 2 or null give equipment_maintain_item.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelDealStatusInteger1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.dealStatus.getValue() == 1 ? @string/equipment_check_item : @string/equipment_maintain_item
                viewModelDeviceCheckPageTitleViewModelDealStatusInteger1View2EquipmentItemViewModelDeviceCheckPageEquipment1 = viewModelDealStatusInteger1 ? this.titleView.getResources().getString(R.string.equipment_check_item) : this.titleView.getResources().getString(R.string.equipment_maintain_item);
        }
        // Detail section: runs for a detail change, a new view model or a full refresh, but not
        // for a dealStatus change alone.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.detail;
                }
                // Same as slot 0 but for detail in slot 1; a null view model or LiveData value
                // leaves every detail field null.
                updateLiveDataRegistration(1, viewModelDetail);

                if (viewModelDetail != null) {
                    // read viewModel.detail.getValue()
                    viewModelDetailGetValue = viewModelDetail.getValue();
                }

                // With a null detail entity all eight fields stay null, and they are still passed
                // to the format strings and setText below.
                if (viewModelDetailGetValue != null) {
                    viewModelDetailGetElectricityString = viewModelDetailGetValue.getElectricity();
                    viewModelDetailGetDealResult = viewModelDetailGetValue.getDealResult();
                    viewModelDetailGetVoltage = viewModelDetailGetValue.getVoltage();
                    viewModelDetailGetExceptionDescription = viewModelDetailGetValue.getExceptionDescription();
                    viewModelDetailGetDealTime = viewModelDetailGetValue.getDealTime();
                    viewModelDetailGetUserName = viewModelDetailGetValue.getUserName();
                    viewModelDetailGetTemperature = viewModelDetailGetValue.getTemperature();
                    viewModelDetailGetWaterPressure = viewModelDetailGetValue.getWaterPressure();
                }

                // Each reading is inserted into its own string resource with String.format, using
                // the resources of the view that will show it.
                viewModelElectricityViewResourcesGetStringEquipmentElectricityViewModelDetailGetElectricity = java.lang.String.format(this.electricityView.getResources().getString(R.string.equipment_electricity), viewModelDetailGetElectricityString);
                // TextUtils.isEmpty is true for both null and an empty string, so either one hides
                // the deal view.
                viewModelDetailGetDealResultTextUtilsIsEmptyViewModelDetailGetDealResult = android.text.TextUtils.isEmpty(viewModelDetailGetDealResult);
                viewModelDealViewResourcesGetStringEquipmentDealViewModelDetailGetDealResult = java.lang.String.format(this.dealView.getResources().getString(R.string.equipment_deal), viewModelDetailGetDealResult);
                viewModelVoltageViewResourcesGetStringEquipmentVoltageViewModelDetailGetVoltage = java.lang.String.format(this.voltageView.getResources().getString(R.string.equipment_voltage), viewModelDetailGetVoltage);
                // Same test for the exception description; the 8 and 0 chosen below are the values
                // of View.GONE and View.VISIBLE.
                viewModelDetailGetExceptionDescriptionTextUtilsIsEmptyViewModelDetailGetExceptionDescription = android.text.TextUtils.isEmpty(viewModelDetailGetExceptionDescription);
                viewModelExceptionViewResourcesGetStringEquipmentExceptionViewModelDetailGetExceptionDescription = java.lang.String.format(this.exceptionView.getResources().getString(R.string.equipment_exception), viewModelDetailGetExceptionDescription);
                viewModelTemperatureViewResourcesGetStringEquipmentTemperatureViewModelDetailGetTemperature = java.lang.String.format(this.temperatureView.getResources().getString(R.string.equipment_temperature), viewModelDetailGetTemperature);
                viewModelWaterPressureViewResourcesGetStringEquipmentWaterPressureViewModelDetailGetWaterPressure = java.lang.String.format(this.waterPressureView.getResources().getString(R.string.equipment_waterPressure), viewModelDetailGetWaterPressure);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelDetailGetDealResultTextUtilsIsEmptyViewModelDetailGetDealResult) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelDetailGetExceptionDescriptionTextUtilsIsEmptyViewModelDetailGetExceptionDescription) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read TextUtils.isEmpty((viewModel.detail.getValue()).getExceptionDescription()) ? 8 : 0
                viewModelDetailGetExceptionDescriptionViewGONEViewVISIBLE = viewModelDetailGetExceptionDescriptionTextUtilsIsEmptyViewModelDetailGetExceptionDescription ? 8 : 0;
                // read TextUtils.isEmpty((viewModel.detail.getValue()).getDealResult()) ? 8 : 0
                viewModelDetailGetDealResultViewGONEViewVISIBLE = viewModelDetailGetDealResultTextUtilsIsEmptyViewModelDetailGetDealResult ? 8 : 0;
        }
    }
    // The title is written only when dealStatus, the view model or a full refresh is dirty.
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDeviceCheckPageTitleViewModelDealStatusInteger1View2EquipmentItemViewModelDeviceCheckPageEquipment1);
    }
    // Detail views are rewritten together; a change to dealStatus alone skips them.
    if ((dirtyFlags & 0xeL) != 0) {
        // Visibility is set before the text. A deal result such as "done" leaves the view visible
        // with its formatted text, while an empty one hides the view but still sets the formatted
        // text.
        this.dealView.setVisibility(viewModelDetailGetDealResultViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealView, viewModelDealViewResourcesGetStringEquipmentDealViewModelDetailGetDealResult);
        // The exception view follows the same rule, using the exception description.
        this.exceptionView.setVisibility(viewModelDetailGetExceptionDescriptionViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exceptionView, viewModelExceptionViewResourcesGetStringEquipmentExceptionViewModelDetailGetExceptionDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.electricityView, viewModelElectricityViewResourcesGetStringEquipmentElectricityViewModelDetailGetElectricity);
        // Deal time and user name are shown as stored, without a format string.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealTimeView, viewModelDetailGetDealTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, viewModelDetailGetUserName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureView, viewModelTemperatureViewResourcesGetStringEquipmentTemperatureViewModelDetailGetTemperature);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voltageView, viewModelVoltageViewResourcesGetStringEquipmentVoltageViewModelDetailGetVoltage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waterPressureView, viewModelWaterPressureViewResourcesGetStringEquipmentWaterPressureViewModelDetailGetWaterPressure);
    }
  }
  // dirty flag, 0x1L: viewModel.dealStatus, 0x2L: viewModel.detail, 0x4L: viewModel, 0x8L: invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
