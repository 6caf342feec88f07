/*
 * Declares the reply details views that callers use: an avatar image; title, time, content and
 * reply text; a PriseFlowLayoutWrapper; a LikeView; and the reply list with its count and status
 * text, all inside a NestedScrollView. It also holds the ReplyDetailsViewModel in
 * mReplyDetailsModel.
 */
package top.torrovio.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.plattysoft.leonids.LikeView;

import top.torrovio.foundation.widget.PriseFlowLayoutWrapper;
import top.torrovio.message.viewmodel.ReplyDetailsViewModel;

public abstract class MessageReplyDetailsBinding extends ViewDataBinding {
  //variables
  @Bindable
  public ReplyDetailsViewModel mReplyDetailsModel;

  //views
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView replyText;
  @NonNull
  public final PriseFlowLayoutWrapper prisePraiseLayout;
  @NonNull
  public final LikeView likeView;
  @NonNull
  public final RecyclerView replyRecyclerView;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
   * the twelve views exposed as fields. The argument order must match the order in which a
   * subclass passes its mapped views.
   */
  public MessageReplyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView avatarImage
      , TextView titleText
      , TextView timeText
      , LinearLayout bottomLayout
      , TextView contentText
      , TextView replyText
      , PriseFlowLayoutWrapper prisePraiseLayout
      , LikeView likeView
      , RecyclerView replyRecyclerView
      , TextView countText
      , TextView statusText
      , View view
      , NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.bottomLayout = bottomLayout;
    this.contentText = contentText;
    this.replyText = replyText;
    this.prisePraiseLayout = prisePraiseLayout;
    this.likeView = likeView;
    this.replyRecyclerView = replyRecyclerView;
    this.countText = countText;
    this.statusText = statusText;
    this.scrollView = scrollView;
  }
}
