/*
 * Binds the plan sub-page layout to CMPlanSubfragmentViewModel, and its only bound output is the
 * visibility of the search include. setVariable stores the view model and onFieldChange records
 * LiveData changes as bits in mDirtyFlags. executeBindings then takes and clears those bits,
 * re-observes viewModel.liveData and hides the search include when its value is 1. The shared flag
 * field is read and written under the binding's own lock.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.equipment.R;

public class EquipmentCMPlanSubfragmentBindingImpl extends EquipmentCMPlanSubfragmentBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.search_include, 1);
    sViewsWithIds.put(R.id.space, 2);
    sViewsWithIds.put(R.id.tag_selector, 3);
    sViewsWithIds.put(R.id.time_range_picker, 4);
    sViewsWithIds.put(R.id.divider2, 5);
    sViewsWithIds.put(R.id.smart_layout, 6);
    sViewsWithIds.put(R.id.recycle_view, 7);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public EquipmentCMPlanSubfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root layout at 0 and the seven mapped views at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private EquipmentCMPlanSubfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 is used for viewModel.liveData in executeBindings.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.view.View) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        , (android.view.View) bindings[2]
        , (top.torrovio.foundation.widget.selector.TagSelector) bindings[3]
        , (top.torrovio.base.widget.picker.TimeRangePicker) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // Variable id 9 is the view model; setting it marks bit 0x2 so the next executeBindings reads
    // liveData from the new model.
    if (9 == variableId) {
      this.mViewModel = (top.torrovio.equipment.viewmodel.CMPlanSubfragmentViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(9);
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
      case 0 :
        androidx.lifecycle.MutableLiveData viewModelLiveData = (androidx.lifecycle.MutableLiveData) object;
        return onChangeViewModelLiveData(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelLiveData(int fieldId) {
    // Only field id 0, a change of the LiveData value itself, dirties bit 0x1; other ids return
    // false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the flags in one locked step, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer viewModelLiveDataGetValue = null;
    int searchIncludeVisibility = 0;
    top.torrovio.equipment.viewmodel.CMPlanSubfragmentViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelLiveData = null;
    boolean viewModelLiveDataGetValueNotInteger1 = false;

    // Any of the three bits (liveData, view model or invalidate all) re-runs the whole
    // computation.
    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.liveData
                viewModelLiveData = viewModel.liveData;
            }
            // Registers slot 0 on the current LiveData, or on nothing when the view model or its
            // liveData is null, so a replaced view model stops feeding the old LiveData.
            updateLiveDataRegistration(0, viewModelLiveData);

                if (viewModelLiveData != null) {
                    // read viewModel.liveData.value
                    viewModelLiveDataGetValue = viewModelLiveData.getValue();
                }

                // read viewModel.liveData.value != 1
                viewModelLiveDataGetValueNotInteger1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLiveDataGetValue) != 1;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLiveDataGetValueNotInteger1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.liveData.value != 1 ? View.VISIBLE : View.GONE
                searchIncludeVisibility = viewModelLiveDataGetValueNotInteger1 ? View.VISIBLE : View.GONE;
    }
    // A value of 1 hides the search include; 0, 2 or a null value (safeUnbox yields 0) shows it.
    if ((dirtyFlags & 0x7L) != 0) {
        this.searchInclude.setVisibility(searchIncludeVisibility);
    }
  }
  // dirty flag, 0x1L: viewModel.liveData, 0x2L: viewModel, 0x4L: invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
