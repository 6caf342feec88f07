/*
 * Handles the server reply to an inspection submit. Success toasts the message, sets fragment
 * result code 2 and pops back to HomeFragment. Failure toasts the message and re-enables the
 * determine button so the user can submit again.
 */
package dalrodor.page;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.dalrodor.databinding.DalrodorInspectionAddPageBinding;
import top.torrovio.dalrodor.subfragment.HomeFragment;
import top.torrovio.dalrodor.subfragment.InspectionAddPage;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class InspectionAddResultCallback implements RequestHelper.FailureCallback<Integer> {

    private final InspectionAddPage page;

    public InspectionAddResultCallback(InspectionAddPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(ResponseBean<Integer> response) {
        ToastUtils.showToast(response.getMsg());
        // The result is set before popping, so it is already in place when the stack returns to
        // HomeFragment.
        page.setFragmentResult(2, null);
        page.popTo(HomeFragment.class, false);
    }

    @Override
    public void onFailure(Throwable t, ResponseBean<Integer> response) {
        // getMsg is called directly, so this path needs a non-null ResponseBean with every
        // failure.
        ToastUtils.showToast(response.getMsg());
        ((DalrodorInspectionAddPageBinding) InspectionAddPage.getBindingForSubmit(page)).determineButton.setEnabled(true);
    }

}
