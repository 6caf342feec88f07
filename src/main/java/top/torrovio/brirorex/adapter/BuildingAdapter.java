package top.torrovio.brirorex.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.brirorex.R;
import top.torrovio.brirorex.entity.BuildingEntity;

/**
 * One row per building or unit-room, showing its name.
 */
public class BuildingAdapter extends BaseQuickAdapter<BuildingEntity, BaseViewHolder> {

    public BuildingAdapter(@Nullable List<BuildingEntity> data) {
        // Every row uses the shared title-with-divider layout. A null list is treated by
        // BaseQuickAdapter as empty.
        super(R.layout.foundation_item_title_divider, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BuildingEntity item) {
        // Only the title is filled; other views in the row keep their layout state.
        helper.setText(R.id.title, item.getAreaName());
    }
}
