/*
 * Deletes the post shown on the detail screen when the dialog is confirmed. It reaches the
 * fragment through the holder, sends deletePost with the fragment's postId, and on success sets
 * loginState to true and returns the deleted id to the hosting activity as a result. A failure
 * only toasts the server message and leaves the screen open.
 */
package neighbor.moment.callback;

import top.torrovio.neighbor.subfragment.MomentDetailsCallback;
import android.content.Intent;

import io.reactivex.Observable;

import app.dialog.MessageDialog;
import app.network.request.RequestHelper;
import app.session.DataProviders;
import app.session.api.LiveDataHub;
import app.util.ToastUtils;

import neighbor.api.NeighborApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;

public class MomentDetailsDeletePostAction implements MessageDialog.Callback {

    /**
     * Only its fragment field is used, read at confirm time rather than captured in the
     * constructor.
     */
    public final MomentDetailsCallback holder;

    public MomentDetailsDeletePostAction(MomentDetailsCallback fragment) {
        this.holder = fragment;
    }

    @Override
    public void onConfirm() {
        MomentDetailsFragment fragment = holder.fragment;
        // getApiService returns a value that has to be cast to NeighborApi before deletePost can
        // be called.
        Observable<ResponseBean<Void>> apiCall = ((NeighborApi) MomentDetailsFragment.getApiService(fragment, NeighborApi.class)).deletePost(holder.fragment.postId);
        RequestHelper.FailureCallback<Void> callback = new RequestHelper.FailureCallback<Void>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Void> response) {
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Void> response) {
                DataProviders.Holder.INSTANCE.getLiveDataHub();
                LiveDataHub.loginState.setValue(true);
                // The result carries the deleted post's id under the "postId" extra with result
                // code 12139, so whichever activity receives the result can tell which post is
                // gone.
                Intent intent = new Intent();
                intent.putExtra("postId", holder.fragment.postId);
                holder.fragment.activity.setResult(12139, intent);
                holder.fragment.activity.a();
            }
        };
        fragment.requestHelper.requestWithCallback(apiCall, callback, true);
    }

    @Override
    public void onCancel() {

    }
}
