/*
 * Fills one housekeeping_list_item row per KeepingListItem: order code, contact name, service
 * type, address line, apply time, creation time and a status tag. Taps on the phone and root views
 * are not handled here. They are registered as child clicks, so the hosting screen receives them
 * through the adapter's item-child click listener.
 */
package top.torrovio.housekeeping.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.widget.TagTextView;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.entity.KeepingListItem;

public class KeepingListAdapter extends BaseQuickAdapter<KeepingListItem, BaseViewHolder> {

    public KeepingListAdapter(@Nullable List<KeepingListItem> data) {
        super(R.layout.housekeeping_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KeepingListItem item) {

        // The address line joins community and house name with no separator. A full-width comma
        // and the area follow only when TextUtils.isEmpty reports the area as non-null and
        // non-empty. For example, "A" + "3-201" with area "90" gives A3-201，90, and with an empty
        // area gives A3-201.
        helper.setText(R.id.item_code_value, item.getCode())
                .setText(R.id.item_name, item.getContactName())
                .setText(R.id.item_service_name, item.getServiceTypeName())
                .setText(R.id.item_home_name, item.getCommunityName() + item.getHouseName()+ (TextUtils.isEmpty(item.getHouseArea())?"":"，"+item.getHouseArea()))
                .setText(R.id.item_pre_time_value, item.getApplyTimeStr())
                .setText(R.id.item_pre_order_value, item.getCtDateStr());

        TagTextView tagTextView = helper.getView(R.id.item_status);
        // Passes both the raw status and its display name, so the tag view gets the code along
        // with the text.
        tagTextView.setTagText(item.getStatus(), item.getStatusName());

        // Without these registrations, taps on phone and root would not reach the item-child click
        // listener.
        helper.addOnClickListener(R.id.phone)
                .addOnClickListener(R.id.root);

    }
}
