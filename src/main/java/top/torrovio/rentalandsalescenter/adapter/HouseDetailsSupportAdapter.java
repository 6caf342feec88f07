package top.torrovio.rentalandsalescenter.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity;

/**
 * The facilities grid of a house's details; facilities the house lacks are greyed and struck out.
 */
public class HouseDetailsSupportAdapter extends BaseQuickAdapter<HouseDetailsEntity.SupportListBean, BaseViewHolder> {

    public HouseDetailsSupportAdapter(@Nullable List<HouseDetailsEntity.SupportListBean> data) {
        super(R.layout.rentalandsalescenter_support_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HouseDetailsEntity.SupportListBean item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());
        // Dark text for facilities the house has, light grey for those it lacks.
        name.setTextColor(item.isIsSupport() ? 0xff333333 : 0xffcacaca);
        // Both branches set the strike-through bit explicitly because cells are recycled. Only
        // that bit changes; the other paint flags are kept.
        name.setPaintFlags(item.isIsSupport() ? name.getPaintFlags() & ~android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                : name.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
