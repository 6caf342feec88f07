/*
 * Concrete binding for the main module layout, whose root is a NestedScrollView and which has no
 * binding expressions. The constructor maps a three-slot view array, hands the pager and tabs to
 * the base, tags the root with this binding and marks it dirty. setVariable accepts only variable
 * id 121 and does not keep the value, and executeBindings only clears the dirty flags.
 */
package top.torrovio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.torrovio.foundation.widget.CustomViewPager;
import androidx.core.widget.NestedScrollView;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.message.R;
import top.torrovio.message.viewmodel.MainModuleViewModel;

public class MessageFragmentMainModuleBindingImpl extends MessageFragmentMainModuleBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root; the tabs take slot 1 and the pager slot 2, which is why the constructor
    // casts bindings[2] first.
    sViewsWithIds.put(R.id.tabs, 1);
    sViewsWithIds.put(R.id.pager, 2);
  }
  @NonNull
  public final NestedScrollView mboundView0;

  public MessageFragmentMainModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private MessageFragmentMainModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomViewPager) bindings[2]
        , (PagerSlidingTabStrip) bindings[1]
        );
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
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
    // Returns true only for id 121; any other id returns false, meaning the variable is not part
    // of this layout.
    if (121 == variableId) {
      // the cast only checks the variable's type
      MainModuleViewModel model = (MainModuleViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Starts as all ones; the constructor's invalidateAll sets it to 0x2, and executeBindings clears
   * it to zero.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
