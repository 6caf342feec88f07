/*
 * Binds single comments of a reply thread onto the layout shared with moment posts, always hiding
 * the image grid and address. A comment that refers to another one is drawn as one spannable
 * string made of its own text, the referenced user's nickname and the referenced text, each part
 * in its own color. hideActions removes the like and leave-message controls. When they are shown,
 * like changes go out through ReplyListener with a header-corrected position, and leave-message
 * and delete taps are registered as child clicks for the host. The spacing fields and hideActions
 * are read on every bind.
 */
package top.torrovio.neighbor.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.CustomLikeView;

import java.util.List;

import app.common.util.AppUtils;
import o.a.a.image.GlideImageLoader;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.CommentEntity;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

  public int lineHeight = AppUtils.dpToPx(1);
  public int lineMargin = AppUtils.dpToPx(16);
  public boolean useCustomSpacing = false;
  public ReplyListener replyListener;
  /**
   * When true, the like view is GONE and the leave-message block is INVISIBLE, so that block still
   * takes its space in the row.
   */
  public boolean hideActions = false;

  public CommentReplyAdapter(@Nullable List<CommentEntity> data) {
    super(R.layout.neighbor_wechatmoment_item, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, CommentEntity item) {

    NineGridView nineGridView = holder.itemView.findViewById(R.id.base_ninegridlayout);
    nineGridView.setVisibility(View.GONE);

    holder.getView(R.id.neighbor_addr).setVisibility(View.GONE);

    ImageView imageView = holder.getView(R.id.neighbor_imageview);
    GlideImageLoader.loadCircleImageWithPlaceholders(mContext, item.getAvatar(), imageView, R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);

    holder.setText(R.id.neighbor_name, item.getNickname())
      .setText(R.id.neighbor_date, item.getCtDateStr());

    // For a comment "Hi" that names user "Bo" and refers to "ok", the string is "Hi @Bo ok": text
    // color over 0 to 2, link color over 2 to 7, and the referenced color over 7 to 9.
    if (item.isReferenceComment()) {
      String top = item.getCommentContent();
      String middle = " @" + item.getReferenceUserNickname() + " ";
      String bottom = top + middle + item.getReferenceContent();
      SpannableString spannableString = new SpannableString(bottom);
      // 评论内容
      spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_080808)), 0,
        top.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // @用户名
      spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_0089E0)), top.length(),
        top.length() + middle.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // 被回复内容
      int colorId = R.color.foundation_color_080808;
      // A deleted reference is drawn gray instead of the normal dark text color.
      if (item.isReferenceDeleted()) {
        colorId = R.color.foundation_color_8F8F8F;
      }
      spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(colorId)), top.length() + middle.length(),
        bottom.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      holder.setText(R.id.neighbor_content, spannableString);
    } else {
      // setText replaces any spannable left behind by the previous item in a recycled row.
      holder.setText(R.id.neighbor_content, item.getCommentContent());
    }

    CustomLikeView likeView = holder.getView(R.id.neighbor_like);
    // With actions hidden the like view is hidden; otherwise it is shown with its callback and count.
    if (hideActions) {
      likeView.setVisibility(View.GONE);
    } else {
      likeView.setVisibility(View.VISIBLE);
      likeView.setClickCall((isAddLike) -> {
        if (replyListener != null) {
          // The position is read at tap time and reduced by the header count, so it matches the
          // data index; with no listener the tap is ignored.
          replyListener.onLikeChanged(holder.getAdapterPosition() - getHeaderLayoutCount(), isAddLike);
        }
      });
      // The like state is set only on the visible path; a hidden view keeps whatever state it had.
      likeView.updateLikeState(item.hasMyPraise(), item.getPraiseNum());
    }

    TextView textView = holder.getView(R.id.neighbor_message);
    if (hideActions) {
      holder.getView(R.id.leave_message).setVisibility(View.INVISIBLE);
    } else {
      holder.getView(R.id.leave_message).setVisibility(View.VISIBLE);
      // This view always shows the leave-message text, never a reply count.
      textView.setText(R.string.foundation_leave_message);
      holder.addOnClickListener(R.id.leave_message);
    }

    TextView textView1 = holder.getView(R.id.neighbor_del);
    // Only a value of exactly 1 shows the delete view.
    if (item.getMyComment() == 1) {
      textView1.setVisibility(View.VISIBLE);
    } else {
      textView1.setVisibility(View.GONE);
    }

    View line = holder.itemView.findViewById(R.id.base_line);
    // The last data row gets a white separator and all others get the light-gray one.
    if (holder.getAdapterPosition() == getData().size() - 1) {
      line.setBackgroundColor(Color.WHITE);
    } else {
      line.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F4F4F4));
    }

    if (useCustomSpacing) {
      // The cast requires a ConstraintLayout parent; the height and both side margins are set on
      // the existing params object.
      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) line.getLayoutParams();
      params.height = lineHeight;
      params.rightMargin = params.leftMargin = lineMargin;
    }

    UserTagView userTagView = holder.getView(R.id.neighbor_usertagview);
    userTagView.setManager(item.isManager());

    // Delete taps are handled by the host's item-child click listener.
    holder.addOnClickListener(R.id.neighbor_del);
  }

  public interface ReplyListener {
    /**
     * adapterPosition is the data index after removing header rows, and like tells whether a like
     * was added.
     */
    void onLikeChanged(int adapterPosition, boolean like);
  }
}
