package top.torrovio.rentalandsalescenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;
import o.a.a.image.GlideImageLoader;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.widget.HouseTagView;

/**
 * Rows of the listing lists: thumbnail, title, room type and area, community, price and tags.
 */
public class HouseListAdapter extends BaseQuickAdapter<HouseEntity, BaseViewHolder> {

    public HouseListAdapter(@Nullable List<HouseEntity> data) {
        super(R.layout.rentalandsalescenter_house_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HouseEntity item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.type, item.getApartmentType() + " | " + item.getHouseArea())
                .setText(R.id.name, item.getCommunityName())
                .setText(R.id.price, item.getPrice());
        ImageView image = helper.getView(R.id.image);
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            GlideImageLoader.loadBitmap(mContext, item.getThumbnail(), image);
        } else {
            Glide.with(mContext).clear(image);
            image.setImageDrawable(null);
        }
        HouseTagView tagView = helper.getView(R.id.tag);
        tagView.removeAllViews();
        if (!AppUtils.isListEmpty(item.getTagList())) {
            for (String tag : item.getTagList()) {
                TextView tv = new TextView(tagView.getContext());
                tv.setText(tag);
                tv.setTextSize(11);
                tv.setTextColor(AppUtils.getColorCompat(R.color.mainColor));
                tv.setPadding(tagView.marginSmall, tagView.marginTiny, tagView.marginSmall, tagView.marginTiny);
                tv.setBackgroundResource(R.drawable.rentalandsalescenter_normal);
                HouseTagView.LayoutParams lp = new HouseTagView.LayoutParams(HouseTagView.LayoutParams.WRAP_CONTENT,
                        HouseTagView.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = tagView.marginLarge;
                tagView.addView(tv, lp);
            }
        }
    }
}
