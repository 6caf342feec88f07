/*
 * Shows each FirstEntity's name in the title view of the equipment_second_item layout; the cast in
 * convert expects every list item to be a FirstEntity and throws ClassCastException otherwise.
 */
package top.torrovio.equipment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.FirstEntity;

public class SecondAdapter extends BaseQuickAdapter
{

    public SecondAdapter(@Nullable List data)
    {
        super(R.layout.equipment_second_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        FirstEntity entity = (FirstEntity) item;
        helper.setText(R.id.title, entity.getName());
    }
}
