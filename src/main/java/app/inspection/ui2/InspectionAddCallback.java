/*
 * Handles the reply to saving an inspection. A failure toasts the server message. Success toasts
 * the reply message, sets result code 2 and returns to HomeFragment.
 */
package app.inspection.ui2;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.groupinspection.subfragment.HomeFragment;
import top.torrovio.groupinspection.subfragment.InspectionAddPage;

public class InspectionAddCallback implements RequestHelper.FailureCallback<Integer>
{
	public final InspectionAddPage page;

	public InspectionAddCallback(InspectionAddPage page)
	{
		this.page = page;
	}

	@Override
	public void onFailure(Throwable e, ResponseBean<Integer> errorResponse)
	{
		ToastUtils.showToast(errorResponse.getMsg());
	}

	@Override
	public void onSuccess(ResponseBean<Integer> response)
	{
		ToastUtils.showToast(response.getMsg());
		// The result is set before popping, so it is already in place when the page goes away.
		page.setFragmentResult(2, null);
		page.popTo(HomeFragment.class, false);
	}
}
