/*
 * Binds device tiles by loading each entity's image with GlideImageLoader. A circular default
 * drawable serves as the placeholder, and the device name is set beside it.
 */
package top.torrovio.equipment.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import o.a.a.image.GlideImageLoader;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.FirstEntity;

public class FirstAdapter extends BaseQuickAdapter<FirstEntity, BaseViewHolder> {

    public FirstAdapter(@Nullable List<FirstEntity> data) {
        super(R.layout.equipment_first_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FirstEntity item) {
        GlideImageLoader.loadBitmapWithPlaceholder(mContext, R.drawable.equipment_device_default_circle, item.getImage(), (ImageView) helper.getView(R.id.device_icon));
        helper.setText(R.id.device_name, item.getName());
    }
}
