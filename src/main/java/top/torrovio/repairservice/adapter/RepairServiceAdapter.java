/*
 * Binds each ServiceItemEntity into a repair record card: contact, repair kind, address, creation
 * date, status tag, description, repair part, importance marker and image grid. Optional parts
 * show only when their text or list has content. Every branch sets visibility both ways because
 * recycled views keep their previous state. Voice, rating, evaluation and bottom-space sections
 * are always hidden here. Clicks on the phone and whole-row views go to RepairServiceHome's
 * child-click listener.
 */
package top.torrovio.repairservice.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.widget.TagTextView;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.entity.ServiceItemEntity;

/**
 * 首页的adapter
 */
public class RepairServiceAdapter extends BaseQuickAdapter<ServiceItemEntity, BaseViewHolder> {
    public RepairServiceAdapter(@Nullable List<ServiceItemEntity> data) {
        super(R.layout.repairservice_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ServiceItemEntity item) {
        helper.setText(R.id.name, item.getLinkman())
                .setText(R.id.repair_type, item.getRepairKindName())
                .setVisible(R.id.repair_type, !TextUtils.isEmpty(item.getRepairKindName()))
                .setText(R.id.house_address, item.getCommunityName() + item.getHouseName())
                .setText(R.id.repair_time, item.getCtDate());

        TagTextView viewById = helper.getView(R.id.status);
        viewById.setText(item.getStatus());
        // The status string is used both as the tag's text and as its type, so the tag's style
        // follows the status text.
        viewById.setType(item.getStatus());

        if (!TextUtils.isEmpty(item.getRepairDesc())) {
            // setGone's boolean means visible here: true shows the view, and false removes it from
            // the layout.
            helper.setText(R.id.content, item.getRepairDesc())
                    .setGone(R.id.content, true);
        } else {
            helper.setGone(R.id.content, false);
        }

        if (!TextUtils.isEmpty(item.getRepairTypeName())) {
            helper.setText(R.id.repair_part, item.getRepairTypeName())
            .setGone(R.id.repair_part, true);
        } else {
            helper.setGone(R.id.repair_part, false);
        }

        // The attention group shows only for items marked important.
        helper.setGone(R.id.attention_group, item.isImportant());

        if (!AppUtils.isListEmpty(item.getImageUIList())) {
            helper.setGone(R.id.grid_image_view, true);
            NineGridView gridLayout = helper.getView(R.id.grid_image_view);
            // Each grid image is set to 80dp.
            gridLayout.setImageWH(AppUtils.dpToPx(80));
            gridLayout.loadImages(item.getImageUIList(), true);
        } else {
            helper.setGone(R.id.grid_image_view, false);
        }

        helper
                .setGone(R.id.voice_card_layout, false)
                .setGone(R.id.comment_star_group, false)
                .setGone(R.id.evaluation_content, false)
                .setGone(R.id.bottom_space, false);


        // Registering these ids routes taps to the fragment's item child-click listener, which
        // opens the detail page or dials the phone.
        helper.addOnClickListener(R.id.phone);
        helper.addOnClickListener(R.id.item_root);
    }
}
