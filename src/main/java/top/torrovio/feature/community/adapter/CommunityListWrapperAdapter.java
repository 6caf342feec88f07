/*
 * Shows communities grouped under a letter. Each outer row displays its group's letter and hosts
 * an inner RecyclerView that a CommunityListAdapter fills with that group's entries. Clicks on
 * inner rows pass through one shared listener to the registered OnListBeanSelectedListener.
 */
package top.torrovio.feature.community.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.widget.NormalItemDecoration;

public class CommunityListWrapperAdapter extends BaseQuickAdapter {

    public CommunityListWrapperAdapter(@Nullable List data) {
        super(R.layout.feature_community_wrapper_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        CommunityEntity entity = (CommunityEntity) item;
        helper.setText(R.id.name, entity.getLetter());
        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        //禁用嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);

        // A fresh inner adapter is built on every bind, so a recycled row always shows the current
        // group's list.
        CommunityListAdapter adapter = new CommunityListAdapter(entity.getList());
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        //复用的item已有分割线时不再重复添加
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new NormalItemDecoration(mContext));
        }
    }

    /**
     * All inner adapters share this listener. It reads the clicked entry from the adapter that
     * raised the click, so position indexes that group's list, not the outer one.
     */
    public OnItemClickListener itemClickListener = (adapter, view, position) -> {
        CommunityEntity.ListBean entity = (CommunityEntity.ListBean) adapter.getData().get(position);
        // clickListener is read at click time, so a listener set after binding still applies; with
        // none set, clicks are ignored.
        OnListBeanSelectedListener listener = this.clickListener;
        if (listener != null) {
            listener.onSelect(entity);
        }
    };

    public OnListBeanSelectedListener clickListener;

    public void setClickListener(OnListBeanSelectedListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnListBeanSelectedListener {
        /**
         * 单个小区选中回调
         *
         * @param entity 小区实体
         */
        void onSelect(CommunityEntity.ListBean entity);
    }
}
