/*
 * Click handler that dials the phone number of one inspection item using the adapter's context.
 * The NoDoubleClickListener base filters out repeated taps.
 */
package app.dalrodor.listener;

import android.text.TextUtils;
import android.view.View;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.adapter.InspectionAdapter;
import top.torrovio.dalrodor.adapter.DalroDorAdapter;

public class CallPhoneClickListener extends NoDoubleClickListener {
    public final DalroDorAdapter adapter;
    public final InspectionAdapter.InspectionItem inspectionItem;

    public CallPhoneClickListener(DalroDorAdapter adapter, InspectionAdapter.InspectionItem inspectionItem) {
        this.adapter = adapter;
        this.inspectionItem = inspectionItem;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // An empty or null number does nothing, so no dialer opens for an item without a phone.
        if (!TextUtils.isEmpty(inspectionItem.getUIPhone())) {
            AppUtils.dialPhone(adapter.mContext, inspectionItem.getUIPhone());
        }
    }
}
