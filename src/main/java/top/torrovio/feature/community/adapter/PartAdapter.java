/*
 * Renders a two-level part list: type 0 rows are expandable headers and type 1 rows are
 * sub-entries, each showing its PartEntity title.
 */
package top.torrovio.feature.community.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.PartEntity;

public class PartAdapter extends BaseMultiItemQuickAdapter {

    public PartAdapter(@Nullable List data) {
        super(data);
        addItemType(0, R.layout.feature_part_item);
        addItemType(1, R.layout.feature_part_sub_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        PartEntity entity = (PartEntity) item;
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.title, entity.getTitle());
                // The arrow points down when the header is expanded and right otherwise, and it is
                // recomputed on each bind.
                helper.setImageResource(R.id.right_arrow, entity.isExpanded() ? R.drawable.foundation_down : R.drawable.foundation_right);
                // Clicks on the part and part_sub views are registered as child clicks, so they
                // reach the adapter's item-child click listener rather than the item click
                // listener.
                helper.addOnClickListener(R.id.part);
                break;
            case 1:
                helper.setText(R.id.title, entity.getTitle());
                helper.addOnClickListener(R.id.part_sub);
                break;
            default:
                break;
        }
    }
}
