/*
 * Shows each house entry's name as one line of text in the shared one-text row layout; items must
 * be HouseEntity objects, or the cast fails.
 */
package top.torrovio.feature.community.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.HouseEntity;

public class StringAdapter extends BaseQuickAdapter {

    public StringAdapter(@Nullable List data) {
        super(R.layout.foundation_one_text_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        HouseEntity entity = (HouseEntity) item;
        helper.setText(R.id.item_title, entity.getName());
    }
}
