package top.torrovio.neighbor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.plattysoft.leonids.CustomLikeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.viewmodel.MomentDetailsViewModel;

/**
 * Base binding for the moment details screen (layout neighbor_moment_details); the Impl passes the
 * views in the order of this constructor.
 */
public abstract class NeighborMomentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View baseLine;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides every view it references
   * together, so toggle the group rather than its members.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final TextView neighborDetailsLeave;

  @NonNull
  public final ConstraintLayout stateContainer;

  @NonNull
  public final TextView neighborDetailsLikeCount;

  @NonNull
  public final TextView neighborDetailsText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout commentButton;

  @NonNull
  public final CustomLikeView likeView;

  @NonNull
  public final TextView neighborDetailsTime;

  @NonNull
  public final TextView neighborDetailsTitle;

  @NonNull
  public final TextView topText;

  @NonNull
  public final UserTagView managerView;

  @NonNull
  public final View neighborView3;

  @NonNull
  public final View commentLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NineGridView imageGrid;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Also a Group, so the top marker's views are shown or hidden together through it.
   */
  @NonNull
  public final Group topTag;

  @NonNull
  public final ImageView topImage;

  /** The details view model; the Impl reads it when it executes bindings. */
  @Bindable
  public MomentDetailsViewModel mViewModel;

  /**
   * The generated Impl calls this with the views in exactly this order. Many parameters share a
   * type (eleven TextViews, two ImageViews, two Groups), so a reordered argument still compiles
   * but binds the wrong view to the field.
   */
  public NeighborMomentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseLine, Group bottomGroup, TextView neighborDetailsLeave, ConstraintLayout stateContainer,
      TextView neighborDetailsLikeCount, TextView neighborDetailsText, TextView deleteText,
      ImageView avatarImage, LinearLayout commentButton, CustomLikeView likeView,
      TextView neighborDetailsTime, TextView neighborDetailsTitle, TextView topText,
      UserTagView managerView, View neighborView3, View commentLayout,
      NestedScrollView nestedScrollView, NineGridView imageGrid, RecyclerView recycleView,
      ConstraintLayout rootLayout, SmartRefreshLayout refreshLayout, Group topTag, ImageView topImage) {
    // _localFieldCount is the number of observed fields the Impl tracks and must match what the
    // Impl registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLine = baseLine;
    this.bottomGroup = bottomGroup;
    this.neighborDetailsLeave = neighborDetailsLeave;
    this.stateContainer = stateContainer;
    this.neighborDetailsLikeCount = neighborDetailsLikeCount;
    this.neighborDetailsText = neighborDetailsText;
    this.deleteText = deleteText;
    this.avatarImage = avatarImage;
    this.commentButton = commentButton;
    this.likeView = likeView;
    this.neighborDetailsTime = neighborDetailsTime;
    this.neighborDetailsTitle = neighborDetailsTitle;
    this.topText = topText;
    this.managerView = managerView;
    this.neighborView3 = neighborView3;
    this.commentLayout = commentLayout;
    this.nestedScrollView = nestedScrollView;
    this.imageGrid = imageGrid;
    this.recycleView = recycleView;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.topTag = topTag;
    this.topImage = topImage;
  }
}
