/*
 * Binds each house to a two-line row, with the property text as the title and the type name as the
 * subtitle.
 */
package top.torrovio.feature.houses;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.houses.entity.MyHouses;

public class MyHousesListAdapter extends BaseQuickAdapter
{

    public MyHousesListAdapter(@Nullable List data)
    {
        super(R.layout.foundation_lefticon_2text, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        // The adapter is raw, so every item must be a MyHouses object or this cast throws.
        MyHouses myHouses = (MyHouses) item;
        helper.setText(R.id.title, myHouses.getPropertyMsg()).setText(R.id.subtitle, myHouses.getTypeName());
    }
}
