/*
 * Shows a list of BuildingEntity items, one row each in the title-with-divider layout, with the
 * row title set to the entity's area name.
 */
package top.torrovio.setting.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.setting.R;
import top.torrovio.setting.entity.BuildingEntity;

/**
 * 选择楼栋的Adapter
 */
public class BuildingAdapter extends BaseQuickAdapter
{
    public BuildingAdapter(@Nullable List data)
    {
        super(R.layout.foundation_item_title_divider, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        // Items are cast without a check, so a list holding anything other than BuildingEntity
        // throws ClassCastException when that row binds.
        BuildingEntity entity = (BuildingEntity) item;
        helper.setText(R.id.title, entity.getAreaName());
    }
}
