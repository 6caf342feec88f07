/*
 * Shows each audit entry's name as the title of a titled-divider row. The constructor fixes that
 * layout, and convert copies one name per row.
 */
package top.torrovio.dravelor.adpater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.dravelor.R;

public class ServiceItemAdapter extends BaseQuickAdapter {
    public ServiceItemAdapter(@Nullable List data) {
        super(R.layout.foundation_item_title_divider, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // Items must be AuditListBean objects nested in ProcessEntity.TaskOutListBean; other types
        // throw ClassCastException.
        ProcessEntity.TaskOutListBean.AuditListBean data = (ProcessEntity.TaskOutListBean.AuditListBean) item;
        helper.setText(R.id.title, data.getName());
    }
}
