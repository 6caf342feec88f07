/*
 * Lists pickable options as single-line rows and writes each entity's name into the item title. R
 * is imported from the feature package, so the layout and view id resolve against that module's
 * resources.
 */
package top.torrovio.dravelor.adpater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.dravelor.entity.SinglePickEntity;

public class SinglePickAdapter extends BaseQuickAdapter {
    public SinglePickAdapter(@Nullable List data) {
        super(R.layout.foundation_one_text_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be SinglePickEntity instances; other types throw ClassCastException.
        SinglePickEntity entity = (SinglePickEntity) item;
        helper.setText(R.id.item_title, entity.getName());
    }
}
