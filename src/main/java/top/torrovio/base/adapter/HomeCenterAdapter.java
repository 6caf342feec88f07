/*
 * Binds each row of base_center_item from a HomeCenterEntity. It sets the title text, paints the
 * indicator with a stroked shape in the entity's colour and sets the icon background from the
 * entity's drawable.
 */
package top.torrovio.base.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import core.app.utils.ViewUtils;

import top.torrovio.base.R;
import top.torrovio.base.entity.HomeCenterEntity;

public class HomeCenterAdapter extends BaseQuickAdapter
{

    public HomeCenterAdapter(@Nullable List data)
    {
        super(R.layout.base_center_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        // Every item in the data list must be a HomeCenterEntity, since any other type fails this
        // cast with a ClassCastException.
        HomeCenterEntity homeCenterEntity = (HomeCenterEntity) item;
        helper.setText(R.id.item_title, homeCenterEntity.getName());
        View view = helper.getView(R.id.item_indicator);

        // The same colour is passed as both of the first two shape arguments, with a 1dp width, so
        // the indicator is drawn in a single colour.
        int color = homeCenterEntity.getColor();
        float radius = ViewUtils.dpToPx(4);
        // only the right-hand corners are rounded
        view.setBackground(ViewUtils.createStrokeShape(color, color, ViewUtils.dpToPx(1), 0,
                new float[]{0, 0,
                        radius, radius,
                        radius, radius,
                        0, 0}));
        ImageView mImageView = helper.getView(R.id.item_icon);
        // setBackgroundResource takes a resource ID, so getDrawable must return a valid drawable
        // resource and not a colour value.
        mImageView.setBackgroundResource(homeCenterEntity.getDrawable());
    }
}
