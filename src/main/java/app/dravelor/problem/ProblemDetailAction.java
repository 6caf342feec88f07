/*
 * Dialog callback for the problem detail screen. Confirming sends a cancel request for the
 * fragment's problemId through QualityApi. On success it shows the server message, passes a
 * needRefresh flag back with 5993, calls the activity's a, and pushes a value to the shared home
 * LiveData so its observers can react.
 */
package app.dravelor.problem;

import android.os.Bundle;

import app.dialog.MessageDialog;
import app.network.request.RequestHelper;
import dravelor.api.QualityApi;
import app.session.DataProviders;
import app.session.impl.LiveDataRegistry;
import app.util.ToastUtils;

import io.reactivex.Observable;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.subfragment.ProblemDetailFragment;

public class ProblemDetailAction implements MessageDialog.Callback {
    public final ProblemDetailFragment fragment;

    public ProblemDetailAction(ProblemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Cancelling is keyed only by the fragment's problemId.
        Observable<ResponseBean<Object>> apiCall = ProblemDetailFragment.getService(fragment, QualityApi.class).cancelRecord(fragment.problemId);
        RequestHelper.FailureCallback<Object> callback = new RequestHelper.FailureCallback<Object>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<Object> errorData) {
                // On failure only the server message is shown; the fragment stays open and nothing
                // is passed back or published.
                ToastUtils.showToast(errorData.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Object> data) {
                ToastUtils.showToast(data.getMsg());
                Bundle bundle = new Bundle();
                bundle.putBoolean("needRefresh", true);
                fragment.q(5993, bundle);
                ProblemDetailFragment.getSupportActivity(fragment).a();
                ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
                        .getOrCreateLiveData("top.torrovio.dravelor.DraveLorHome", Object.class)
                        .setValue("top.torrovio.dravelor.DraveLorHome");
            }
        };
        fragment.requestHelper.requestWithCallback(apiCall, callback, true);
    }

    @Override
    public void onCancel() {

    }
}
