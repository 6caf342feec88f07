/*
 * Binds community entries to one-line rows, writing each entry's name into the row's name view.
 */
package top.torrovio.feature.community.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.CommunityEntity;

public class CommunityListAdapter extends BaseQuickAdapter {

    public CommunityListAdapter(@Nullable List data) {
        super(R.layout.feature_community_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Every item must be a CommunityEntity.ListBean; anything else throws ClassCastException
        // here.
        CommunityEntity.ListBean entity = (CommunityEntity.ListBean) item;
        helper.setText(R.id.name, entity.getName());
    }
}
