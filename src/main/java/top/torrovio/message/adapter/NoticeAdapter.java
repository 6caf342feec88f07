package top.torrovio.message.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import o.a.a.image.GlideImageLoader;
import top.torrovio.message.R;
import top.torrovio.message.entity.NoticeEntity;

/**
 * One notice per row: thumbnail, title, summary, communities, date and status; the "action" view
 * opens the notice's menu (an item-child click).
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {
    /**
     * Indexed by NoticeEntity.status: 0 new, 1 published, 2 revoked.
     */
    private static final String[] STATUS_NAMES = {"新建", "已发布", "已撤销"};

    public NoticeAdapter(@Nullable List<NoticeEntity> data) {
        super(R.layout.message_notice_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NoticeEntity item) {
        helper.setText(R.id.message_title, item.getTitle());
        helper.setText(R.id.message_summary, item.getSummary());
        helper.setText(R.id.message_community, item.getCommunityNames());
        helper.setText(R.id.message_time, item.getCtDateStr());
        int status = item.getStatus();
        // A status outside 0 to 2 shows empty text instead of throwing.
        helper.setText(R.id.status, status >= 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "");
        ImageView thumb = helper.getView(R.id.thumb);
        GlideImageLoader.loadBitmap(mContext, item.getThumbnail(), thumb);
        // The action view reports through the item-child click listener, not the row click.
        helper.addOnClickListener(R.id.action);
    }
}
