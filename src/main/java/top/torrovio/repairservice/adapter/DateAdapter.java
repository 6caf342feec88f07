/*
 * Binds DateEntity.ItemListBean rows into repairservice_date_item, showing the name, kept years
 * and status, with the status text coloured by its value.
 */
package top.torrovio.repairservice.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.entity.DateEntity;

/**
 * 日期item的adapter
 */
public class DateAdapter extends BaseQuickAdapter<DateEntity.ItemListBean, BaseViewHolder> {
    public DateAdapter(@Nullable List<DateEntity.ItemListBean> data) {
        super(R.layout.repairservice_date_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DateEntity.ItemListBean item) {
        String year = item.getKeepYears();
        // An empty keep-years value shows "无", while an empty name shows a blank.
        if (TextUtils.isEmpty(year)) {
            year = "无";
        }
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        String status = item.getStatus();

        helper.setText(R.id.name, name)
                .setText(R.id.year, year)
                .setText(R.id.status, status);

        // Status text is #008B57 by default; only the exact value "过保" switches it to #D9414B.
        int textColor = Color.parseColor("#008B57");
        if (status.equals("过保")) {
            textColor = Color.parseColor("#D9414B");
        }

        helper.setTextColor(R.id.status, textColor);
    }
}
