/*
 * Binds follow records to the follow item layout, filling in the user name, community, date, the
 * post being followed and the follow text, and loading a circular avatar. The follow text sits on
 * a light-gray drawable, and the delete view is registered as a child click for the host to
 * handle.
 */
package top.torrovio.neighbor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import o.a.a.image.GlideImageLoader;
import app.common.util.AppUtils;

import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.FollowEntity;

public class FollowMomentAdapter extends BaseQuickAdapter<FollowEntity, BaseViewHolder> {

  public FollowMomentAdapter(@Nullable List<FollowEntity> data) {
    super(R.layout.neighbor_follow_item, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, FollowEntity item) {
    holder.setText(R.id.name, item.getUsername())
            .setText(R.id.addr, item.getCommunityName())
            .setText(R.id.date, item.getCtDateStr())
            .setText(R.id.reply, item.getPostContent());
    TextView textView = holder.getView(R.id.content);
    // A new drawable is created on every bind rather than being shared between rows.
    textView.setBackground(AppUtils.createRoundDrawable(0xFFF4F4F4, 0, AppUtils.dpToPx(5)));
    textView.setText(item.getFollowContent());
    ImageView imageView = holder.getView(R.id.image);
    // Uses the loader's default placeholders, unlike the moment adapters, which pass the default
    // avatar.
    GlideImageLoader.loadCircleImageDefault(mContext, item.getAvatar(), imageView);

    // Delete taps reach the host's item-child click listener.
    holder.addOnClickListener(R.id.del);
  }
}
