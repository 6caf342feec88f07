/*
 * Abstract holder for an area picker with a commit SuperButton inside a ConstraintLayout
 * container, exposing both plus the root layout as final non-null fields. Because the root is
 * passed in and kept here, the subclass needs no root field of its own.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

public abstract class FeatureSelectAreaBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Root view of the layout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  public FeatureSelectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton commitBtn, ConstraintLayout container, ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.container = container;
    this.rootContainer = rootContainer;
  }
}
