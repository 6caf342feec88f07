/*
 * Binds check history rows with handling time, user name and status name, coloring the status by
 * its code.
 */
package top.torrovio.equipment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.CheckHistoryDetailEntity;

public class CheckHistoryAdapter extends BaseQuickAdapter<CheckHistoryDetailEntity, BaseViewHolder> {
    public CheckHistoryAdapter(@Nullable List<CheckHistoryDetailEntity> data) {
        super(R.layout.equipment_check_history_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CheckHistoryDetailEntity item) {
        helper.setText(R.id.equipment_date, item.getDealTime())
                .setText(R.id.equipment_name, item.getUserName())
                .setText(R.id.equipment_status, item.getStatusName());
        // Only status 2 gets the D9414C color; every other status uses mainColor.
        if (item.getStatus() == 2) {
            helper.setTextColor(R.id.equipment_status, mContext.getResources().getColor(R.color.foundation_color_D9414C));
        } else {
            helper.setTextColor(R.id.equipment_status, mContext.getResources().getColor(R.color.mainColor));
        }
    }
}
