/*
 * Binds home grid tiles, setting each tile's label and its icon from the entity's drawable
 * resource id.
 */
package top.torrovio.equipment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.HomeEntity;

public class EquipmentHomeAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder> {

    public EquipmentHomeAdapter(@Nullable List<HomeEntity> data) {
        super(R.layout.equipment_home_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeEntity item) {
        helper.setText(R.id.name, item.getName())
                .setImageResource(R.id.icon, item.getIconId());
    }
}
