/*
 * Collects filters for a statistics search (begin and end date, service type and community) and
 * returns them to the fragment that opened this page. loadData fetches the filter options into the
 * view model. The service-type list page and the community screen report back through
 * onFragmentResult under request codes 12110 and 12113. The search button copies the dates and the
 * chosen community into searchBundle and returns it as a fragment result. searchBundle is only
 * created in initView, so every later use depends on initView having run first.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;

import java.io.Serializable;

import app.common.util.AppUtils;
import app.network.request.FailureCallback;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.housekeeping.api.HousekeepingApi;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.databinding.HousekeepingStatisticsSearchPageBinding;
import top.torrovio.housekeeping.entity.SearchBundleEntity;
import top.torrovio.housekeeping.entity.SearchEntity;
import top.torrovio.housekeeping.viewmodel.StatisticsSearchPageViewModel;

public class StatisticsSearchPage extends BaseSupportFragment<HousekeepingStatisticsSearchPageBinding, StatisticsSearchPageViewModel> {

  /**
   * Created in initView and then filled in by onFragmentResult and the search click, neither of
   * which checks it for null.
   */
  public SearchBundleEntity searchBundle;
  /**
   * Stays null until a community result arrives. The search click copies the id only when it is
   * non-empty, but it puts the name into the result bundle even when the name is null.
   */
  public String communityId = null;
  public String communityName = null;

  public static StatisticsSearchPage newInstance() {
    Bundle args = new Bundle();
    StatisticsSearchPage fragment = new StatisticsSearchPage();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.housekeeping_statistics_search_page;
  }

  @Override
  public StatisticsSearchPageViewModel createViewModel() {
    return new ViewModelProvider(this).get(StatisticsSearchPageViewModel.class);
  }

  @Override
  public int getVariableId() {
    // Binding variable id 103 is the entry that the binding variable table in DataBinderMapperImpl
    // names "StatisticsSearchPageVM".
    return 103;
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.housekeeping_statistics_search);
  }

  @Override
  public void loadData() {
    Observable<ResponseBean<SearchEntity>> apiCall = requestHelper.createApi(HousekeepingApi.class).queryFilters();
    FailureCallback<SearchEntity> callback = new FailureCallback<SearchEntity>() {
      @Override
      public void onSuccess(ResponseBean<SearchEntity> entity) {
        // Filter options are stored only when the response carries data, so an empty reply leaves
        // the empty SearchEntity that the view model constructor set.
        if (AppUtils.hasData(entity)) {
          viewModel.searchEntityLiveData.setValue(entity.getData());
        }
      }

      @Override
      public void onFailure(Throwable t, ResponseBean<SearchEntity> entity) {
        // The failure toast takes its text from the response body's message, not from the
        // Throwable.
        ToastUtils.showToast(entity.getMsg());
      }
    };
    requestHelper.requestWithCallback(apiCall, callback, false);
  }

  @Override
  public void initView() {
    binding.timePicker.setDateRange(10);
    binding.timePicker.setSelectCallback((beginTimeMillis, endTimeMillis, pickType) -> {
      // pickType 0 reports the begin date and 1 reports the end date. A timestamp of zero or less
      // is ignored, so it never overwrites a date already chosen. Accepted values are stored as
      // yyyy-MM-dd strings.
      if (pickType == 0 && beginTimeMillis > 0) {
        viewModel.beginDateLiveData.setValue(DateUtils.formatMillis(beginTimeMillis, "yyyy-MM-dd"));
      }
      if (pickType == 1 && endTimeMillis > 0) {
        viewModel.endDateLiveData.setValue(DateUtils.formatMillis(endTimeMillis, "yyyy-MM-dd"));
      }
    });

    binding.serviceType.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        Bundle bundle = new Bundle();
        // Passes the service-type options that loadData stored. Until that succeeds, the value is
        // the empty SearchEntity from the view model constructor. The cast is needed because
        // putSerializable only takes a Serializable.
        bundle.putSerializable("entity", (Serializable) viewModel.searchEntityLiveData.getValue().getServiceTypeList());
        bundle.putString("type", "serviceType");
        // Request code 12110 with "type" set to "serviceType" is what the matching branch in
        // onFragmentResult checks before applying the pick.
        startForResult(KeepingPeopleListPage.newInstance(bundle), 12110);
      }
    });

    binding.searchButton.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        // Dates are copied as they stand, so a date that was never picked goes out as null.
        searchBundle.setBeginDate(viewModel.beginDateLiveData.getValue());
        searchBundle.setEndDate(viewModel.endDateLiveData.getValue());
        if (!TextUtils.isEmpty(communityId)) {
          searchBundle.setCommunityId(communityId);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", searchBundle);
        bundle.putString("communityNAME", communityName);
        // The opener receives the filters under "entity" and the community name under
        // "communityNAME", with 12110 as the result code.
        setFragmentResult(12110, bundle);
        _mActivity.a();
      }
    });

    searchBundle = new SearchBundleEntity();
    binding.community.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // The chosen community is expected back under request code 12113 and is applied in
        // onFragmentResult only when the result code is 1111.
        ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, 12113);
      }
    });
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // All three conditions must hold, so a cancelled or foreign result leaves the previous
    // community in place. The numeric id is kept as a string through String.valueOf.
    if (data != null && resultCode == 1111 && requestCode == 12113) {
      CommunityEntity.ListBean communityEntity = (CommunityEntity.ListBean) data.getSerializable("my_community");
      if (communityEntity != null) {
        this.communityId = String.valueOf(communityEntity.getId());
        communityName = communityEntity.getName();
        binding.community.setText(communityName);
      }
    }
    // The returned item is cast to AuditListBean. It is applied only when "type" is "serviceType":
    // its name is shown and stored, and its id is stored as a string.
    if (requestCode == 12110) {
      if (data != null) {
        String type = AppUtils.getStringArg(data, "type");
        ProcessEntity.TaskOutListBean.AuditListBean bean = (ProcessEntity.TaskOutListBean.AuditListBean) AppUtils.getSerializableArg(data, "entity");
        if ("serviceType".equals(type)) {
          binding.serviceType.setText(bean.getName());
          searchBundle.setServiceType(String.valueOf(bean.getId()));
          searchBundle.setServiceTypeName(bean.getName());
        }
      }
    }
  }
}
