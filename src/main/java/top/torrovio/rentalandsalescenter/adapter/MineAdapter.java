package top.torrovio.rentalandsalescenter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.MineHouseEntity;

/**
 * Rows of the user's own listings: title, type, status and date.
 */
public class MineAdapter extends BaseQuickAdapter<MineHouseEntity, BaseViewHolder> {

    public MineAdapter(@Nullable List<MineHouseEntity> data) {
        super(R.layout.rentalandsalescenter_intent_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MineHouseEntity item) {
        // The title goes in the number column. This list has no code, and the shared row layout
        // needs the column filled.
        helper.setText(R.id.number, item.getTitle())
                .setText(R.id.type, item.getTypeName())
                .setText(R.id.status, item.getStatusName())
                .setText(R.id.name, "")
                .setText(R.id.date, item.getCtDate());
    }
}
