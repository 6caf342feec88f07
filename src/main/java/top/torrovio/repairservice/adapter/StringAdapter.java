/*
 * Shows RepairHouseEntity items as single-line text rows, binding each entity's name into the
 * shared one-text layout; the adapter itself does no selection or filtering.
 */
package top.torrovio.repairservice.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.entity.RepairHouseEntity;

public class StringAdapter extends BaseQuickAdapter<RepairHouseEntity, BaseViewHolder> {
    public StringAdapter(@Nullable List<RepairHouseEntity> data) {
        super(R.layout.foundation_one_text_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RepairHouseEntity item) {
        helper.setText(R.id.item_title, item.getName());
    }
}
