package top.torrovio.rentalandsalescenter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.MHouseEntity;

/**
 * Rows of the deal, customer and intent lists: number, type, status, customer and dates.
 */
public class HouseAdapter extends BaseQuickAdapter<MHouseEntity, BaseViewHolder> {

    public HouseAdapter(@Nullable List<MHouseEntity> data) {
        super(R.layout.rentalandsalescenter_intent_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MHouseEntity item) {
        helper.setText(R.id.number, item.getCode())
                .setText(R.id.type, item.getTypeName())
                .setText(R.id.status, item.getStatusName())
                .setText(R.id.name, item.getCustomName() + " " + item.getCustomPhone())
                .setText(R.id.date, item.getFinishTime() == null ? item.getCtDate()
                        : item.getCtDate() + " ~ " + item.getFinishTime());
    }
}
