package top.torrovio.rentalandsalescenter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.RealtorBean;

/**
 * Rows of the responsible-person picker: name, phone and a tick on the chosen one.
 */
public class PersonAdapter extends BaseQuickAdapter<RealtorBean, BaseViewHolder> {

    public PersonAdapter(@Nullable List<RealtorBean> data) {
        super(R.layout.rentalandsalescenter_person_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RealtorBean item) {
        helper.setText(R.id.name, item.getRealName())
                .setText(R.id.tel, item.getMobile())
                .setImageResource(R.id.tag, item.isSelect() ? R.drawable.rentalandsalescenter_choice
                        : R.drawable.rentalandsalescenter_no_choice);
    }
}
