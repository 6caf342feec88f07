/*
 * Collects search filters for housekeeping orders into one SearchBundleEntity and returns it to
 * the fragment that opened this page. The filters are a date range from the picker, a community
 * picked on another screen, a service type and a set of statuses picked from a list page, and a
 * typed order code. loadData fetches the service-type and status options into the view model,
 * where the two picker clicks read them. Picker results come back through onFragmentResult, which
 * writes them into searchBundle and onto the labels. The search button copies the dates and
 * community id in last, right before the result is set.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.network.request.FailureCallback;
import app.util.DateUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.housekeeping.api.HousekeepingApi;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.databinding.HousekeepingSearchPageBinding;
import top.torrovio.housekeeping.entity.SearchBundleEntity;
import top.torrovio.housekeeping.entity.SearchEntity;
import top.torrovio.housekeeping.viewmodel.KeepingSearchPageViewModel;

public class KeepingSearchPage extends BaseSupportFragment<HousekeepingSearchPageBinding, KeepingSearchPageViewModel> {

    /**
     * Set only by a community result in onFragmentResult; while it is still null or empty, the
     * search button leaves the bundle's community id untouched.
     */
    public String communityId = null;

    /**
     * Holds every chosen filter; it is created at the end of initView, and the listeners set up
     * above that line only reach it when they fire later.
     */
    public SearchBundleEntity searchBundle;

    public static KeepingSearchPage newInstance() {

        // The arguments bundle is empty, so no filters are passed into this page.
        Bundle bundle = new Bundle();
        KeepingSearchPage fragment = new KeepingSearchPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.housekeeping_search_page;
    }

    @Override
    public KeepingSearchPageViewModel createViewModel() {
        return new ViewModelProvider(this).get(KeepingSearchPageViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.housekeeping_search);
    }

    @Override
    public void loadData() {
        // Requests the service-type and status option lists; only a response that passes
        // AppUtils.hasData is published to searchResultLiveData, so any other response leaves the
        // previous value in place.
        Observable<ResponseBean<SearchEntity>> apiCall = requestHelper.createApi(HousekeepingApi.class).queryFilters();
        FailureCallback<SearchEntity> callback = new FailureCallback<SearchEntity>() {
            @Override
            public void onSuccess(ResponseBean<SearchEntity> responseBean) {

                if (AppUtils.hasData(responseBean)) {
                    viewModel.searchResultLiveData.setValue(responseBean.getData());
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<SearchEntity> responseBean) {
                // Failure only shows a toast; the pickers keep whatever options were loaded
                // before, if any.
                ToastUtils.showToast(responseBean.getMsg());
            }
        };
        requestHelper.requestWithCallback(apiCall, callback, false);
    }

    @Override
    public void initView() {
        //日期选择器
        binding.timePicker.setDateRange(10);
        // Each bound is stored as yyyy-MM-dd text only when its millis value is positive, so a
        // zero or negative value keeps the earlier date; for example timeBegin 0 with a positive
        // timeEnd updates just the end date.
        binding.timePicker.setSelectCallback((timeBegin, timeEnd, dropText) -> {
            if (timeBegin > 0) {
                viewModel.startDateLiveData.setValue(DateUtils.formatMillis(timeBegin, "yyyy-MM-dd"));
            }
            if (timeEnd > 0) {
                viewModel.endDateLiveData.setValue(DateUtils.formatMillis(timeEnd, "yyyy-MM-dd"));
            }
        });

        binding.community.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Request code 12113 is matched in onFragmentResult, together with result code
                // 1111, to read the selected community.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, 12113);
            }
        });

        binding.serviceType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // Reads searchResultLiveData directly: until the filter request in loadData has
                // delivered, the list is null and the picker opens empty.
                bundle.putSerializable("entity", (Serializable) viewModel.searchResultLiveData.getValue().getServiceTypeList());
                bundle.putString("type", "serviceType");
                // Both pickers use request code 12110 and the same list page; the "type" string
                // put in the bundle is what onFragmentResult uses to tell their results apart.
                startForResult(KeepingPeopleListPage.newInstance(bundle), 12110);
            }
        });

        binding.orderType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", (Serializable) viewModel.searchResultLiveData.getValue().getStatusList());
                bundle.putString("type", "statusType");
                startForResult(KeepingPeopleListPage.newInstance(bundle), 12110);
            }
        });

        binding.searchButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Dates and community are copied in only at submit time, while service type,
                // statuses and code were written into searchBundle as they were picked or typed.
                searchBundle.setBeginDate(viewModel.startDateLiveData.getValue());
                searchBundle.setEndDate(viewModel.endDateLiveData.getValue());
                if (!TextUtils.isEmpty(communityId)) {
                    searchBundle.setCommunityId(String.valueOf(communityId));
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", searchBundle);
                // The whole bundle goes back under the key "entity" with code 12110.
                setFragmentResult(12110, bundle);
                _mActivity.a();
            }
        });

        binding.orderCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rewrites the code from the full current text, so clearing the field
                // leaves an empty string in searchBundle rather than the last value.
                String code = s.toString();
                Logger.logMessage(code);
                searchBundle.setCode(code);
            }
        });

        searchBundle = new SearchBundleEntity();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

        super.onFragmentResult(requestCode, resultCode, data);
        // Both codes must match, 12113 for the community request above and 1111 for its result; a
        // null selection leaves communityId and the label unchanged.
        if (data != null && resultCode == 1111 && requestCode == 12113) {
            CommunityEntity.ListBean selectedCommunity = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (selectedCommunity != null) {
                communityId = String.valueOf(selectedCommunity.getId());
                binding.community.setText(selectedCommunity.getName());
            }
        }
        if (requestCode == 12110 && data != null) {
            String type = AppUtils.getStringArg(data, "type");
            if ("serviceType".equals(type)) {
                // A serviceType result carries a single entry; its name goes on the label and its
                // id, as text, into the bundle.
                ProcessEntity.TaskOutListBean.AuditListBean entity = (ProcessEntity.TaskOutListBean.AuditListBean)AppUtils.getSerializableArg(data,"entity");
                binding.serviceType.setText(entity.getName());
                searchBundle.setServiceType(String.valueOf(entity.getId()));
            } else if ("statusType".equals(type)) {
                // A statusType result carries a list, and every entry in it contributes one name
                // and one integer value.
                List<ProcessEntity.TaskOutListBean.AuditListBean> statusList = (List<ProcessEntity.TaskOutListBean.AuditListBean>)AppUtils.getSerializableArg(data,"entity");
                ArrayList<Integer> filterStatusList = new ArrayList<>();
                StringBuilder statusNameString = new StringBuilder();
                // Names are joined with a trailing comma and values collected in order; for
                // entries named A and B the text is "A,B," and cutting at the last comma gives the
                // label "A,B".
                for (ProcessEntity.TaskOutListBean.AuditListBean entity : statusList) {
                    statusNameString.append(entity.getName()).append(",");
                    filterStatusList.add(entity.getValueInt());
                }
                // An empty list leaves both the label and the bundle's status list unchanged.
                if (statusNameString.length() > 0) {
                    binding.orderType.setText(statusNameString.substring(0, statusNameString.lastIndexOf(",")));
                    searchBundle.setStatusList(filterStatusList);
                }

            }
        }
    }
}
