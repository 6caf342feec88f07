/*
 * Handles the reply to an inspection-add request made from InspectionAddPage. Both outcomes toast
 * the server message. On success the page either pops back to a HomeFragment found in its fragment
 * manager or, when none is found, finishes its activity.
 */
package brirorex.callback;

import d.a.a.a.g.f_2;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.brirorex.subfragment.HomeFragment;
import top.torrovio.brirorex.subfragment.InspectionAddPage;

public class InspectionAddCallback implements RequestHelper.FailureCallback<Integer> {

  public final InspectionAddPage mInspectionAddPage;
  
  public InspectionAddCallback(InspectionAddPage inspectionAddPage) {
    mInspectionAddPage = inspectionAddPage;
  }

  @Override
  public void onFailure(Throwable t, ResponseBean<Integer> response) {
    ToastUtils.showToast(response.getMsg());
  }

  @Override
  public void onSuccess(ResponseBean<Integer> response) {
    ToastUtils.showToast(response.getMsg());
    // A non-null HomeFragment from this lookup leads to popTo; null falls back to finishing the
    // whole support activity.
    HomeFragment homeFragment = f_2.p0(mInspectionAddPage.getFragmentManager(), HomeFragment.class);
    if (null != homeFragment) {
      mInspectionAddPage.popTo(HomeFragment.class, false);
    } else {
      InspectionAddPage.getSupportActivity(mInspectionAddPage).finish();
    }
  }
}
