/*
 * Lists plain strings, one per row, in the template item view.
 */
package top.torrovio.feature.community.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;

public class TemplateAdapter extends BaseQuickAdapter {

    public TemplateAdapter(@Nullable List data) {
        super(R.layout.foundation_template_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        String str = (String) item;
        // TextUtils.isEmpty treats null as empty, so a null or empty string returns before setText
        // and leaves the row's text view untouched.
        if (TextUtils.isEmpty(str))
            return;
        helper.setText(R.id.template_item, str);
    }
}
