/*
 * Holds final references to the views of one layout plus a bindable MomentReplyViewModel field; a
 * ViewDataBinding subclass passes the views in and carries out the binding.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.viewmodel.MomentReplyViewModel;

public abstract class NeighborMomentReplyBinding extends ViewDataBinding {
  @NonNull
  public final View baseLine;

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView detailsImage;

  @NonNull
  public final LinearLayout leaveLayout;

  @NonNull
  public final TextView leaveText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UserTagView userTagView;

  @Bindable
  public MomentReplyViewModel mViewModel;

  /**
   * Parameters arrive in a different order from the field declarations, with text views first,
   * then the group, the layouts and the rest. A subclass must pass the mapped views in exactly
   * this order, because several share a type and a swap would still type-check.
   */
  public NeighborMomentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View neighborConstraintlayout, TextView contentText, TextView leaveText, TextView nameText,
      Group bottomGroup, LinearLayout leaveLayout, ImageView detailsImage, LinearLayout replyLayout,
      UserTagView userTagView, View baseLine, NestedScrollView nestedScrollView,
      TextView timeText, RecyclerView recycleView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLine = baseLine;
    this.bottomGroup = bottomGroup;
    this.contentText = contentText;
    this.detailsImage = detailsImage;
    this.leaveLayout = leaveLayout;
    this.leaveText = leaveText;
    this.nameText = nameText;
    this.nestedScrollView = nestedScrollView;
    this.recycleView = recycleView;
    this.replyLayout = replyLayout;
    this.timeText = timeText;
    this.titleText = titleText;
    this.userTagView = userTagView;
  }
}
