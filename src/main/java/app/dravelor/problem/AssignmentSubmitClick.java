/*
 * Checks the assignment form and sends it to the create-task endpoint. The click clears the
 * fragment's shared params map, checks the name and the type, and puts id, taskName and type. It
 * then adds one field that depends on the type: month for type 1, topicId for type 2, communityId
 * for type 3. Any missing value toasts and returns before a request is made. On success, a
 * needRefresh result under code 101 is set and a() is called on the activity.
 */
package app.dravelor.problem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.request.RequestHelper;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import dravelor.api.QualityApi;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.databinding.DravelorFragmentAssignmentAddBinding;
import top.torrovio.dravelor.subfragment.AssignmentAddFragment;

public class AssignmentSubmitClick extends NoDoubleClickListener {

  public final AssignmentAddFragment fragment;

  public AssignmentSubmitClick(AssignmentAddFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onNoDoubleClick(View v) {
    // params lives on the fragment, so it must be cleared first. Otherwise a month, topicId or
    // communityId left from an earlier attempt with another type would be sent again.
    fragment.params.clear();
    String taskName = ((DravelorFragmentAssignmentAddBinding) fragment.binding).nameEdit.getText().toString();
    if (TextUtils.isEmpty(taskName)) {
      ToastUtils.showToast(fragment.getString(R.string.dravelor_edit_assignment_name));
      return;
    }
    // A type of 0 means none has been picked yet; any non-zero value passes this check.
    if (fragment.mTaskType == 0) {
      ToastUtils.showToast(fragment.getString(R.string.dravelor_select_type));
      return;
    }
    // id comes from fragment.mId and is put for every submit, through the same createTask call.
    fragment.params.put("id", fragment.mId);
    fragment.params.put("taskName", taskName);
    fragment.params.put("type", fragment.mTaskType);
    // Only types 1, 2 and 3 add an extra field. Any other non-zero type is sent with just id,
    // taskName and type.
    if (fragment.mTaskType == 1) {
      String month = ((DravelorFragmentAssignmentAddBinding) fragment.binding).monthView.getContent();
      // The month is the yyyy-MM text written by the date picker handler; an empty field blocks
      // the submit.
      if (TextUtils.isEmpty(month)) {
        ToastUtils.showToast(fragment.getString(R.string.dravelor_select_month));
        return;
      }
      fragment.params.put("month", month);
    } else if (fragment.mTaskType == 2) {
      // 0 is the not-chosen value for topic and community ids. For example, type 2 with mTopicId 0
      // toasts and returns, and no request is built.
      if (fragment.mTopicId == 0) {
        ToastUtils.showToast(fragment.getString(R.string.dravelor_select_subject));
        return;
      }
      fragment.params.put("topicId", fragment.mTopicId);
    } else if (fragment.mTaskType == 3) {
      if (fragment.mCommunityId == 0) {
        ToastUtils.showToast(fragment.getString(R.string.foundation_select_community));
        return;
      }
      fragment.params.put("communityId", fragment.mCommunityId);
    }
    // request body built from a copy of the collected parameters
    RequestBody requestBody = f.e.a.a.a.C(new HashMap<>(fragment.params), MediaType.parse("application/json; charset=utf-8"));
    // The QualityApi proxy comes from the fragment's request helper here, while the delete and
    // finish handlers get it through static accessors on AssignmentAddFragment.
    fragment.requestHelper.requestWithCallback(fragment.requestHelper.createApi(QualityApi.class).createTask(requestBody), new RequestHelper.FailureCallback<Object>() {
      @Override
      public void onFailure(Throwable t, ResponseBean<Object> response) {
        ToastUtils.showToast(response.getMsg());
      }

      @Override
      public void onSuccess(ResponseBean<Object> response) {
        ToastUtils.showToast(response.getMsg());
        Bundle result = new Bundle();
        result.putBoolean("needRefresh", true);
        // The same result code and key as delete and finish, so the opener handles a save the same
        // way.
        fragment.setFragmentResult(101, result);
        AssignmentAddFragment.supportActivityOf(fragment).a();
      }
    }, true);
  }
}
