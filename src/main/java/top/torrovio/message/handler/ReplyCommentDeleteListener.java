/*
 * Deletes a second-level reply once the user confirms the dialog, using the entity's comment id.
 * On success it removes the row at the stored position from fragment.adapter, shows the empty
 * state when the passed adapter holds no data, and shows the server message. Cancel does nothing,
 * and failure only shows the message.
 */
package top.torrovio.message.handler;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;

import app.common.util.AppUtils;
import app.dialog.MessageDialog;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.message.api.NoticeApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.subfragment.ReplyDetailsFragment;

public class ReplyCommentDeleteListener implements MessageDialog.Callback {

    public final ReplyDetailsFragment fragment;
    public final SystemMessageDetailsEntity entity;
    /**
     * Row index in fragment.adapter, fixed when the dialog was created.
     */
    public final int position;
    /**
     * Used only for the emptiness check after removal; the removal itself goes through
     * fragment.adapter.
     */
    public final BaseQuickAdapter adapter;

    public ReplyCommentDeleteListener(ReplyDetailsFragment fragment, SystemMessageDetailsEntity entity, int position, BaseQuickAdapter adapter) {
        this.fragment = fragment;
        this.entity = entity;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onConfirm() {//删除  二级回复
        Observable<ResponseBean<Object>> apiCall = ReplyDetailsFragment.lookupService(fragment, NoticeApi.class).deleteComment(entity.getCommentId());
        fragment.requestHelper.requestWithCallback(apiCall, new RequestHelper.FailureCallback<Object>() {
            @Override
            public void onSuccess(ResponseBean<Object> response) {
                fragment.adapter.remove(position);
                // Checked after the remove, so deleting the last remaining reply switches the
                // screen to its empty state.
                if (AppUtils.isListEmpty(adapter.getData()))
                    fragment.statusLayout.showEmpty();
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
