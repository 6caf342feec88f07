/*
 * Shows a two-level region list. Each outer row titles one SearchEntity and hosts a nested
 * RecyclerView whose SearchCheckGroupAdapter lists that entity's sub-regions. The listener field
 * is handed to each nested adapter when its row binds, so a selection made at the deepest level
 * reaches whoever set the listener here.
 */
package top.torrovio.dalrodor.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.entity.SearchEntity;

public class SearchAdapter extends BaseQuickAdapter {

    public interface OnRegionSelectListener {
        void onRegionSelected(SearchEntity entity);
    }
    /**
     * Read during convert, so it must be assigned before rows bind. Rows that are already bound
     * keep the listener they were given.
     */
    public OnRegionSelectListener listener;

    public SearchAdapter(@Nullable List data) {
        super(R.layout.dalrodor_search_item, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be SearchEntity; any other type throws ClassCastException here.
        SearchEntity object = (SearchEntity) item;
        helper.setText(R.id.title, object.getRegionName());
        RecyclerView checkGroupRecy = (RecyclerView) helper.getView(R.id.recyclerView);
        // A fresh layout manager and adapter are created on every bind, replacing whatever a
        // recycled row held.
        checkGroupRecy.setLayoutManager(new LinearLayoutManager(mContext));
        List<SearchEntity> regionList = object.getRegionList();
        SearchCheckGroupAdapter searchCheckGroupAdapter = new SearchCheckGroupAdapter(regionList);
        searchCheckGroupAdapter.listener = listener;
        checkGroupRecy.setAdapter(searchCheckGroupAdapter);
    }
}
