/*
 * Dialog callback that cancels one off-duty record. On confirm it builds the cancel request from
 * the record's id and runs it through the fragment's request helper. On success it toasts the
 * server message and reloads the list through the fragment's onRetry. Choosing cancel in the
 * dialog does nothing.
 */
package setting.callback;

import io.reactivex.Observable;

import app.dialog.MessageDialog;
import app.network.request.RequestHelper;
import app.util.ToastUtils;

import setting.offduty.api.OffdutyApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.entity.OffdutyHistoryEntity;
import top.torrovio.setting.subfragment.OffdutyListFragment;

public class OffdutyCancelAction implements MessageDialog.Callback {
    public final OffdutyListFragment fragment;
    public final OffdutyHistoryEntity entity;

    public OffdutyCancelAction(OffdutyListFragment fragment, OffdutyHistoryEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onConfirm() {
        // 取消离岗
        OffdutyApi offdutyApi = OffdutyListFragment.getRequestService(fragment, OffdutyApi.class);
        // Building the Observable does not send anything yet; Retrofit's RxJava call runs only
        // when the request helper subscribes to it.
        Observable<ResponseBean<Integer>> offdutyApiCancelOffduty = offdutyApi.cancelOffduty(entity.getRecordId());
        RequestHelper.FailureCallback<Integer> callback = new RequestHelper.FailureCallback<Integer>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Integer> response) {
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Integer> response) {
                // The server message is shown before the reload starts, so the result is reported
                // even while the list refreshes.
                ToastUtils.showToast(response.getMsg());
                // 取消成功后重新加载
                OffdutyCancelAction.this.fragment.onRetry();
            }
        };
        fragment.requestHelper.requestWithCallback(offdutyApiCancelOffduty, callback, true);
    }

    @Override
    public void onCancel() {

    }
}
