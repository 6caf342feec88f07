/*
 * Shows one housekeeping_statistics_item row per StatisticalListBean, with a name, an order count
 * and an amount, each written as plain text.
 */
package top.torrovio.housekeeping.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.entity.StatisticsEntity;

public class StatisticsAdapter extends BaseQuickAdapter<StatisticsEntity.StatisticalListBean, BaseViewHolder> {

    public StatisticsAdapter(@Nullable List<StatisticsEntity.StatisticalListBean> data) {
        super(R.layout.housekeeping_statistics_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StatisticsEntity.StatisticalListBean item) {

        // TextUtils.isEmpty is true for both a null and an empty name, so either case shows the
        // fixed placeholder text. Count and amount go through String.valueOf with no further
        // formatting.
        helper.setText(R.id.name, TextUtils.isEmpty(item.getName())?"null":item.getName())
                .setText(R.id.order_count, String.valueOf(item.getNum()))
                .setText(R.id.order_price, String.valueOf(item.getAmount()));

    }
}
