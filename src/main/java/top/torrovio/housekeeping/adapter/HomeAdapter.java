/*
 * Binds each HomeItem into one foundation_guide_item row through BaseQuickAdapter, which calls
 * convert for every row it shows. The row gets the item's title, plus an indicator background and
 * an icon picked from the item's type.
 */
package top.torrovio.housekeeping.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.entity.HomeItem;

public class HomeAdapter extends BaseQuickAdapter<HomeItem, BaseViewHolder>
{
    public HomeAdapter(@Nullable List<HomeItem> data)
    {
        super(R.layout.foundation_guide_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeItem item)
    {
        helper.setText(R.id.item_title, item.getTitle());

        // Type 1 uses these defaults, and so does any type other than 2 or 3. For example, type 0
        // or type 7 gets the 008b58 indicator and the order-processing icon.
        int indicator = R.drawable.foundation_008b58_indicator;
        int icon = R.drawable.housekeeping_order_processing;

        // Only types 2 and 3 override both resources. The two chosen values are applied together
        // below, so indicator and icon always come from the same branch.
        if (item.getType() == 2)
        {
            indicator = R.drawable.foundation_3e85d7_indicator;
            icon = R.drawable.housekeeping_order_inquiry;
        } else if (item.getType() == 3)
        {
            indicator = R.drawable.foundation_a07ae7_indicator;
            icon = R.drawable.housekeeping_statistical_data;
        }

        helper.setBackgroundRes(R.id.item_indicator, indicator);
        helper.setImageResource(R.id.item_icon, icon);
    }
}
