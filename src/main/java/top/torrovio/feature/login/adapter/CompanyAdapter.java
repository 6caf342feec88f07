/*
 * Shows each company in the chooser list as a single text row with its name.
 */
package top.torrovio.feature.login.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.login.entity.CompanyEntity;

public class CompanyAdapter extends BaseQuickAdapter
{
    public CompanyAdapter(@Nullable List data)
    {
        super(R.layout.feature_login_company_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        // Items must be CompanyEntity objects; anything else fails this cast.
        CompanyEntity entity = (CompanyEntity) item;
        helper.setText(R.id.feature_textview, entity.getName());
    }
}
