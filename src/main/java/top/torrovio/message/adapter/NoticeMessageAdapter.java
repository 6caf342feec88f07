package top.torrovio.message.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import o.a.a.image.GlideImageLoader;
import top.torrovio.message.R;
import top.torrovio.message.entity.NoticeMessageEntity;

/**
 * One community message per row: who replied (avatar, nickname), the reply, the text replied to,
 * the time, and a dot while it is unread.
 */
public class NoticeMessageAdapter extends BaseQuickAdapter<NoticeMessageEntity, BaseViewHolder> {

    public NoticeMessageAdapter(@Nullable List<NoticeMessageEntity> data) {
        super(R.layout.message_notice_message_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NoticeMessageEntity item) {
        // Every view, the unread dot included, is set on each bind, because recycled rows keep the
        // previous item's state.
        ImageView avatar = helper.getView(R.id.message_avatar);
        GlideImageLoader.loadCircleImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), avatar);
        helper.setText(R.id.message_name, item.getNickname());
        helper.setText(R.id.message_content, item.getSendContent());
        helper.setText(R.id.message_origin, item.getOrgContent());
        helper.setText(R.id.message_time, item.getCtDateStr());
        // The dot shows only while the message is unread.
        helper.getView(R.id.message_icon).setVisibility(item.isReadStatus() ? View.GONE : View.VISIBLE);
    }
}
