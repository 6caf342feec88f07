/*
 * Shows the backlog search list and opens the pending list for the entry the user taps. initView
 * must run before any response arrives, because the request callback uses the adapter and the
 * status view that initView creates; the screen starts in the loading state. loadData fetches the
 * entries, then switches the screen to content, empty or error.
 */
package top.torrovio.dalrodor.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.LinkedList;

import app.common.util.AppUtils;
import app.dalrodor.api.InspectionApi;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.network.request.FailureCallback;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.adapter.SearchAdapter;
import top.torrovio.dalrodor.databinding.DalrodorSearchBinding;
import top.torrovio.dalrodor.entity.SearchEntity;
import top.torrovio.dalrodor.viewmodel.SearchViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class GroupSearchFragment extends BaseSupportFragment {

  public SearchAdapter adapter;
  public EvaluationView statusHelper;

  public static GroupSearchFragment newInstance(int communityId) {
    Bundle args = new Bundle();
    args.putInt("communityId", communityId);
    GroupSearchFragment fragment = new GroupSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dalrodor_search;
  }

  @Override
  public int getVariableId() {
    return 85;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(SearchViewModel.class);
  }

  @Override
  public void loadData() {
    // The request takes no parameters, so every reload sends the same call.
    Observable<ResponseBean<LinkedList<SearchEntity>>> call = requestHelper.createApi(InspectionApi.class).getBacklogSearch();
    FailureCallback<LinkedList<SearchEntity>> callback = new FailureCallback<LinkedList<SearchEntity>>() {
      @Override
      public void onFailure(Throwable throwable, ResponseBean<LinkedList<SearchEntity>> responseBean) {
        statusHelper.showError();
      }

      @Override
      public void onSuccess(ResponseBean<LinkedList<SearchEntity>> responseBean) {
        LinkedList<SearchEntity> searchEntityLinkedList = responseBean.getData();
        // Only a non-empty list replaces the adapter data; otherwise the earlier rows stay in the
        // adapter while the empty view is shown.
        if (!AppUtils.isListEmpty(searchEntityLinkedList)) {
          adapter.setNewData(searchEntityLinkedList);
          statusHelper.showContent();
        } else {
          statusHelper.showEmpty();
        }
      }
    };
    requestHelper.requestWithCallback(call, callback, false);

  }

  @Override
  public void initView() {
    adapter = new SearchAdapter(new LinkedList<>());
    adapter.listener = entity -> {
      // Query type 2 is fixed here, the same type the home screen's middle entry uses, and the
      // entry's region name becomes the title.
      UpcomingFragment fragment = UpcomingFragment.newInstanceWithSearch(2, entity.getCommunityId(), entity.getRegionName(), false);
      // As in AllSearchFragment, regionId is assigned after construction and before start.
      fragment.regionId = entity.getRegionId();
      start(fragment);
    };
    ((DalrodorSearchBinding) binding).recyclerView.setAdapter(adapter);

    EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((DalrodorSearchBinding) binding).recyclerView);
    // Both state views reload the list
    builder.listener = new OnStateViewClickListener() {
      @Override
      public void onErrorClick(View v) {
        statusHelper.showLoading();
        loadData();
      }

      @Override
      public void onEmptyClick(View v) {
        statusHelper.showLoading();
        loadData();
      }
    };
    statusHelper = builder.build();
    // Only the initial loading state is set here; the request itself is left to loadData.
    statusHelper.showLoading();
  }

  @Override
  public String getToolbarTitle() {
    return "承接查验待办查询";
  }
}
