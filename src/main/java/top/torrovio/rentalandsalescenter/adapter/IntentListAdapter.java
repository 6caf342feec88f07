package top.torrovio.rentalandsalescenter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.IntentEntity;

/**
 * Rows of a customer's intent history: number, type, status, title and date.
 */
public class IntentListAdapter extends BaseQuickAdapter<IntentEntity, BaseViewHolder> {

    public IntentListAdapter(@Nullable List<IntentEntity> data) {
        // Shares the intent row layout with HouseAdapter and MineAdapter. Here the name column
        // holds the intent title, not the customer.
        super(R.layout.rentalandsalescenter_intent_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IntentEntity item) {
        helper.setText(R.id.number, item.getCode())
                .setText(R.id.type, item.getTypeName())
                .setText(R.id.status, item.getStatusName())
                .setText(R.id.name, item.getTitle())
                .setText(R.id.date, item.getCtDate());
    }
}
