/*
 * Concrete binding that places the layout's nine views with ids into slots 1 to 9 of a ten-slot
 * array, with the root RelativeLayout in slot 0, and hands them to the base constructor. The
 * layout binds no expressions, so the dirty-flag cycle only marks and clears state. invalidateAll
 * sets a flag and requests a rebind, and executeBindings just resets the flags.
 */
package top.torrovio.garderix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.garderix.R;
import top.torrovio.garderix.entity.PhotoAlbumModule;

public class FragmentPhotoAlbumBindingImpl extends FragmentPhotoAlbumBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id's number is its index into the bindings array, and the casts in the private
    // constructor rely on these indices.
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.photo_rv, 2);
    sViewsWithIds.put(R.id.take_photo, 3);
    sViewsWithIds.put(R.id.selected_rl, 4);
    sViewsWithIds.put(R.id.select_left_bottom_num, 5);
    sViewsWithIds.put(R.id.delete_photo, 6);
    sViewsWithIds.put(R.id.only_selected_rl, 7);
    sViewsWithIds.put(R.id.only_select_left_bottom_num, 8);
    sViewsWithIds.put(R.id.confirm, 9);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public FragmentPhotoAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: the nine ids here plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private FragmentPhotoAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[9]
        , (ImageView) bindings[6]
        , (TextView) bindings[8]
        , (RelativeLayout) bindings[7]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[4]
        , (ImageView) bindings[3]
        , (NavigatorTitleBar) bindings[1]
        );
    // Slot 0 is the root, which has no entry in sViewsWithIds.
    this.mboundView0 = (RelativeLayout) bindings[0];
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
    // 65 is the id the fragment returns from getVariableId; any other id is reported as not set.
    if (65 == variableId) {
      // the layout binds nothing from the module; only its type is checked
      PhotoAlbumModule module = (PhotoAlbumModule) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so a field change never
    // triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound, so executing only marks the binding clean, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
