package top.torrovio.rentalandsalescenter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity;

/**
 * The parameter grid of a house's details: one name and value a cell.
 */
public class HouseDetailsAdapter extends BaseQuickAdapter<HouseDetailsEntity.ContentListBean, BaseViewHolder> {

    public HouseDetailsAdapter(@Nullable List<HouseDetailsEntity.ContentListBean> data) {
        super(R.layout.rentalandsalescenter_details_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HouseDetailsEntity.ContentListBean item) {
        // Both texts are set on every bind, so a recycled cell never keeps a previous row's name
        // or value.
        helper.setText(R.id.name, item.getName()).setText(R.id.tv_content, item.getValue());
    }
}
