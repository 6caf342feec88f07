/*
 * Base binding type for the reminder page layout. It exposes the photo-picking layout, a back
 * view, the root ConstraintLayout, the word-limited content editor and the confirm SuperButton.
 * The constructor forwards the component, root and observed-field count to ViewDataBinding and
 * stores five of the views it is given.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.WordLimitEditText;

public abstract class RepairserviceRemindPageBinding extends ViewDataBinding {
  @NonNull
  public final BGASortableNinePhotoLayout addPhotosLayout;

  @NonNull
  public final View backView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WordLimitEditText contentEditText;

  @NonNull
  public final SuperButton determineButton;

  /**
   * The two divider views passed in are not kept as fields. Callers can reach only the five stored
   * views.
   */
  public RepairserviceRemindPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BGASortableNinePhotoLayout addPhotosLayout, View backView,
      ConstraintLayout rootLayout, WordLimitEditText contentEditText, SuperButton determineButton,
      View divider, View divider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotosLayout = addPhotosLayout;
    this.backView = backView;
    this.rootLayout = rootLayout;
    this.contentEditText = contentEditText;
    this.determineButton = determineButton;
  }
}
