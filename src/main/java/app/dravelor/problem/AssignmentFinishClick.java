/*
 * Ends the assignment being edited after a confirmation dialog. The click builds the same
 * cancel/confirm dialog as deletion, with its own prompt text. Confirming calls the quality API's
 * end-task endpoint for fragment.mId. Success toasts the server message, hands a needRefresh
 * result under code 101 back to the opener and calls a() on the fragment's activity; failure only
 * toasts the message.
 */
package app.dravelor.problem;

import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;

import app.common.util.AppUtils;
import app.network.request.RequestHelper;
import app.util.ToastUtils;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import dravelor.api.QualityApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.subfragment.AssignmentAddFragment;

public class AssignmentFinishClick extends NoDoubleClickListener {
  
  public final AssignmentAddFragment fragment;
  
  public AssignmentFinishClick(AssignmentAddFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override public void onNoDoubleClick(View v) {
    // The prompt and button labels are looked up by resource id through AppUtils, not hard-coded
    // text.
    MessageDialog messageDialog = new MessageDialog(AssignmentAddFragment.contextOf(fragment));
    messageDialog.contentView.setText(AppUtils.getStringById(R.string.dravelor_finish_assignment_ok));
    messageDialog.setLeftText(AppUtils.getStringById(R.string.foundation_cancel));
    messageDialog.setRightText(AppUtils.getStringById(R.string.foundation_confirm));
    messageDialog.listener = new MessageDialog.Callback() {
      @Override
      public void onConfirm() {
        // Uses fragment.mId, so this action only makes sense for an existing task.
        Observable<ResponseBean<Object>> call = ((QualityApi) AssignmentAddFragment.apiOf(fragment, QualityApi.class)).endTask(fragment.mId);
        // endTask is a GET on qm/task/end/{id}. The task id is put into the URL path, and no body
        // is sent.
        fragment.requestHelper.requestWithCallback(call, new RequestHelper.FailureCallback<Object>() {
          @Override
          public void onFailure(Throwable t, ResponseBean<Object> response) {
            // On failure the form keeps its state; only the server message is toasted.
            ToastUtils.showToast(response.getMsg());
          }

          @Override
          public void onSuccess(ResponseBean<Object> response) {
            ToastUtils.showToast(response.getMsg());
            Bundle result = new Bundle();
            // The opener sees needRefresh=true under code 101 whether the task was finished,
            // deleted or saved.
            result.putBoolean("needRefresh", true);
            fragment.setFragmentResult(101, result);
            AssignmentAddFragment.activityOf(fragment).a();
          }
        }, true);
      }

      // Cancelling sends no request.
      @Override
      public void onCancel() {

      }
    };
    messageDialog.show();
  }
}
