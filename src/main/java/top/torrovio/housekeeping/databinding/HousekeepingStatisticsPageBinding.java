/*
 * Holds the statistics page's views as non-null final fields that are filled once by the subclass
 * constructor. They are three sets, for community name, type and date, each made of a TextView, an
 * ImageView and a Group, plus the condition and root ConstraintLayouts, a RecyclerView and a plain
 * View.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HousekeepingStatisticsPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView communityName;

  @NonNull
  public final ImageView communityNameClose;

  @NonNull
  public final Group communityNameGroup;

  @NonNull
  public final ConstraintLayout condition;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateClose;

  @NonNull
  public final Group dateGroup;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final View right;

  /**
   * The layout root, which is index 0 in the mapped views.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView typeClose;

  @NonNull
  public final Group typeGroup;

  /**
   * The order of these parameters must match the argument list in
   * HousekeepingStatisticsPageBindingImpl. For example, typeText is the fourteenth parameter after
   * the field count and receives bindings[7], the view with id type.
   */
  public HousekeepingStatisticsPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLayout, TextView communityName, ImageView communityNameClose,
      Group communityNameGroup, ConstraintLayout condition, TextView date, ImageView dateClose,
      Group dateGroup, View divider, RecyclerView recycleView, View right,
      ConstraintLayout rootLayout, ConstraintLayout topLayout, TextView typeText,
      ImageView typeClose, Group typeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityName = communityName;
    this.communityNameClose = communityNameClose;
    this.communityNameGroup = communityNameGroup;
    this.condition = condition;
    this.date = date;
    this.dateClose = dateClose;
    this.dateGroup = dateGroup;
    this.recycleView = recycleView;
    this.right = right;
    this.rootLayout = rootLayout;
    this.typeText = typeText;
    this.typeClose = typeClose;
    this.typeGroup = typeGroup;
  }
}
