/*
 * Binds the repair detail page, which nests the repairservice_item layout as its own binding and
 * shows the view model's remark text. mapBindings fills ten slots, taking the nested item at slot
 * 3 from sIncludes and slots 4 to 9 from viewIds. Local field 0 observes the remark LiveData and
 * local field 1 observes the nested binding. Setting the view model, either observable firing, or
 * invalidateAll raises a bit in mDirtyFlags. executeBindings then reads and clears the bits,
 * rewrites the remark, forwards the view model and runs the nested binding.
 */
package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.widget.timeline.TimeLineView;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ServiceDetailViewModel;

public class RepairserviceDetailPageBindingImpl extends RepairserviceDetailPageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    // The view in slot 1 includes repairservice_item, and that layout's binding is placed in slot
    // 3, which the constructor passes as the nested item binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, new String[]{"repairservice_item"}, new int[]{3}, new int[]{R.layout.repairservice_item});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.time_line_recycle, 4);
    viewIds.put(R.id.divider, 5);
    viewIds.put(R.id.bottom_layout, 6);
    viewIds.put(R.id.operate0, 7);
    viewIds.put(R.id.operate1, 8);
    viewIds.put(R.id.operate3, 9);
  }

  /**
   * Bits: 0x1 means the remark LiveData changed, 0x2 the nested binding changed, 0x4 the view
   * model was set, and 0x8 a full invalidate.
   */
  public long mDirtyFlags = -1L;

  public RepairserviceDetailPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10, sIncludes, viewIds));
  }

  private RepairserviceDetailPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 2
        , (RepairserviceItemBinding) bindings[3], (LinearLayout) bindings[6]
        , (LinearLayout) bindings[1], (View) bindings[5], (TextView) bindings[7]
        , (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[9]
        , (ConstraintLayout) bindings[0], (TimeLineView) bindings[4]
    );
    this.bottomLayout.setTag (null);
    this.remarkText.setTag (null);
    this.operateLayout.setTag (null);
    setRootTag (root);
    invalidateAll ();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Also invalidates the nested binding, so a full rebind refreshes both layouts.
    itemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (itemBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (135 == variableId) {
      mViewModel = (ServiceDetailViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      // Example: from clear flags, setting the view model leaves 0x4. That bit falls inside both
      // the 0xd and 0xc masks in executeBindings, so the remark is observed again and the nested
      // binding receives the view model.
      notifyPropertyChanged (135);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    itemBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 1 :
        RepairserviceItemBinding changedItemBinding = (RepairserviceItemBinding) object;
        return onChangeItemBinding(fieldId);
      case 0 :
        MutableLiveData changedLiveData = (MutableLiveData) object;
        return onChangeViewModelLiveData(fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelLiveData(int fieldId) {
    // Only fieldId 0 marks the remark dirty and returns true, which makes ViewDataBinding schedule
    // a rebind. Any other id returns false and changes nothing.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelLiveDataEvaluation = null;
    ServiceDetailViewModel viewModel = mViewModel;

    // Mask 0xd covers 0x1, 0x4 and 0x8. updateLiveDataRegistration points the observer on local
    // field 0 at the current remark LiveData, or drops it when the view model is null, in which
    // case the text is set to null.
    if ((dirtyFlags & 0xdL) != 0) {
        LiveData viewModelLiveData = null;
        if (viewModel != null) {
          viewModelLiveData = viewModel.remark;
        }
        updateLiveDataRegistration(0, viewModelLiveData);
        if (viewModelLiveData != null) {
          viewModelLiveDataEvaluation = (String) viewModelLiveData.getValue();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.itemBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.remarkText, viewModelLiveDataEvaluation);
    }
    executeBindingsOn(itemBinding);
  }
}
