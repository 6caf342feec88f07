/*
 * Fills each row of the offline upload list from an OfflineUploadEntity, using the
 * equipment_upload_item layout. convert builds one title from the device code and location, and
 * also shows the submit time and type name. It picks the upload icon from the upload status and
 * enables left swipe on the row. It registers the row root and the delete button so that their
 * taps reach the adapter's item child click listener.
 */
package top.torrovio.equipment.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.OfflineUploadEntity;

/**
 * 设备离线报告上传列表
 */
public class OfflineUploadAdapter extends BaseQuickAdapter
{

    public OfflineUploadAdapter(@Nullable List data)
    {
        super(R.layout.equipment_upload_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        OfflineUploadEntity entity = (OfflineUploadEntity) item;
        String title = entity.getDeviceNameCode() + " / " + entity.getLocation();
        Drawable drawableCompat;
        // Status 0 gets the plain upload icon; any other value, such as 1 or -1, gets the
        // upload-again icon.
        if (entity.getUploadStatus() == 0)
        {
            drawableCompat = AppUtils.getDrawableCompat(R.drawable.equipment_upload);
        }
        else
        {
            drawableCompat = AppUtils.getDrawableCompat(R.drawable.equipment_upload_again);
        }
        helper.setText(R.id.device_name, title)
                .setText(R.id.date, entity.getSubmitTime())
                .setText(R.id.check_type, entity.getTypeName())
                .setImageDrawable(R.id.upload, drawableCompat);
        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) helper.getView(R.id.easy_swipe);
        easySwipeMenuLayout.setCanLeftSwipe(true);
        helper.addOnClickListener(R.id.plan_root)
                .addOnClickListener(R.id.delete);
    }
}
