/*
 * Binds the search form rooted in a LinearLayout. mapBindings fills six slots, and the constructor
 * casts five of them into the base fields, keeps the root in rootContainer, tags it with this
 * binding and schedules a rebind. The dirty-flag word is the only state, and executeBindings just
 * clears it because the form binds no data.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.feature.R;
import top.torrovio.feature.community.viewmodel.SearchViewModel;

public class FeatureSearchBindingImpl extends FeatureSearchBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 5 follow this order, and slot 0 is the root LinearLayout, hence 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.community, 1);
    sViewsWithIds.put(R.id.area, 2);
    sViewsWithIds.put(R.id.house, 3);
    sViewsWithIds.put(R.id.part, 4);
    sViewsWithIds.put(R.id.determine_btn, 5);
  }

  // views
  @NonNull
  public final LinearLayout rootContainer;

  // dirty flag
  public long mDirtyFlags = -1L;

  public FeatureSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FeatureSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers differ from argument order: area is slot 2 and community is slot 1. Reordering
    // the id table therefore needs matching changes to these casts.
    super(bindingComponent, root, 0, (EditText) bindings[2], (EditText) bindings[1], (SuperButton) bindings[5], (EditText) bindings[3], (EditText) bindings[4]
    );
    this.rootContainer = (LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Exactly 0x2, so hasPendingBindings is true from construction until the first
      // executeBindings.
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
    // Accepts id 85 only and returns false for other ids. Null passes the cast, and another type
    // throws ClassCastException.
    if (85 == variableId) {
      // nothing in the layout is bound to the view model; only its type is checked
      SearchViewModel viewModel = (SearchViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (local field count 0), so every id returns false.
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
