/*
 * Deletes a top-level comment on a notice once the user confirms. On success it removes the row at
 * the stored position through the fragment's list adapter and lowers the count held as text in
 * viewModel.readCount. It then shows the empty state when the passed adapter holds no data, and
 * shows the server message. Cancel does nothing.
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
import top.torrovio.message.adapter.SystemMessageDetailsAdapter;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;
import top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel;

public class SystemCommentDeleteListener implements MessageDialog.Callback {

    public final SystemMessageDetailsFragment fragment;
    public final SystemMessageDetailsEntity entity;
    public final int position;
    /**
     * Used only for the emptiness check; the removal goes through
     * SystemMessageDetailsFragment.listAdapterOf.
     */
    public final BaseQuickAdapter adapter;

    public SystemCommentDeleteListener(SystemMessageDetailsFragment fragment, SystemMessageDetailsEntity entity, int position, BaseQuickAdapter adapter) {
        this.fragment = fragment;
        this.entity = entity;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onConfirm() {
        Observable<ResponseBean<Object>> apiCall = SystemMessageDetailsFragment.lookupService(fragment, NoticeApi.class).deleteComment(entity.getCommentId());
        fragment.requestHelper.requestWithCallback(apiCall, new RequestHelper.FailureCallback<Object>() {
            @Override
            public void onSuccess(ResponseBean<Object> response) {
                ((SystemMessageDetailsAdapter) SystemMessageDetailsFragment.listAdapterOf(fragment))
                    .remove(position);
                //修改对应角标-1
                SystemMessageDetailsModuleViewModel viewModel = (SystemMessageDetailsModuleViewModel) fragment.viewModel;
                // readCount stores the count as a string, so it is parsed, lowered and written
                // back; for example "5" becomes "4". A value that is not a decimal integer makes
                // parseInt throw NumberFormatException.
                int sum = Integer.parseInt(viewModel.readCount.getValue()) - 1;
                // Clamps at zero, so a count of "0" stays "0" instead of turning into "-1".
                if (sum < 0)
                    sum = 0;
                viewModel.readCount.setValue(String.valueOf(sum));
                //判断是不是显示空状态
                if (AppUtils.isListEmpty(adapter.getData()))
                    fragment.stateView.showEmpty();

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
