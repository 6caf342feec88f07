/*
 * Handles the result of a region request for a RentalFragment. A failure shows the server's
 * message as a toast. A success stores the returned list as the level at the given position in the
 * fragment's region picker and displays it.
 */
package rental.callbacks;

import java.util.LinkedList;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.subfragment.RentalFragment;

public class RentalAreaCallback implements RequestHelper.FailureCallback<LinkedList<ConditionItem>> {

    public final RentalFragment fragment;
    public final int position;

    public RentalAreaCallback(RentalFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<LinkedList<ConditionItem>> data) {
        ToastUtils.showToast(data.getMsg());
    }

    @Override
    public void onSuccess(ResponseBean<LinkedList<ConditionItem>> result) {
        // add inserts at position, shifting any list already at that index one place later, so
        // position must be between 0 and the current size.
        fragment.regionPicker.levels.add(position, result.getData());
        fragment.regionPicker.adapter.setNewData(result.getData());
    }
}
