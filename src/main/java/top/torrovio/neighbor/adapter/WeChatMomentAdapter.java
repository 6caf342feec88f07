/*
 * Binds moment posts to the shared moment item layout: pin marker, nested comments, image grid,
 * avatar, name, community, date, topic-prefixed content, like state, comment count, delete button,
 * separator and manager tag. When a post has comments, they are shown by the inner
 * CommentListAdapter in a nested list whose touches are handed to the whole row. Like taps go out
 * through LikeListener with a position corrected for header rows, and delete taps are registered
 * as child clicks for the host. Each bind sets a visibility for every optional part, so recycled
 * rows do not keep state from earlier items.
 */
package top.torrovio.neighbor.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.CustomLikeView;

import java.util.List;

import app.common.util.AppUtils;
import app.util.Logger;
import o.a.a.image.GlideImageLoader;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

public class WeChatMomentAdapter extends BaseQuickAdapter<WeChatMomentEntity, BaseViewHolder> {

  /**
   * Separator sizes in pixels, 1dp tall and 16dp side margins by default, applied only while
   * useCustomSpacing is true.
   */
  public int lineHeight = AppUtils.dpToPx(1);
  public int lineMargin = AppUtils.dpToPx(16);
  public boolean useCustomSpacing = false;
  /**
   * When false, every row's separator is painted white; the choice does not depend on the row's
   * position.
   */
  public boolean showBottomLine = true;
  /**
   * May be null; like taps are then left unreported.
   */
  public LikeListener likeListener;

  public WeChatMomentAdapter(@Nullable List<WeChatMomentEntity> data) {
    super(R.layout.neighbor_wechatmoment_item, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, WeChatMomentEntity item) {

    NineGridView nineGridView = holder.itemView.findViewById(R.id.base_ninegridlayout);
    RecyclerView recyclerView = holder.itemView.findViewById(R.id.comment_recyclerview);
    Group group = holder.getView(R.id.top_group);
    // The top group is shown only for posts marked as top and hidden for all others.
    if (item.isTop()) {
      group.setVisibility(View.VISIBLE);
    } else {
      group.setVisibility(View.GONE);
    }

    if (!AppUtils.isListEmpty(item.getList())) {
      recyclerView.setBackground(AppUtils.createRoundDrawable(0xFFF6F6F6, 0, AppUtils.dpToPx(4)));
      // 触摸事件交给整个条目处理
      recyclerView.setOnTouchListener((v, event) -> {
        // The nested list returns the row's own touch result, so tapping the comments acts like
        // tapping the post.
        return holder.itemView.onTouchEvent(event);
      });
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setVisibility(View.VISIBLE);
      // A fresh adapter wraps the post's comment list on every bind.
      recyclerView.setAdapter(new CommentListAdapter(item.getList()));
    } else {
      recyclerView.setVisibility(View.GONE);
    }

    // A null or empty image list hides the grid; otherwise the grid gets the list.
    if (AppUtils.isListEmpty(item.getImageList())) {
      nineGridView.setVisibility(View.GONE);
    } else {
      nineGridView.setVisibility(View.VISIBLE);
      nineGridView.setImageList(item.getImageList());
    }
    // Writes the grid's toString to the log on every bind.
    Logger.logMessage(nineGridView.toString());

    ImageView imageView = holder.getView(R.id.neighbor_imageview);
    GlideImageLoader.loadCircleImageWithPlaceholders(mContext, item.getAvatar(), imageView, R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);

    holder.setText(R.id.neighbor_name, item.getNickname())
      .setText(R.id.neighbor_addr, item.getCommunityName())
      .setText(R.id.neighbor_date, item.getCtDateStr());

    TextView textView3 = holder.getView(R.id.neighbor_content);
    String topicTitle = item.getTopicTitle();
    if (!TextUtils.isEmpty(topicTitle)) {

      // For a topic "Pets" the prefix is "#Pets# " with length 7, so the link color covers 0 to 7
      // and the dark color covers the rest of the content.
      String hello = "#" + topicTitle + "# ";
      SpannableString ss = new SpannableString(hello + item.getContent());
      ss.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_0089E0)), 0, hello.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_080808)), hello.length(),
        ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView3.setText(ss);
    } else {
      // A null or empty topic shows the content unstyled.
      textView3.setText(item.getContent());
    }
    CustomLikeView likeView = holder.getView(R.id.neighbor_like);
    likeView.bindClickCall((isAddLike) -> {
      if (likeListener != null) {
        // The position is read at tap time and reduced by the header count; e.g. adapter position
        // 2 with one header gives data index 1.
        likeListener.onLike(holder.getAdapterPosition() - getHeaderLayoutCount(), isAddLike, likeView);
      }
    }, true);
    likeView.updateLikeState(item.hasMyPraise(), item.getPraiseNum());

    TextView textView = holder.getView(R.id.neighbor_message);
    // Zero or fewer comments shows the leave-message text; otherwise the count, e.g. "12".
    if (item.getCommentNum() <= 0) {
      textView.setText(R.string.foundation_leave_message);
    } else {
      textView.setText(String.valueOf(item.getCommentNum()));
    }

    TextView textView1 = holder.getView(R.id.neighbor_del);
    // Only a value of exactly 1 shows the delete view.
    if (item.getMyPost() == 1) {
      textView1.setVisibility(View.VISIBLE);
    } else {
      textView1.setVisibility(View.GONE);
    }

    View line = holder.itemView.findViewById(R.id.base_line);
    if (!showBottomLine) {
      line.setBackgroundColor(Color.WHITE);
    } else {
      line.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F4F4F4));
    }

    if (useCustomSpacing) {
      // The cast needs a ConstraintLayout parent; the height and equal left and right margins are
      // written into the existing params.
      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) line.getLayoutParams();
      params.height = lineHeight;
      params.rightMargin = params.leftMargin = lineMargin;
    }

    UserTagView userTagView = holder.getView(R.id.neighbor_usertagview);
    userTagView.setManager(item.isManager());

    // Delete taps reach the host's item-child click listener.
    holder.addOnClickListener(R.id.neighbor_del);
  }

  public interface LikeListener {
    /**
     * adapterPosition excludes header rows; likeView is the view that was tapped, so the host can
     * update it.
     */
    void onLike(int adapterPosition, boolean isAddLike, CustomLikeView likeView);
  }

  /**
   * Draws each nested comment as "nickname：content", with the name colored apart from the text.
   */
  public class CommentListAdapter extends BaseQuickAdapter<WeChatMomentEntity.ListBean, BaseViewHolder> {

    public CommentListAdapter(@Nullable List<WeChatMomentEntity.ListBean> data) {
      super(R.layout.neighbor_comment, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WeChatMomentEntity.ListBean item) {
      // The separator is a full-width colon with no space, so for "Li" name is "Li：" with length
      // 3, and the name color covers 0 to 3.
      String name = item.getNickname() + "：";
      SpannableString ss = new SpannableString(name + item.getCommentContent());
      ss.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_06478D)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_080808)), name.length(),
        ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      TextView textView = helper.getView(R.id.neighbor_comment_text);
      textView.setText(ss);
    }
  }
}
