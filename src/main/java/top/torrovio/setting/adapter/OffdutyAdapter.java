/*
 * Binds each OffdutyEntity to a row showing the user name and message, hooks the phone view to a
 * call listener built for that entity, and colours the message text by the entity's type.
 */
package top.torrovio.setting.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;
import setting.offduty.click.OffdutyCallListener;

import top.torrovio.setting.R;
import top.torrovio.setting.entity.OffdutyEntity;

/**
 * 工作人员 值班通知适配器
 */
public class OffdutyAdapter extends BaseQuickAdapter
{

    public OffdutyAdapter(@Nullable List data)
    {
        super(R.layout.setting_offduty_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {

        OffdutyEntity entity = (OffdutyEntity) item;

        helper.setText(R.id.name, entity.getUserName()).setText(R.id.status, entity.getMessage());
        // A new listener is made on every bind and replaces the previous one, so a recycled row's
        // phone view always acts on the entity it now shows.
        helper.getView(R.id.phone).setOnClickListener(new OffdutyCallListener(this, entity));
        TextView view = helper.getView(R.id.status);
        // Type 0 and type 2 each get their own colour, a fixed ARGB value and the mainColor
        // resource; every other type, such as 1 or -1, falls to the default value 0xFFF8A300.
        switch (entity.getType())
        {
            case 0:
                view.setTextColor(0xFF8F8F8F);
                break;
            case 2:
                view.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
                break;
            default:
                view.setTextColor(0xFFF8A300);
                break;
        }

    }
}
