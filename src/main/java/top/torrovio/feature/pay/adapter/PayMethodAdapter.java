/*
 * Shows pay channels as rows with a name, a remote icon and a check mark. convert draws a green or
 * white mark from each item's isSelect flag. selectPosition moves that flag from the item at
 * selectedPosition to a clamped new position and then redraws the list.
 */
package top.torrovio.feature.pay.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import o.a.a.image.GlideImageLoader;

import top.torrovio.feature.R;
import top.torrovio.feature.pay.entity.PayMethod;

public class PayMethodAdapter extends BaseQuickAdapter
{
    /**
     * Index of the item treated as selected; it starts at 0 to match PayFragment marking the first
     * channel selected when data arrives.
     */
    public int selectedPosition = 0;

    public PayMethodAdapter()
    {
        super(R.layout.feature_pay_method_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item)
    {
        PayMethod.ChannelList bean = (PayMethod.ChannelList) item;
        holder.setText(R.id.propertypayment_pay_method_name, bean.getPayName());
        GlideImageLoader.loadBitmap(this.mContext, bean.getImageUrl(), (ImageView) holder.getView(R.id.propertypayment_pay_method_icon));

        ImageView selectView = holder.getView(R.id.propertypayment_pay_method_select);
        int defaultResId = R.drawable.feature_bill_done_white;
        if (bean.isSelect())
        {
            GlideImageLoader.loadBitmapResource(this.mContext, R.drawable.feature_bill_done_green, selectView, defaultResId);
        }
        else
        {
            GlideImageLoader.loadBitmapResource(this.mContext, defaultResId, selectView, defaultResId);
        }
    }

    public void selectPosition(int position)
    {
        // Tapping the row that is already selected changes nothing and skips the redraw.
        if (position == selectedPosition)
        {
            return;
        }
        // Out-of-range positions are clamped: with 3 items, -2 becomes 0 and 5 becomes 2.
        if (position <= 0)
        {
            position = 0;
        }
        if (position >= this.getData().size())
        {
            position = this.getData().size() - 1;
        }
        ((PayMethod.ChannelList) this.getData().get(selectedPosition)).setSelect(false);
        // The old item's flag is cleared before the index moves, so only the newly chosen row
        // keeps its mark.
        this.selectedPosition = position;
        ((PayMethod.ChannelList) this.getData().get(position)).setSelect(true);
        // Every row is redrawn because both the old and the new rows change appearance.
        this.notifyDataSetChanged();
    }
}
