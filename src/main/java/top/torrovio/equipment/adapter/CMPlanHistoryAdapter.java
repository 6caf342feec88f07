/*
 * Binds inspection history rows with device name, location, handling time and a normal or
 * exception label, and it hides the divider under the last row.
 */
package top.torrovio.equipment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.CMPlanHistoryEntity;

public class CMPlanHistoryAdapter extends BaseQuickAdapter<CMPlanHistoryEntity, BaseViewHolder> {

    public CMPlanHistoryAdapter(@Nullable List<CMPlanHistoryEntity> data) {
        super(R.layout.equipment_cm_history_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CMPlanHistoryEntity item) {
        helper.setText(R.id.device_name, item.getDeviceName())
                .setText(R.id.location, item.getLocation())
                .setText(R.id.deal_time, item.getDealTime());
        // Only status 1 gets the normal label; any other value shows the exception label.
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.tag_status, R.drawable.equipment_label_normal);
        } else {
            helper.setImageResource(R.id.tag_status, R.drawable.equipment_label_exception);
        }
        // With 4 rows, position 3 is last and its divider is hidden.
        boolean isLast = helper.getAdapterPosition() == mData.size() - 1;
        helper.setGone(R.id.divider, !isLast);
    }
}
