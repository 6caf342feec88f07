/*
 * Deletes a home-feed post after the user confirms in a dialog. onConfirm resolves the API through
 * HomeFragment.resolveService, sends deletePost for the post at the stored position, and on
 * success hands removal to the fragment. On failure the server message is shown and the list stays
 * as it is.
 */
package neighbor.moment.callback;

import io.reactivex.Observable;

import app.dialog.MessageDialog;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import neighbor.api.NeighborApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.neighbor.subfragment.HomeFragment;

public class HomePostDeleteAction implements MessageDialog.Callback {

    public final HomeFragment fragment;
    public final int position;

    public HomePostDeleteAction(HomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The post id is taken from fragment.adapter at confirm time. The position must therefore
        // still index the intended post when the user confirms.
        Observable<ResponseBean<Void>> apiCall = HomeFragment.resolveService(fragment, NeighborApi.class).deletePost(fragment.adapter.getData().get(position).getPostId());
        RequestHelper.FailureCallback<Void> callback = new RequestHelper.FailureCallback<Void>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Void> response) {
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Void> response) {
                // Removal, and any follow-up such as an empty state, is left to the fragment's
                // removeMomentAt rather than done on the adapter here.
                fragment.removeMomentAt(position);
            }
        };
        fragment.requestHelper.requestWithCallback(apiCall, callback, true);
    }

    /**
     * Declining the dialog sends nothing.
     */
    @Override
    public void onCancel() {

    }
}
