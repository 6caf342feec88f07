/*
 * Binds the area picker. The constructor maps three slots, passes the button, container and root
 * to the base class, clears the root tag, records this binding on the root and then calls
 * invalidateAll. The dirty-flag word starts at -1, becomes 0x2 and is cleared by executeBindings,
 * and since no data is bound, that clearing is all a rebind does.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.feature.R;
import top.torrovio.feature.community.viewmodel.SelectAreaViewModel;

public class FeatureSelectAreaBindingImpl extends FeatureSelectAreaBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // container takes slot 1 and commit_btn takes slot 2. Slot 0 is the root, so mapBindings gets
    // 3 slots.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.commit_btn, 2);
  }
  // dirty flag
  public  long mDirtyFlags = -1L;

  public FeatureSelectAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private FeatureSelectAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root and fills the base rootContainer field, which must be set before its
    // tag is cleared just after this call.
    super(bindingComponent, root, 0
            , (SuperButton) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
    this.rootContainer.setTag(null);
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
    // Only id 87 returns true. Null passes the cast, and another type throws ClassCastException.
    if (87 == variableId) {
      // nothing in the layout is bound to the view model; only its type is checked
      SelectAreaViewModel viewModel = (SelectAreaViewModel) variable;
    }
    else {
      variableSet = false;
    }
            return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every id because no observable field is registered.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
