package top.torrovio.message.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.message.R;
import top.torrovio.message.entity.NoticeEdit;

/**
 * The communities a notice can go to, each with a check box; a tap flips it. The listener hears
 * whether any is checked after each change.
 */
public class CommunityAdapter extends BaseQuickAdapter<NoticeEdit.CommunityList, BaseViewHolder> {

    /**
     * Called with true while at least one community is checked.
     */
    public interface OnSelectListener {
        void onSelect(Boolean anySelected);
    }

    public OnSelectListener onSelect;

    public CommunityAdapter(@Nullable List<NoticeEdit.CommunityList> data) {
        super(R.layout.message_community_item, data);
        // A tap flips the pick, redraws the rows from the data, then tells the listener.
        setOnItemClickListener((adapter, view, position) -> {
            NoticeEdit.CommunityList item = getData().get(position);
            item.setSelect(!item.isSelect());
            notifyDataSetChanged();
            notifySelect();
        });
    }

    public void setOnSelect(OnSelectListener onSelect) {
        this.onSelect = onSelect;
    }

    /** The checked communities. */
    public List<NoticeEdit.CommunityList> getSelect() {
        // A new list on each call, in adapter order; empty when nothing is checked.
        List<NoticeEdit.CommunityList> selected = new ArrayList<>();
        for (NoticeEdit.CommunityList item : getData()) {
            if (item.isSelect()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** Checks or unchecks every community. */
    public void check(boolean select) {
        // The listener hears once after all items change, not once per item.
        for (NoticeEdit.CommunityList item : getData()) {
            item.setSelect(select);
        }
        notifyDataSetChanged();
        notifySelect();
    }

    private void notifySelect() {
        if (onSelect != null) {
            onSelect.onSelect(!getSelect().isEmpty());
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NoticeEdit.CommunityList item) {
        helper.setText(R.id.name, item.getName());
        // The check box only mirrors item.select, so it is set on every bind; reused rows would
        // otherwise keep an old state.
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setChecked(item.isSelect());
    }
}
