package top.torrovio.repairservice.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.timeline.TimeLineView;
import top.torrovio.repairservice.viewmodel.ServiceDetailViewModel;

/**
 * Base binding of the repair detail page: the included repair item, the process log, and the
 * action bar (keep, reply, handle or evaluate, remark).
 */
public abstract class RepairserviceDetailPageBinding extends ViewDataBinding {

  /**
   * Binding of the included item layout; that layout's views are reached through it, not from this
   * root.
   */
  @NonNull
  public final RepairserviceItemBinding itemBinding;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView operate0;

  @NonNull
  public final TextView operate1;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView operate3;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TimeLineView timeLineRecycle;

  /**
   * Null until a view model is set, so readers must check it before use.
   */
  @Bindable
  @Nullable
  public ServiceDetailViewModel mViewModel;

  /**
   * Each view is stored as passed and the fields are final, so a binding keeps the same views for
   * its whole life. Callers must hand over non-null views, as the annotations require.
   */
  public RepairserviceDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RepairserviceItemBinding itemBinding, LinearLayout bottomLayout, LinearLayout operateLayout,
      View divider, TextView operate0, TextView operate1, TextView remarkText, TextView operate3,
      ConstraintLayout rootLayout, TimeLineView timeLineRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBinding = itemBinding;
    this.bottomLayout = bottomLayout;
    this.operateLayout = operateLayout;
    this.divider = divider;
    this.operate0 = operate0;
    this.operate1 = operate1;
    this.remarkText = remarkText;
    this.operate3 = operate3;
    this.rootLayout = rootLayout;
    this.timeLineRecycle = timeLineRecycle;
  }
}
