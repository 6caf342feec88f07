/*
 * Deletes the assignment being edited once the user confirms. A click builds a message dialog with
 * cancel and confirm labels. Confirming calls the quality API's delete endpoint for the fragment's
 * mId through the fragment's request helper. On success the server message is toasted, a result
 * bundle with needRefresh=true is set under code 101, and a() is called on the host activity. On
 * failure only the message is toasted.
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

public class AssignmentDeleteClick extends NoDoubleClickListener {

  public final AssignmentAddFragment fragment;
  
  public AssignmentDeleteClick(AssignmentAddFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onNoDoubleClick(View v) {
    MessageDialog messageDialog = new MessageDialog(AssignmentAddFragment.appContextOf(fragment));
    messageDialog.contentView.setText(AppUtils.getStringById(R.string.dravelor_delete_assignment_ok));
    messageDialog.setLeftText(AppUtils.getStringById(R.string.foundation_cancel));
    messageDialog.setRightText(AppUtils.getStringById(R.string.foundation_confirm));
    messageDialog.listener = new MessageDialog.Callback() {
      @Override
      public void onConfirm() {
        // Deletes by fragment.mId. Nothing is sent until the user confirms.
        Observable<ResponseBean<Object>> call = ((QualityApi) AssignmentAddFragment.apiServiceOf(fragment, QualityApi.class)).deleteTask(fragment.mId);
        // Both callbacks go to the fragment's requestHelper together with the trailing true flag.
        // Only onSuccess touches fragment state.
        fragment.requestHelper.requestWithCallback(call, new RequestHelper.FailureCallback<Object>() {
          @Override
          public void onFailure(Throwable t, ResponseBean<Object> response) {
            // A failed delete changes nothing on the form; the user only sees the server's
            // message.
            ToastUtils.showToast(response.getMsg());
          }

          @Override
          public void onSuccess(ResponseBean<Object> response) {
            ToastUtils.showToast(response.getMsg());
            Bundle result = new Bundle();
            result.putBoolean("needRefresh", true);
            // The same code 101 and needRefresh key are set by the finish and submit handlers, so
            // the caller gets one identical signal from any of the three actions.
            fragment.setFragmentResult(101, result);
            AssignmentAddFragment.hostActivity(fragment).a();
          }
        }, true);
      }

      // Cancelling sends nothing, because the request is only built inside onConfirm.
      @Override
      public void onCancel() {

      }
    };
    messageDialog.show();
  }
}
