/*
 * Deletes the reply that ReplyDetailsFragment itself shows, identified by fragment.messageId, once
 * the user confirms. On success it reloads the whole detail screen rather than editing the list
 * locally. Cancel does nothing, and failure only shows the server message.
 */
package top.torrovio.message.handler;

import io.reactivex.Observable;

import app.dialog.MessageDialog;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.message.api.NoticeApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.subfragment.ReplyDetailsFragment;

public class ReplyDeleteClickListener implements MessageDialog.Callback {

    public final ReplyDetailsFragment fragment;

    public ReplyDeleteClickListener(ReplyDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {//删除回复
        Observable<ResponseBean<Object>> apiCall = ReplyDetailsFragment.findService(fragment, NoticeApi.class).deleteComment(fragment.messageId);
        fragment.requestHelper.requestWithCallback(apiCall, new RequestHelper.FailureCallback<Object>() {
            @Override
            public void onSuccess(ResponseBean<Object> response) {
                // Reloads from the server so the screen matches the state after the deletion. No
                // list row is removed by hand here.
                fragment.loadDetails();
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<Object> response) {
                ToastUtils.showToast(response.getMsg());

            }
        }, true);
    }

    @Override
    public void onCancel() {

    }
}
