/*
 * Holds the repair-request form's views for a concrete binding. These are left and right headers,
 * a handler picker row grouped for showing or hiding together, two word-limited description
 * fields, a sortable photo grid and a commit button. The constructor receives every view found in
 * the layout. Only the ones screens work with directly are kept as public fields, and the
 * dividers, jump icon and space are only passed through the parameters.
 */
package top.torrovio.equipment.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.equipment.widget.InspectionTextView;
import top.torrovio.foundation.widget.WordLimitEditText;

public abstract class EquipmentRepairPageBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitButton;

  @NonNull
  public final WordLimitEditText desEdit;

  @NonNull
  public final WordLimitEditText desSelfEdit;

  @NonNull
  public final View desSelfDivider;

  @NonNull
  public final Group handlerGroup;

  @NonNull
  public final InspectionTextView leftText;

  @NonNull
  public final BGASortableNinePhotoLayout photoLayout;

  @NonNull
  public final InspectionTextView rightText;

  @NonNull
  public final EditText selectHandlerEdit;

  public EquipmentRepairPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton commitButton, WordLimitEditText desEdit, WordLimitEditText desSelfEdit,
      View desSelfDivider, View divider, View divider2, Group handlerGroup, ImageView jump,
      InspectionTextView leftText, BGASortableNinePhotoLayout photoLayout,
      InspectionTextView rightText, EditText selectHandlerEdit, View selectHandlerDivider,
      Space space) {
    // ViewDataBinding is set up with the local field count first, then the view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.desEdit = desEdit;
    this.desSelfEdit = desSelfEdit;
    this.desSelfDivider = desSelfDivider;
    this.handlerGroup = handlerGroup;
    this.leftText = leftText;
    this.photoLayout = photoLayout;
    this.rightText = rightText;
    this.selectHandlerEdit = selectHandlerEdit;
  }
}
