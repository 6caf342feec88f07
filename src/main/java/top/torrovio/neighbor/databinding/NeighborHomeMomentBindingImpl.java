/*
 * Binds a layout rooted at a LinearLayout that holds a tab strip and a pager found by id. The view
 * model id is accepted without being stored, so executeBindings has nothing to write and only
 * clears the dirty flag.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CustomViewPager;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.HomeMomentViewModel;

public class NeighborHomeMomentBindingImpl extends NeighborHomeMomentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The tab strip gets slot 1 and the pager slot 2; slot 0 is the root, which gives mapBindings
    // a size of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pagerSlidingTabStrip, 1);
    sViewsWithIds.put(R.id.pager, 2);
  }

  /**
   * The root LinearLayout from slot 0, kept here because the base type has no field for it.
   */
  @NonNull
  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public NeighborHomeMomentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private NeighborHomeMomentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The pager, in slot 2, is passed first to match the base constructor's order of pager, then
    // tab strip.
    super(bindingComponent, root, 0
        , (CustomViewPager) bindings[2]
        , (PagerSlidingTabStrip) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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
    // Only id 31 returns true, after a cast to HomeMomentViewModel; the value is then dropped.
    if (31 == variableId) {
      // the view model is accepted but not bound to any view
      HomeMomentViewModel viewModel = (HomeMomentViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Zeroing under the same lock that invalidateAll uses makes hasPendingBindings report false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
