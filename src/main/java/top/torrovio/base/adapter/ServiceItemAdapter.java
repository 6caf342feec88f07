/*
 * Binds each workflow list entry into foundation_item_title_divider by writing the entry's name
 * into its title view.
 */
package top.torrovio.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.R;
import top.torrovio.foundation.workflow.entity.FlowEntity;

public class ServiceItemAdapter extends BaseQuickAdapter
{
    public ServiceItemAdapter(@Nullable List data)
    {
        super(R.layout.foundation_item_title_divider, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        // Every data element must be a FlowEntity.TaskOutListBean.ListBean, since any other type
        // fails this cast.
        FlowEntity.TaskOutListBean.ListBean listBean = (FlowEntity.TaskOutListBean.ListBean) item;
        helper.setText(R.id.title, listBean.getName());
    }
}
