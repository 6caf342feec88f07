/*
 * Binds comment wrappers onto the layout shared with moment posts. The image grid and address are
 * always hidden, and the row is filled with avatar, name, content, date, like state, reply count,
 * delete button, separator line and manager tag. When a wrapper carries replies, the inner
 * CommentAdapter lists them inside the row, and touches on that list are passed to the whole row.
 * Like taps go out through the public LikeListener with a header-corrected position, and delete
 * taps are registered as child clicks for the host's item-child listener. The public spacing
 * fields are read on every bind, so changes show on the next bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.CustomLikeView;

import java.util.List;

import o.a.a.image.GlideImageLoader;
import app.common.util.AppUtils;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.CommentEntity;
import top.torrovio.neighbor.entity.CommentEntityWrapper;

public class CommentMomentAdapter extends BaseQuickAdapter<CommentEntityWrapper, BaseViewHolder> {

  /**
   * Pixel sizes for the separator line, defaulting to 1dp tall and 16dp side margins; they are
   * applied only while useCustomSpacing is true.
   */
  public int lineHeight = AppUtils.dpToPx(1);
  public int lineMargin = AppUtils.dpToPx(16);
  public boolean useCustomSpacing = false;
  /**
   * May stay null, in which case like taps change only the view and nothing is reported.
   */
  public LikeListener likeListener;

  public CommentMomentAdapter(@Nullable List<CommentEntityWrapper> data) {
    super(R.layout.neighbor_wechatmoment_item, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, CommentEntityWrapper item) {

    NineGridView nineGridView = holder.itemView.findViewById(R.id.base_ninegridlayout);
    nineGridView.setVisibility(View.GONE);

    holder.getView(R.id.neighbor_addr).setVisibility(View.GONE);
    RecyclerView recyclerView = holder.itemView.findViewById(R.id.comment_recyclerview);
    // The else branch hides the list so that a recycled row cannot keep showing the replies of the
    // item it held before.
    if (!AppUtils.isListEmpty(item.getList())) {
      recyclerView.setBackground(AppUtils.createRoundDrawable(0xFFF6F6F6, 0, AppUtils.dpToPx(4)));
      // 触摸事件交给整个条目处理
      recyclerView.setOnTouchListener((v, event) -> {
        return holder.itemView.onTouchEvent(event);
      });
      recyclerView.setNestedScrollingEnabled(Boolean.FALSE);
      recyclerView.setVisibility(View.VISIBLE);
      // A new adapter is built on every bind and wraps the item's own reply list.
      recyclerView.setAdapter(new CommentAdapter(item.getList()));
    } else {
      recyclerView.setVisibility(View.GONE);
    }

    ImageView imageView = holder.getView(R.id.neighbor_imageview);
    GlideImageLoader.loadCircleImageWithPlaceholders(mContext, item.getAvatar(), imageView, R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);

    holder.setText(R.id.neighbor_name, item.getNickname())
          .setText(R.id.neighbor_content, item.getCommentContent())
          .setText(R.id.neighbor_date, item.getCtDateStr());
    CustomLikeView likeView = holder.getView(R.id.neighbor_like);
    // The position is read when the tap happens, not when binding, so it stays right after rows
    // move; subtracting header rows turns it into a data index, e.g. adapter position 3 with one
    // header reports 2.
    likeView.bindClickCall((isAddLike) -> {
      if (likeListener != null) {
        likeListener.onLike(holder.getAdapterPosition() - getHeaderLayoutCount(), isAddLike, likeView);
      }
    }, true);
    likeView.updateLikeState(item.hasMyPraise(), item.getPraiseNum());

    TextView textView = holder.getView(R.id.neighbor_message);
    // Zero or a negative count shows the leave-message text; a count of 3 shows "3".
    if (item.getReplyNum() <= 0) {
      textView.setText(R.string.foundation_leave_message);
    } else {
      textView.setText(String.valueOf(item.getReplyNum()));
    }

    TextView textView1 = holder.getView(R.id.neighbor_del);
    // Only a value of exactly 1 shows the delete view; every other value hides it.
    if (item.getMyComment() == 1) {
      textView1.setVisibility(View.VISIBLE);
    } else {
      textView1.setVisibility(View.GONE);
    }

    View line = holder.itemView.findViewById(R.id.base_line);
    // With 5 items the row at position 4 gets a white separator and positions 0 to 3 get the
    // light-gray one.
    if (holder.getAdapterPosition() == getData().size() - 1) {
      line.setBackgroundColor(Color.WHITE);
    } else {
      line.setBackgroundColor(AppUtils.getColorCompat(R.color.foundation_color_F4F4F4));
    }

    if (useCustomSpacing) {
      // The cast requires the line's parent to be a ConstraintLayout; the existing params object
      // is changed in place, setting the height and equal left and right margins.
      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) line.getLayoutParams();
      params.height = lineHeight;
      params.rightMargin = params.leftMargin = lineMargin;
    }

    UserTagView userTagView = holder.getView(R.id.neighbor_usertagview);
    userTagView.setManager(item.isManager());

    // Delete taps reach the host through the adapter's item-child click listener rather than being
    // handled here.
    holder.addOnClickListener(R.id.neighbor_del);
  }

  public interface LikeListener {
    /**
     * adapterPosition is already corrected for header rows; likeView is passed so the host can
     * update the view that was tapped.
     */
    void onLike(int adapterPosition, boolean isAddLike, CustomLikeView likeView);
  }

  /**
   * Draws each nested reply as one line, "nickname: content", with the name in one color and the
   * text in another.
   */
  public class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    public CommentAdapter(List<CommentEntity> data) {
      super(R.layout.neighbor_comment, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentEntity item) {
      String name = item.getNickname() + ": ";
      SpannableString ss = new SpannableString(name + item.getCommentContent());
      // For a nickname of "Ann", name is "Ann: " with length 5, so the name color covers 0 to 5
      // and the text color covers 5 to the end.
      ss.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_06478D)), 0,
              name.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_080808)),
          name.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      TextView textView = helper.getView(R.id.neighbor_comment_text);
      textView.setText(ss);
    }
  }
}
