/*
 * Renders a single-selection menu of DateEntity names, highlighting the row whose adapter position
 * equals index.
 */
package top.torrovio.repairservice.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.entity.DateEntity;

/**
 * 菜单的adapter
 */
public class MenuAdapter extends BaseQuickAdapter<DateEntity, BaseViewHolder> {

    /**
     * Position of the selected row, the first row by default. setIndex does not redraw any rows,
     * so the caller must notify the adapter before the new highlight appears.
     */
    public int index = 0;
    public MenuAdapter(@Nullable List<DateEntity> data) {
        super(R.layout.repairservice_menu_item, data);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DateEntity item) {
        helper.setText(R.id.name, item.getName());
        boolean selected = index == helper.getAdapterPosition();
        helper.setVisible(R.id.view, selected);
        // The selected row shows its marker view on a white background; the other rows hide the
        // marker and use 0xfff7f7f7.
        helper.setBackgroundColor(R.id.content, selected ? Color.WHITE : 0xfff7f7f7);
    }
}
