/*
 * Lists the backlog houses of one community and returns the house the user taps to the fragment
 * that opened this one. initView reads communityId, attaches the adapter and puts the state view
 * into loading; loadData then queries queryBacklogHouses and switches that view to content, empty
 * or error. A tapped item is returned as fragment result 1001 carrying its id and isPublicArea
 * flag, after which this fragment is popped.
 */
package top.torrovio.groupinspection.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.LinkedList;

import app.network.request.FailureCallback;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.inspection.api.InspectionApi;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.adapter.SearchAdapter;
import top.torrovio.groupinspection.databinding.GroupinspectionSearchBinding;
import top.torrovio.groupinspection.entity.SearchEntity;
import top.torrovio.groupinspection.viewmodel.SearchViewModel;

public class GroupSearchFragment
        extends BaseSupportFragment<GroupinspectionSearchBinding, SearchViewModel> {

    public SearchAdapter searchAdapter;
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent to the backlog query.
     */
    public int communityId;
    public EvaluationView evaluationView;

    public static GroupSearchFragment newInstance(int communityId) {
        Bundle briefFragmentBundle = new Bundle();
        briefFragmentBundle.putInt("communityId", communityId);
        GroupSearchFragment briefFragment = new GroupSearchFragment();
        briefFragment.setArguments(briefFragmentBundle);
        return briefFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.groupinspection_search;
    }

    @Override
    public int getVariableId() {
        return 85;
    }

    @Override
    public SearchViewModel createViewModel() {
        return new ViewModelProvider(this).get(SearchViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.groupinspection_upconming);
    }

    @Override
    public void loadData() {
        // Unlike the retry taps, this does not call showLoading itself; the first load relies on
        // the loading state set at the end of initView.
        Observable<ResponseBean<LinkedList<SearchEntity>>> call = requestHelper.createApi(InspectionApi.class).queryBacklogHouses(communityId);
        FailureCallback<LinkedList<SearchEntity>> callback = new FailureCallback<LinkedList<SearchEntity>>() {
            @Override
            public void onFailure(Throwable tr, ResponseBean<LinkedList<SearchEntity>> response) {
                GroupSearchFragment.this.evaluationView.showError();
            }

            @Override
            public void onSuccess(ResponseBean<LinkedList<SearchEntity>> response) {
                LinkedList<SearchEntity> data = response.getData();
                // An empty response switches to the empty state, from which a tap retries the same
                // query.
                if (!AppUtils.isListEmpty(data)) {
                    GroupSearchFragment.this.searchAdapter.setNewData(data);
                    GroupSearchFragment.this.evaluationView.showContent();
                } else {
                    GroupSearchFragment.this.evaluationView.showEmpty();
                }
            }
        };
        requestHelper.requestWithCallback(call, callback, false);
    }

    @Override
    public void initView() {
        searchAdapter = new SearchAdapter(new LinkedList<>());
        // The result bundle is set before the pop, so the caller receives id and isPublicArea with
        // result code 1001 when this page closes.
        searchAdapter.listener = entity -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", entity.getId());
            bundle.putBoolean("isPublicArea", entity.isPublicArea());
            GroupSearchFragment.this.setFragmentResult(1001, bundle);
            GroupSearchFragment.this.activity.pop();
        };
        binding.recyclerView.setAdapter(searchAdapter);
        if (getArguments() != null) {
            communityId = getArguments().getInt("communityId");
        }
        EvaluationView.ListConfigBuilder builderConfig = new EvaluationView.ListConfigBuilder(binding.recyclerView);
        builderConfig.listener = new OnStateViewClickListener() {
            @Override
            public void onEmptyClick(View v) {
                GroupSearchFragment.this.evaluationView.showLoading();
                GroupSearchFragment.this.loadData();
            }

            @Override
            public void onErrorClick(View v) {
                GroupSearchFragment.this.evaluationView.showLoading();
                GroupSearchFragment.this.loadData();
            }
        };
        evaluationView = builderConfig.build();
        // Both evaluationView and communityId are set in this method, and loadData reads both of
        // them.
        evaluationView.showLoading();
    }
}
