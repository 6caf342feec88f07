/*
 * Concrete binding for the notice list layout, which has no binding expressions. The refresh
 * layout is the root itself, so the mapped array has only two slots and only the recycler needs an
 * id entry. setVariable recognises only variable id 126 and does not store the value, and
 * executeBindings only clears the dirty flags.
 */
package top.torrovio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.message.R;
import top.torrovio.message.viewmodel.NoticeMessageListViewModel;

public class MessageFragmentMessageNoticeListBindingImpl extends MessageFragmentMessageNoticeListBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root SmartRefreshLayout, so the recycler alone needs a mapping, at slot 1.
    sViewsWithIds.put(R.id.messageRecyclerView, 1);
  }

  public MessageFragmentMessageNoticeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private MessageFragmentMessageNoticeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[0]
        );
    // Because the refresh layout is the root, its tag is cleared here before setRootTag stores
    // this binding on it.
    this.refreshLayout.setTag(null);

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
    // Returns true only for id 126, which tells the caller the variable belongs to this layout.
    if (126 == variableId) {
      // the cast only checks the variable's type
      NoticeMessageListViewModel viewModel = (NoticeMessageListViewModel) variable;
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
   * Starts as all ones; the constructor's invalidateAll then sets it to 0x2, and executeBindings
   * clears it to zero.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
