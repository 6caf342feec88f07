/*
 * Lets the user rate a repair with stars and a written comment, then posts both for the repair
 * identified by the "id" argument. On load it fetches the list of score entries from the server
 * and keeps it in entities. Both that load and each star change look up the entry whose int value
 * equals the current rating and show that entry's name as the rating's label. Submitting requires
 * non-empty suggestion text and sends a JSON body with the comment and score. On success it sets a
 * fragment result, calls the host activity's a(), and posts to the shared live-data hub under the
 * repair home key.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import vendor.helpers.fragment.args.BundleUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.session.impl.LiveDataRegistry;
import app.session.DataProviders;
import app.network.api.ApiService;
import app.network.request.FailureCallback;
import app.network.request.RequestHelper.SuccessCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import repair.api.RepairApi;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.base_entity.StarEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceEvaluationPageBinding;
import top.torrovio.repairservice.viewmodel.EvaluationViewModel;

/**
 * 报修评价界面
 *
 */
public class EvaluationPage extends BaseSupportFragment {

    /**
     * Score entries from the server. The list stays empty until initData's request returns data,
     * so star changes before then leave the label as it is.
     */
    public List<StarEntity> entities = new ArrayList<>();

    /**
     * Repair id read from the "id" argument in initView and passed to commentRepair as the target
     * of the comment.
     */
    public int pageId;

    /**
     * Packs the id under the "id" key, which initView reads back with getInt, so the two keys must
     * match.
     */
    public static EvaluationPage newInstance(int id) {
        Bundle bundle = BundleUtils.createIntBundle("id", id);
        EvaluationPage evaluationPage = new EvaluationPage();
        evaluationPage.setArguments(bundle);
        return evaluationPage;
    }

    @Override
    public int getVariableId() {
        return 26;
    }

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_evaluation_page;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(EvaluationViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.repairservice_return);
    }

    @Override
    public void initData() {
        requestHelper.requestWithCallback(requestHelper.createApi(ApiService.class).getEvaluateScores(), new SuccessCallback<List<StarEntity>>() {
            @Override
            public void onSuccess(ResponseBean<List<StarEntity>> responseBody) {
                // Entries are replaced only when AppUtils.hasData accepts the response; otherwise
                // the list keeps its previous contents.
                if (AppUtils.hasData(responseBody)) {
                    entities = responseBody.getData();
                    for(StarEntity res : entities) {
                        // Matches the rating the star view holds when the response arrives; for
                        // example, a rating of 5 picks the entry whose getValueInt() is 5. The
                        // first match wins and the loop stops.
                        if(res.getValueInt() == ((RepairserviceEvaluationPageBinding) binding).starView.getRating()) {
                            ((RepairserviceEvaluationPageBinding) binding).name.setText(res.getName());
                            return;
                        }
                    }
                }
            }
        }, false);
    }

    @Override
    public void initView() {
        pageId = getArguments().getInt("id");
        ((RepairserviceEvaluationPageBinding) binding).determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Empty suggestion text blocks submission with a hint toast, and no request is
                // sent.
                if (TextUtils.isEmpty(((RepairserviceEvaluationPageBinding) binding).suggestions.getValue())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_evaluation_des));
                    return;
                }

                // The two keys become the JSON field names. Gson serializes the map, and the body
                // is sent as UTF-8 JSON.
                HashMap<String, Object> map = new HashMap<>();
                map.put("commentContent", ((RepairserviceEvaluationPageBinding) binding).suggestions.getValue());
                map.put("commentScore", ((RepairserviceEvaluationPageBinding) binding).starView.getRating());
                requestHelper.requestWithCallback(requestHelper.createApi(RepairApi.class).commentRepair(pageId,
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                                , new Gson().toJson(map))), new FailureCallback<Object>() {
                    @Override
                    public void onFailure(Throwable error, ResponseBean<Object> response) {
                        ToastUtils.showToast(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> responseBean) {
                        // Reports success with result code 12110 and no bundle, before a() is
                        // called on the host activity.
                        setFragmentResult(12110, null);
                        _mActivity.a();
                        //发通知给首页
                        ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub()).getOrCreateLiveData("top.torrovio.repairservice.RepairServiceHome", Object.class).setValue("top.torrovio.repairservice.RepairServiceHome");
                    }
                }, true);
            }
        });
        ((RepairserviceEvaluationPageBinding) binding).suggestions.setHint(R.string.foundation_evaluation_tips);
        ((RepairserviceEvaluationPageBinding) binding).starView.allowZero = false;
        ((RepairserviceEvaluationPageBinding) binding).starView.setCallback(number -> {
            // Runs the same lookup as initData on each star change. While entities is still empty,
            // the label keeps its previous text.
            for(StarEntity res : entities) {
                if(res.getValueInt() == number) {
                    ((RepairserviceEvaluationPageBinding) binding).name.setText(res.getName());
                    return;
                }
            }
        });
    }
}
