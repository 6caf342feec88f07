/*
 * Fetches a list of template strings for an id and returns the tapped string to the host activity.
 * initView reads the id and creates the adapter and the status view; loadData's callbacks need
 * both. A tap puts the string under "content" with code 111 and finishes the activity.
 */
package top.torrovio.feature.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import community.api.CommunityApi;
import app.common.util.AppUtils;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.network.request.FailureCallback;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.community.adapter.TemplateAdapter;
import top.torrovio.feature.community.viewmodel.TemplatePageViewModel;
import top.torrovio.feature.databinding.FeatureTemplatePageBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class TemplatePage extends BaseSupportFragment<FeatureTemplatePageBinding, BaseViewModel> {
    public TemplateAdapter adapter;
    public EvaluationView statusHelper;
    /**
     * Read from the arguments in initView and passed to listReplayTemplates.
     */
    public int id;

    /**
     * The key "id" must match the one initView reads back.
     */
    public static TemplatePage newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        TemplatePage templatePage = new TemplatePage();
        templatePage.setArguments(bundle);
        return templatePage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feature_template_page;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(TemplatePageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.foundation_service_template);
    }

    @Override
    public void loadData() {
        CommunityApi api = requestHelper.createApi(CommunityApi.class);
        Observable<ResponseBean<List<String>>> templateListApi = api.listReplayTemplates(id);
        requestHelper.requestWithCallback(templateListApi, new FailureCallback<List<String>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<String>> listResponseBean) {
                statusHelper.showError();
            }

            @Override
            public void onSuccess(ResponseBean<List<String>> listResponseBean) {
                // The content state is shown before the data check; with no data, the empty state
                // replaces it at once.
                statusHelper.showContent();
                if (AppUtils.hasData(listResponseBean)) {
                    List<String> list = listResponseBean.getData();
                    adapter.setNewData(list);
                } else {
                    statusHelper.showEmpty();
                }
            }
        }, false);
    }

    @Override
    public int getVariableId() {
        return 104;
    }

    @Override
    public void initView() {
        id = AppUtils.getIntArg(getArguments(), "id");

        adapter = new TemplateAdapter(Collections.emptyList());
        // The adapter starts empty and is filled only in onSuccess.
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Bundle bundle = new Bundle();
            String string  = (String) adapter.getItem(i);
            bundle.putString("content", string);
            // There is no finish flag here: every tap sets the activity result and finishes the
            // activity.
            _mActivity.setResult(111, new Intent().putExtras(bundle));
            _mActivity.finish();
        });

        // A tap on the error state repeats the request; a tap on the empty state does nothing.
        OnStateViewClickListener listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                loadData();
            }

            @Override
            public void onEmptyClick(View view) {
            }
        };

        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.recyclerView);
        builder.listener = listener;
        statusHelper = builder.build();
        // Loading is shown during setup; loadData does not show it itself.
        statusHelper.showLoading();
    }
}
