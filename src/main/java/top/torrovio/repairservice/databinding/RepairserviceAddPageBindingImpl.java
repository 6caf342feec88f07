/*
 * Binds the repair request form layout. The static table maps each view id to a slot, and
 * mapBindings walks the inflated tree to fill a 27-entry array. The constructor hands those slots
 * to the base class by position. Dirty state lives in mDirtyFlags: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 * No layout expression reads a variable, so a rebind only resets the flags.
 */
package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.PhoneEditText;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.RecordingView;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.RepairAddPageViewModel;

public class RepairserviceAddPageBindingImpl extends RepairserviceAddPageBinding {

  /**
   * Slot 0 is the root ConstraintLayout, so ids start at 1, and 26 ids plus the root give the 27
   * slots passed to mapBindings. For example, R.id.des lands in slot 20, which the constructor
   * passes as description.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.gray_band, 1);
    viewIds.put(R.id.community, 2);
    viewIds.put(R.id.divider, 3);
    viewIds.put(R.id.area, 4);
    viewIds.put(R.id.divider2, 5);
    viewIds.put(R.id.estate, 6);
    viewIds.put(R.id.divider3, 7);
    viewIds.put(R.id.owner, 8);
    viewIds.put(R.id.gray_band1, 9);
    viewIds.put(R.id.people_text, 10);
    viewIds.put(R.id.people_value, 11);
    viewIds.put(R.id.divider4, 12);
    viewIds.put(R.id.people_phone, 13);
    viewIds.put(R.id.people_phone_value, 14);
    viewIds.put(R.id.gray_band2, 15);
    viewIds.put(R.id.repairservice_textview, 16);
    viewIds.put(R.id.type_recycler, 17);
    viewIds.put(R.id.repair_type, 18);
    viewIds.put(R.id.gray_band3, 19);
    viewIds.put(R.id.des, 20);
    viewIds.put(R.id.divider5, 21);
    viewIds.put(R.id.voice_layout, 22);
    viewIds.put(R.id.add_photos, 23);
    viewIds.put(R.id.space, 24);
    viewIds.put(R.id.commit_btn, 25);
    viewIds.put(R.id.record_mask, 26);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public RepairserviceAddPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 27, null, viewIds));
  }

  /**
   * Each cast must match the view type in the layout, or construction fails with
   * ClassCastException. The 0 passed as localFieldCount registers no observables, and
   * onFieldChange returns false for any input.
   */
  private RepairserviceAddPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        (BGASortableNinePhotoLayout) bindings[23], (EditText) bindings[4],
        (SuperButton) bindings[25], (EditText) bindings[2], (EditText) bindings[20],
        (View) bindings[3], (View) bindings[5], (View) bindings[7], (View) bindings[12],
        (View) bindings[21], (EditText) bindings[6], (View) bindings[1], (View) bindings[9],
        (View) bindings[15], (View) bindings[19], (EditText) bindings[8],
        (TextView) bindings[13], (PhoneEditText) bindings[14], (TextView) bindings[10],
        (EditText) bindings[11], (RecordingView) bindings[26], (EditText) bindings[18],
        (TextView) bindings[16], (Space) bindings[24], (RecyclerView) bindings[17],
        (BetterViewAnimator) bindings[22]);
    this.mboundView0 = (ConstraintLayout) bindings [0];
    // Clears the tag that mapping used on the root. setRootTag then records this binding on the
    // root view so it can be looked up from that view later.
    this.mboundView0.setTag (null);
    setRootTag (root);
    invalidateAll ();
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
    if (76 == variableId) {
      // the variable is accepted but nothing in the layout is bound to it
      RepairAddPageViewModel viewModel = (RepairAddPageViewModel) variable;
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
