/*
 * Binds maintenance plan rows: each row shows a completed or pending tag, the device name and
 * code, and the plan date. An expandable section lists the plan's sub-entries through a nested
 * CMPlanSubAdapter. Taps on the row and on its expand control go to the adapter's child-click
 * listener.
 */
package top.torrovio.equipment.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.CMPlanEntity;
import top.torrovio.foundation.widget.TagTextView;

public class CMPlanAdapter extends BaseQuickAdapter<CMPlanEntity, BaseViewHolder> {
    public CMPlanAdapter(@Nullable List<CMPlanEntity> data) {
        super(R.layout.equipment_cm_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CMPlanEntity item) {
        // Every row but the first shows this divider.
        helper.setGone(R.id.divider, helper.getAdapterPosition() != 0);
        // A plan counts as completed only when completedNum equals totalNum, e.g. 3 of 3 gives the
        // completed tag with type 2, and 2 of 3 gives the pending tag with type 1.
        boolean b = item.getCompletedNum() == item.getTotalNum();
        TagTextView tagTextView = helper.getView(R.id.tag_status);
        tagTextView.setText(b ? AppUtils.getStringById(R.string.equipment_completed) : AppUtils.getStringById(R.string.equipment_complete_no));
        tagTextView.setType(b ? 2 : 1);

        helper.setText(R.id.device_name, item.getDeviceName() + " " + item.getDeviceCode())
                .setText(R.id.date, item.getPlanDate());
        helper.addOnClickListener(R.id.plan_root);
        helper.addOnClickListener(R.id.expand);
        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        ImageView imageView = helper.getView(R.id.jump);
        // Visibility and the arrow icon are set in both branches because recycled holders keep the
        // last row's state.
        if (item.isExpand()) {
            helper.setGone(R.id.divider2, true).setGone(R.id.recycle_view, true);
            List<CMPlanEntity.ListBean> list = item.getList();
            if (list != null && list.size() > 0) {
                // A new sub-adapter is built on every bind of an expanded row.
                CMPlanSubAdapter cmPlanSubAdapter = new CMPlanSubAdapter(list);
                recyclerView.setAdapter(cmPlanSubAdapter);
                // Nested scrolling is turned off so the inner list moves with the outer one rather
                // than scrolling on its own.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setFocusable(false);
            } else {
                // An expanded plan with no sub-entries still hides the divider and the nested
                // list.
                helper.setGone(R.id.divider2, false).setGone(R.id.recycle_view, false);
            }
            imageView.setImageResource(R.drawable.foundation_jump_small_down);
        } else {
            helper.setGone(R.id.divider2, false).setGone(R.id.recycle_view, false);
            imageView.setImageResource(R.drawable.foundation_jump_small);
        }
    }
}
