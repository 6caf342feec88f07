package top.torrovio.feature.process.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.feature.R;

/**
 * Lists repair kinds by name, one text row each.
 */
public class RepairKindAdapter extends BaseQuickAdapter {

    public RepairKindAdapter(@Nullable List data) {
        super(R.layout.foundation_one_text_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be RepairKindListBean. The raw List lets other types in, and they fail here
        // with ClassCastException.
        ProcessEntity.RepairKindListBean bean = (ProcessEntity.RepairKindListBean) item;
        helper.setText(R.id.item_title, bean.getName());
    }
}
