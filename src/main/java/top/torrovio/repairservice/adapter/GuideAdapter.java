/*
 * Binds GuideItem entries into guide rows: each row gets its title, plus an indicator background
 * and icon chosen by the item's type.
 */
package top.torrovio.repairservice.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.entity.GuideItem;

/**
 * 引导页的adapter
 */
public class GuideAdapter extends BaseQuickAdapter<GuideItem, BaseViewHolder> {

    public GuideAdapter(@Nullable List<GuideItem> data) {
        super(R.layout.foundation_guide_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GuideItem item) {
        helper.setText(R.id.item_title, item.getTitle());
        int indicatorResId = R.drawable.foundation_008b58_indicator;
        int iconResId = R.drawable.repairservice_add;
        // Type 2 uses the 3e85d7 indicator and the list icon. Any other type, including unexpected
        // values, keeps the 008b58 indicator and the add icon.
        if (item.getType() == 2) {
            indicatorResId = R.drawable.foundation_3e85d7_indicator;
            iconResId = R.drawable.repairservice_list;
        }

        helper.setBackgroundRes(R.id.item_indicator, indicatorResId)
                .setImageResource(R.id.item_icon, iconResId);
    }
}
