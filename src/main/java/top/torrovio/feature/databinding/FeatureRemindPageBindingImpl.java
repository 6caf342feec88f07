/*
 * Creates the remind page binding from a root ConstraintLayout. mapBindings collects seven views,
 * and the constructor hands six of them to the base class, stores the root in rootContainer, tags
 * the root with this binding and calls invalidateAll. A dirty-flag word records pending work, and
 * because the layout binds no data, executeBindings just resets it.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.feature.R;
import top.torrovio.feature.process.viewmodel.RemindPageViewModel;
import top.torrovio.foundation.widget.WordLimitEditText;

public class FeatureRemindPageBindingImpl extends FeatureRemindPageBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The six ids take slots 1 to 6 in the order listed. Slot 0 is the root, so 7 slots are
    // requested.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.divider1, 3);
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.add_photos, 5);
    sViewsWithIds.put(R.id.determine_btn, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout rootContainer;

  // dirty flag
  public long mDirtyFlags = -1L;

  public FeatureRemindPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FeatureRemindPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts are listed in base-constructor order, which differs from slot order: add_photos
    // (slot 5) comes first, then back (4), content (2) and determine_btn (6), then the dividers at
    // slots 1 and 3.
    super(bindingComponent, root, 0, (BGASortableNinePhotoLayout) bindings[5], (View) bindings[4], (WordLimitEditText) bindings[2], (SuperButton) bindings[6], (View) bindings[1], (View) bindings[3]
    );
    // bindings[0] is the root view. Clearing its tag and calling setRootTag lets this binding be
    // found from the root later.
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the whole word with 0x2, so earlier bits, including the initial -1, are dropped.
      // requestRebind then asks ViewDataBinding to schedule a rebind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for id 75 only. Null passes the cast, and a value of another type throws
    // ClassCastException.
    if (75 == variableId) {
      // nothing in the layout is bound to the view model; only its type is checked
      RemindPageViewModel viewModel = (RemindPageViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
