package top.torrovio.rentalandsalescenter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.rentalandsalescenter.R;

/**
 * Place suggestions of the location search: the place and its city and district.
 */
public class SuggestionAdapter extends BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder> {

    public SuggestionAdapter(@Nullable List<SuggestionResult.SuggestionInfo> data) {
        super(R.layout.rentalandsalescenter_suggestion_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SuggestionResult.SuggestionInfo item) {
        helper.setText(R.id.name, item.getKey())
                .setText(R.id.tv_content, item.getCity() + item.getDistrict());
    }
}
