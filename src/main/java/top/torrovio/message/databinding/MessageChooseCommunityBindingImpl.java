/*
 * Concrete binding for the choose-community layout, which has no binding expressions. The
 * constructor maps the layout into a three-slot view array, passes the recycler and button up,
 * tags the root with this binding and marks it dirty. setVariable accepts only variable id 15 and
 * does not store the value, and executeBindings only clears the dirty flags.
 */
package top.torrovio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

import top.torrovio.message.R;
import top.torrovio.message.viewmodel.ChooseCommunityModel;

public class MessageChooseCommunityBindingImpl extends MessageChooseCommunityBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 of the mapped array is the root ConstraintLayout; these ids fill slots 1 and 2, which
    // the private constructor casts.
    sViewsWithIds.put(R.id.community_recycler, 1);
    sViewsWithIds.put(R.id.confirm, 2);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public MessageChooseCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private MessageChooseCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SuperButton) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
    // Returns true only for id 15; returning false tells the caller that the id is not a variable
    // of this layout.
    if (15 == variableId) {
      // the cast only checks the variable's type
      ChooseCommunityModel viewModel = (ChooseCommunityModel) variable;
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
   * Starts as all ones; the constructor's invalidateAll then replaces it with 0x2, and
   * executeBindings resets it to zero.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
