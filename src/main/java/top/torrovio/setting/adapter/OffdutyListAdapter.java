/*
 * Lists OffdutyHistoryEntity items as single text rows showing each message, drawn in one of two
 * fixed colours depending on whether the entity reports its cancel button as shown.
 */
package top.torrovio.setting.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.setting.R;
import top.torrovio.setting.entity.OffdutyHistoryEntity;

/**
 * 工作人员值班通知 列表
 */
public class OffdutyListAdapter extends BaseQuickAdapter
{

    public OffdutyListAdapter(@Nullable List data)
    {
        super(R.layout.setting_offduty_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        OffdutyHistoryEntity entity = (OffdutyHistoryEntity) item;
        helper.setText(R.id.name, entity.getMessage());
        // True picks 0xFF282828 and false picks 0xFF8F8F8F.
        helper.setTextColor(R.id.name, entity.isShowCancelBtn() ? 0xFF282828 : 0xFF8F8F8F);
    }
}
