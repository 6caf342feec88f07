/*
 * Abstract holder for a remind page layout with a sortable nine-photo picker, a back view, a
 * word-limited text field and a confirm SuperButton. The Impl subclass fills these final fields by
 * passing each cast view from its mapped array to this constructor.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.WordLimitEditText;

public abstract class FeatureRemindPageBinding extends ViewDataBinding {
  @NonNull
  public final BGASortableNinePhotoLayout addPhotos;

  @NonNull
  public final View back;

  @NonNull
  public final WordLimitEditText content;

  @NonNull
  public final SuperButton determineBtn;

  /**
   * The argument order is fixed here, so the subclass must pass its casts in this order whatever
   * their slot numbers.
   */
  public FeatureRemindPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGASortableNinePhotoLayout addPhotos, View back, WordLimitEditText content,
      SuperButton determineBtn, View divider, View divider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotos = addPhotos;
    this.back = back;
    this.content = content;
    this.determineBtn = determineBtn;
  }
}
