/*
 * Binds inspection check items with a title, a status tag and a divider that is hidden on the last
 * row. The tag joins the adapter's child-click listener only while tagClickable is set.
 */
package top.torrovio.equipment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.equipment.widget.InspectionTextView;
import top.torrovio.foundation.datasource.db.entity.Inspection;

public class InspectionAdapter extends BaseQuickAdapter<Inspection, BaseViewHolder> {

    /**
     * Read when each row is bound, so a change shows on rows only after they are bound again.
     */
    public boolean tagClickable;

    public InspectionAdapter(@Nullable List<Inspection> data) {
        super(R.layout.equipment_inspection_check_item, data);
        tagClickable = true;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Inspection item) {
        // With 5 items, position 4 is last and hides its divider.
        boolean isLast = helper.getAdapterPosition() == (mData.size() - 1);
        helper.setGone(R.id.divider, !isLast).setText(R.id.title, item.getItemName());
        InspectionTextView inspectionTextView = helper.getView(R.id.tag);
        // The tag view's appearance comes from the item's boolean status.
        inspectionTextView.setStatus(item.isItemStatus());
        if (tagClickable) {
            helper.addOnClickListener(R.id.tag);
        }
    }
}
