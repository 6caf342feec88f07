/*
 * Holds the detail page's view handles and its bindable view model. The included list-item layout
 * has its own child binding. Registering that child with setContainedBinding ties its rebinds to
 * this parent. The subclass maps the views, and the model is assigned through setVariable.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.timeline.TimeLineView;
import top.torrovio.housekeeping.viewmodel.KeepingDetailPageViewModel;

public abstract class HousekeepingDetailPageBinding extends ViewDataBinding {
  /**
   * The subclass reads this model on each rebind and forwards it to listItem. It is assigned in
   * setVariable, which also marks it dirty.
   */
  @Bindable
  public KeepingDetailPageViewModel mViewModel;

  @NonNull
  public final HousekeepingListItemBinding listItem;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView operate1;

  @NonNull
  public final TextView operate2;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TimeLineView timeLineRecycle;

  public HousekeepingDetailPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HousekeepingListItemBinding listItem, ConstraintLayout bottomLayout,
      View divider, TextView operate1, TextView operate2, ConstraintLayout rootLayout, Space spacer,
      TimeLineView timeLineRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
    // Makes this binding the container of listItem, so a rebind the child requests is routed
    // through this parent.
    setContainedBinding(this.listItem);
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.operate1 = operate1;
    this.operate2 = operate2;
    this.rootLayout = rootLayout;
    this.spacer = spacer;
    this.timeLineRecycle = timeLineRecycle;
  }
}
