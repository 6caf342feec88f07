/*
 * Binds one system notice per row of message_system_message_item: the title, optionally prefixed
 * by the bracketed type name, the content, the time text and a red-dot icon shown only while the
 * notice is unread. The read state also picks one shared text colour for the title and content.
 * Taps on the card are reported as child clicks through the adapter's listener.
 */
package top.torrovio.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.message.R;
import top.torrovio.message.entity.SystemNoticeEntity;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemNoticeEntity, BaseViewHolder>
{

    /**
     * Both colours are resolved once, when the adapter is built; because they are public, callers
     * can swap them before rows bind.
     */
    @ColorInt
    public int readColor = AppUtils.getColorCompat(R.color.foundation_color_8F8F8F);
    @ColorInt
    public int unReadColor = AppUtils.getColorCompat(R.color.foundation_color_080808);

    public SystemMessageAdapter(@Nullable List<SystemNoticeEntity> data)
    {
        super(R.layout.message_system_message_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SystemNoticeEntity item)
    {
        TextView tvTitle = helper.getView(R.id.message_title);
        TextView tvContent = helper.getView(R.id.content);

        helper.setText(R.id.content, item.getContent());

        // A type name of "Event" with the title "Update" gives "【Event】Update"; a null or empty
        // type name leaves the plain title.
        if (!TextUtils.isEmpty(item.getMsgTypeName())) {
            tvTitle.setText(String.format("【%s】%s", item.getMsgTypeName(), item.getTitle()));
        } else {
            tvTitle.setText(item.getTitle());
        }

        // 红点控制
        ImageView ivRedPar = helper.getView(R.id.message_icon);

        @ColorInt
        int finalColor;
        // Both branches set the icon visibility and the colour, so a recycled row never keeps the
        // previous notice's read state.
        if (item.isRead()) {
            ivRedPar.setVisibility(View.GONE);
            finalColor = readColor;
        } else {
            ivRedPar.setVisibility(View.VISIBLE);
            finalColor = unReadColor;
        }
        tvTitle.setTextColor(finalColor);
        tvContent.setTextColor(finalColor);
        TextView tvTime = helper.getView(R.id.message_time);
        tvTime.setText(item.getCtDateStr());
        helper.addOnClickListener(R.id.cardView);
    }
}
