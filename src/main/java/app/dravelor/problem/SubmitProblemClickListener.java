/*
 * Click handler for the problem-adding screen that validates the form, gathers its fields into the
 * fragment's params map, and posts them as JSON through QualityApi.insertRecord. On success it
 * refreshes the caller and notifies the home LiveData. Validation stops at the first failing check
 * with a toast and sends nothing.
 */
package app.dravelor.problem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.network.request.RequestHelper;
import dravelor.api.QualityApi;
import app.session.DataProviders;
import app.session.impl.LiveDataRegistry;
import app.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.subfragment.ProblemAddFragment;

public class SubmitProblemClickListener extends NoDoubleClickListener {
    public final ProblemAddFragment fragment;

    public SubmitProblemClickListener(ProblemAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The params map lives on the fragment and is reused across clicks, so it is cleared
        // first. Otherwise optional fields from an earlier attempt, such as a video URL since
        // removed, would leak into this request.
        fragment.params.clear();
        // A cid of 0 means no community is chosen. The checks run in the order community, check
        // subject, content, score, and only the first failure is reported.
        if (fragment.viewModel.getCid() == 0) {
            ToastUtils.showToast(fragment.getString(R.string.foundation_select_community_first));
            return;
        }
        // A value of -1 marks that no check subject is selected.
        if (fragment.selectedCheckId == -1) {
            ToastUtils.showToast(fragment.getString(R.string.dravelor_select_check_subject));
            return;
        }
        String content = fragment.binding.thirdEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(fragment.getString(R.string.dravelor_input_problem));
            return;
        }
        // The score is only validated and sent when the screen shows the score view. A negative
        // value such as -1 is rejected, while 0 passes.
        if (fragment.showScore) {
            float score = fragment.binding.scoreView.getValue();
            if (score < 0) {
                ToastUtils.showToast(fragment.getString(R.string.foundation_please_input_score));
                return;
            }
            fragment.params.put("score", score);
        }
        // The optional fields (video, photos, punisher, amount, position) are added only when
        // non-empty, so the request omits those keys instead of sending blank values.
        String videoUrl = fragment.binding.videoPickLayout.getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            fragment.params.put("videoURL", videoUrl);
        }
        ArrayList<String> photoPaths = fragment.binding.photoLayout.getData();
        if (!AppUtils.isCollectionEmpty(photoPaths)) {
            fragment.params.put("imgsURL", photoPaths);
        }
        String punisher = fragment.binding.sixthEdit.getText().toString();
        if (!TextUtils.isEmpty(punisher)) {
            fragment.params.put("punisher", punisher);
        }
        String punishAmount = fragment.binding.fifthEdit.getText().toString();
        if (!TextUtils.isEmpty(punishAmount)) {
            fragment.params.put("punishAmount", punishAmount);
        }
        // outSource is always sent, as true or false from the switch.
        fragment.params.put("outSource", fragment.binding.switchView.isChecked());
        String position = fragment.binding.fourthEdit.getText().toString();
        if (!TextUtils.isEmpty(position)) {
            fragment.params.put("position", position);
        }
        // The required keys are written last. taskId takes the fragment's problemId, and companyId
        // is filled from the user store's getUserType.
        fragment.params.put("taskId", fragment.problemId);
        fragment.params.put("taskType", fragment.taskType);
        fragment.params.put("communityId", fragment.viewModel.getCid());
        fragment.params.put("standardId", fragment.selectedCheckId);
        fragment.params.put("content", content);
        fragment.params.put("companyId", DataProviders.Holder.INSTANCE.getUserStore().getUserType());
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.putAll(fragment.params);
        // JSON request body built from the collected params
        RequestBody body = f.e.a.a.a.C(resultMap, MediaType.parse("application/json; charset=utf-8"));
        Observable<ResponseBean<Object>> apiCall = fragment.requestHelper.createApi(QualityApi.class).insertRecord(body);
        RequestHelper.FailureCallback<Object> callback = new RequestHelper.FailureCallback<Object>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<Object> errorData) {
                ToastUtils.showToast(errorData.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Object> data) {
                ToastUtils.showToast(data.getMsg());
                Bundle bundle = new Bundle();
                bundle.putBoolean("needRefresh", true);
                // The needRefresh flag goes back with 4993, unlike the 5993 used when cancelling
                // on the detail screen. The activity's a is then called, and the home LiveData is
                // set to its own key string.
                fragment.q(4993, bundle);
                ProblemAddFragment.getParentActivity(fragment).a();
                ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
                        .getOrCreateLiveData("top.torrovio.dravelor.DraveLorHome", Object.class)
                        .setValue("top.torrovio.dravelor.DraveLorHome");
            }
        };
        fragment.requestHelper.requestWithCallback(apiCall, callback, true);
    }
}
