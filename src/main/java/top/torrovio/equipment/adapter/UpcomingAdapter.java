/*
 * Binds UpcomingEntity rows to the equipment_upcoming_item layout, showing the device name, a date
 * line and a status tag.
 */
package top.torrovio.equipment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.UpcomingEntity;
import top.torrovio.foundation.widget.TagTextView;

/**
 * 即将执行的设备事项列表
 */
public class UpcomingAdapter extends BaseQuickAdapter
{
    public UpcomingAdapter(@Nullable List data)
    {
        super(R.layout.equipment_upcoming_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        UpcomingEntity entity = (UpcomingEntity) item;
        String name = entity.getDeviceName();
        String endDate = entity.getEndDate();
        try
        {
            helper.setText(R.id.device_name, name);
            // Keeps only the text after the first dot, so "x.y.z" becomes "y.z"; with no dot,
            // indexOf gives -1 and the whole string stays. A null end date throws here and the
            // catch skips the date line, while the name set just above remains.
            endDate = endDate.substring(endDate.indexOf(".") + 1);
            String date = entity.getStartDate() + "-" + endDate + " " + entity.getLocation();
            helper.setText(R.id.date, date);
        }
        catch (Exception ignore){}
        ((TagTextView)helper.getView(R.id.tag_status)).setText(entity.getStatusName());
    }
}
