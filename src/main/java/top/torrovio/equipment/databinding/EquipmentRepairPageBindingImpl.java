/*
 * Binds the repair-request form. It finds fourteen views by ID plus the root, converts each slot
 * to its widget type, and passes them to the base binding. A single flags value guarded by locking
 * on this binding records whether a rebind is pending. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view. The form's content is therefore
 * handled outside this binding.
 */
package top.torrovio.equipment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.equipment.R;
import top.torrovio.equipment.viewmodel.RepairPageViewModel;
import top.torrovio.equipment.widget.InspectionTextView;
import top.torrovio.foundation.widget.WordLimitEditText;

public class EquipmentRepairPageBindingImpl extends EquipmentRepairPageBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  static  {
    // Each layout ID gets a slot from 1 to 14, and slot 0 is kept for the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left, 1);
    sViewsWithIds.put(R.id.space, 2);
    sViewsWithIds.put(R.id.right, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.select_handler, 5);
    sViewsWithIds.put(R.id.jump, 6);
    sViewsWithIds.put(R.id.select_handler_divider, 7);
    sViewsWithIds.put(R.id.handler_group, 8);
    sViewsWithIds.put(R.id.des, 9);
    sViewsWithIds.put(R.id.des_self_divider, 10);
    sViewsWithIds.put(R.id.des_self, 11);
    sViewsWithIds.put(R.id.divider2, 12);
    sViewsWithIds.put(R.id.photo_picker, 13);
    sViewsWithIds.put(R.id.commit_btn, 14);
  }

  public EquipmentRepairPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 15 is the root plus fourteen mapped IDs. A slot whose view is missing from the layout
    // stays null and reaches the cast below as null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,15, null, sViewsWithIds));
  }

  private EquipmentRepairPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow parameter order, not slot order. For example, the commit button comes from
    // slot 14 but is passed first, and the description field from slot 9 is passed second. The
    // widget casts fail if a layout view's type changes.
    super(bindingComponent, root, 0, (SuperButton) bindings[14], (WordLimitEditText) bindings[9], (WordLimitEditText) bindings[11], (View) bindings[10], (View) bindings[4], (View) bindings[12], (Group) bindings[8], (ImageView) bindings[6], (InspectionTextView) bindings[1], (BGASortableNinePhotoLayout) bindings[13], (InspectionTextView) bindings[3], (EditText) bindings[5], (View) bindings[7], (Space) bindings[2]);
    // Initialize rootLayout
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's inflation tag so that setRootTag can store this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initializer with 0x2 and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
            // Nonzero means a bind has been requested and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
        // Only id 79 is accepted, and returning false for other ids lets the caller know they do
        // not apply here.
        if (79 == variableId) {
            // the view model is accepted but not bound to any view
            RepairPageViewModel viewModel = (RepairPageViewModel) variable;
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing observed, so the default branch covers every id.
    switch (localFieldId) {
            default: 
                return false;
        }
  }

  @Override
  public void executeBindings() {
        synchronized(this) {
            // The bind pass only resets the flags, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
