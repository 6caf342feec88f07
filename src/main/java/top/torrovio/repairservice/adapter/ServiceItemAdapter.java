/*
 * Lists the audit entries of a process task as title rows, binding only each entry's name into the
 * shared title-with-divider layout.
 */
package top.torrovio.repairservice.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.repairservice.R;

public class ServiceItemAdapter extends BaseQuickAdapter<ProcessEntity.TaskOutListBean.AuditListBean, BaseViewHolder> {
    public ServiceItemAdapter(@Nullable List<ProcessEntity.TaskOutListBean.AuditListBean> data) {
        super(R.layout.foundation_item_title_divider, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProcessEntity.TaskOutListBean.AuditListBean item) {
        helper.setText(R.id.title, item.getName());
    }
}
