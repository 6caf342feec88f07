/*
 * Handles the result of a sales publish request. A failure shows the server's message as a toast.
 * A success opens a TipDialog. Tapping its confirm button refreshes the HouseFragment if one is
 * found, then calls a() on the fragment's activity.
 */
package rental.callbacks;

import app.network.request.RequestHelper;
import app.util.ToastUtils;
import rental.dialogs.TipDialog;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.subfragment.HouseFragment;
import top.torrovio.rentalandsalescenter.subfragment.SalesFragment;

public class SalesPublishCallback implements RequestHelper.FailureCallback<Integer> {

    public final SalesFragment fragment;
    public final boolean published;

    public SalesPublishCallback(SalesFragment fragment, boolean published) {
        this.fragment = fragment;
        this.published = published;
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<Integer> data) {
        ToastUtils.showToast(data.getMsg());
    }

    @Override
    public void onSuccess(ResponseBean<Integer> data) {
        TipDialog tipDialog = new TipDialog(fragment.getContext());
        String tip = AppUtils.getStringById(R.string.rentalandsalescenter_dialog_tip);
        // When published is true the dialog shows a fixed success text; otherwise it shows the
        // string resource loaded above.
        tipDialog.tipView.setText(published ? "发布成功!" : tip);
        tipDialog.dismissListener = () -> {
            // Casting null does not throw, so the null check below still skips the refresh when
            // findFragment finds no HouseFragment.
            SmartRefreshCommonFragment houseFragment = (HouseFragment) fragment.findFragment(HouseFragment.class);
            if (houseFragment != null) {
                houseFragment.onRetry();
            }
            fragment.activity.a();
        };
        tipDialog.show();
    }
}
