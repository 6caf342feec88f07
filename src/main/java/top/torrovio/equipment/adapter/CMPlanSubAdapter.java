/*
 * Binds the sub-entries of an expanded maintenance plan row: date range, user name and status
 * name, with the status colored by its code.
 */
package top.torrovio.equipment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.CMPlanEntity;

public class CMPlanSubAdapter extends BaseQuickAdapter<CMPlanEntity.ListBean, BaseViewHolder> {

    public CMPlanSubAdapter(@Nullable List<CMPlanEntity.ListBean> data) {
        super(R.layout.equipment_cm_sub_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CMPlanEntity.ListBean item) {
        helper.setText(R.id.equipment_date, item.getRangeDate())
                .setText(R.id.equipment_name, item.getUserName())
                .setText(R.id.equipment_status, item.getStatusName());
        // Status 1 uses mainColor and any other value uses the D9414C color, the reverse test of
        // CheckHistoryAdapter, which keys on status 2.
        if(item.getStatus() == 1) {
            helper.setTextColor(R.id.equipment_status, AppUtils.getColorCompat(R.color.mainColor));
        } else {
            helper.setTextColor(R.id.equipment_status, AppUtils.getColorCompat(R.color.foundation_color_D9414C));
        }
    }
}
