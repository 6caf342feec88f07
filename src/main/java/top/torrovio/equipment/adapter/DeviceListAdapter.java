/*
 * Binds device list rows, showing only each entry's name and location.
 */
package top.torrovio.equipment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.FirstEntity;

public class DeviceListAdapter extends BaseQuickAdapter<FirstEntity, BaseViewHolder> {

    public DeviceListAdapter(@Nullable List<FirstEntity> data) {
        super(R.layout.equipment_device_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FirstEntity item) {
        helper.setText(R.id.device_name, item.getName())
                .setText(R.id.device_location, item.getLocation());
    }
}
