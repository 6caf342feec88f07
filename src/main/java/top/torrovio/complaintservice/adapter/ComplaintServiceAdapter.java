/*
 * Fills each complaint list row from a ServiceHomeEntity using the complaintservice_item layout.
 * It binds the contact name, type, address, date and status tag, plus an optional description,
 * importance marker and image grid. Every optional view is explicitly shown or hidden on each
 * bind, because a recycled row would otherwise keep the previous item's state.
 */
package top.torrovio.complaintservice.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.entity.ServiceHomeEntity;
import top.torrovio.foundation.widget.TagTextView;

public class ComplaintServiceAdapter extends BaseQuickAdapter {

    /**
     * Every element must be a ServiceHomeEntity, since convert casts each one to that type.
     */
    public ComplaintServiceAdapter(@Nullable List list) {
        super(R.layout.complaintservice_item, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object object) {

        ServiceHomeEntity complaintEntity = (ServiceHomeEntity) object;

        // Community and house names are joined with no separator. An empty type is made invisible
        // through setVisible, so it keeps its space instead of collapsing.
        helper.setText(R.id.name, complaintEntity.getLinkman())
                .setText(R.id.repair_type, complaintEntity.getComplaintType()).setVisible(R.id.repair_type, !TextUtils.isEmpty(complaintEntity.getComplaintType()))
                .setText(R.id.house_address, complaintEntity.getCommunityName() + complaintEntity.getHouseName())
                .setText(R.id.repair_time, complaintEntity.getCtDate());

        TagTextView status = (TagTextView) helper.getView(R.id.status);
        status.setText(complaintEntity.getStatus());
        status.setType(complaintEntity.getStatus());

        // setGone with true shows the view and with false removes it from layout, so an empty
        // description collapses the content area.
        if (!TextUtils.isEmpty(complaintEntity.getComplaintDesc())) {
            helper.setText(R.id.content, complaintEntity.getComplaintDesc()).setGone(R.id.content, true);
        } else {
            helper.setGone(R.id.content, false);
        }

        helper.setGone(R.id.attention_group, complaintEntity.isImportant());

        if (!AppUtils.isListEmpty(complaintEntity.getImageUIList())) {
            helper.setGone(R.id.grid_image_view, true);
            NineGridView nineGrid = (NineGridView) helper.getView(R.id.grid_image_view);
            // Thumbnails are 80 dp, converted to pixels for the current screen density.
            nineGrid.setImageWH(AppUtils.dpToPx(80));
            nineGrid.loadImages(complaintEntity.getImageUIList(), true);
        } else {
            helper.setGone(R.id.grid_image_view, false);
        }

        helper.setGone(R.id.voice_card_layout, false).setGone(R.id.evaluation_layout, false);

        // Taps on the phone view and on the row root reach the hosting screen as child clicks.
        helper.addOnClickListener(R.id.phone);
        helper.addOnClickListener(R.id.item_root);
    }

}
