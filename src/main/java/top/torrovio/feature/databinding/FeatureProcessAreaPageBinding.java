/*
 * Abstract holder for a page with a commit SuperButton and a ConstraintLayout container. It
 * exposes both as final non-null fields that the Impl subclass sets from its mapped views, and it
 * adds no binding logic.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

public abstract class FeatureProcessAreaPageBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final ConstraintLayout container;

  public FeatureProcessAreaPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitBtn, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.container = container;
  }
}
