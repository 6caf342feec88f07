/*
 * Shows a pull-to-refresh list of offline records for a date range chosen in a date picker, with
 * load-more turned off. The view model's uploadedBytes and totalBytes hold the picker's start and
 * end times. createRequest reads them each time it builds a request, so a new range is stored
 * before initData runs again. initData also fetches a tip through EquipmentApi and hands it to an
 * OfflineUploadedCallback built with this fragment. Tapping a child view in a row opens a repair
 * or check detail page inside the parent UploadHomePage.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import equipment.api.EquipmentApi;
import app.equipment.callback.OfflineUploadedCallback;
import app.util.DateUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.OfflineUploadAdapter2;
import top.torrovio.equipment.databinding.EquipmentOfflineUploadedBinding;
import top.torrovio.equipment.entity.OfflineUploadEntity;
import top.torrovio.equipment.viewmodel.OfflineUploadedViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class OfflineUploaded extends SmartRefreshCommonFragment {

    /**
     * Returns the same binding field as getBindingForSuccess.
     */
    public static ViewDataBinding getBindingForFailure(OfflineUploaded fragment) {
        return fragment.binding;
    }

    public static ViewDataBinding getBindingForSuccess(OfflineUploaded fragment) {
        return fragment.binding;
    }

    public static OfflineUploaded newInstance() {
        Bundle args = new Bundle();
        OfflineUploaded fragment = new OfflineUploaded();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getClassName() {
        return "top.torrovio.equipment.subfragment.DeviceRepairDetailsFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_offline_uploaded;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(OfflineUploadedViewModel.class);
    }

    @Override
    public void initData() {
        // Runs the base fragment's onRetry and then requests the tip. initData is also called from
        // the date picker callback, so both steps repeat for every newly selected range.
        onRetry();
        Observable<ResponseBean<String>> offlineTip = requestHelper.createApi(EquipmentApi.class).getOfflineTip();
        OfflineUploadedCallback callback = new OfflineUploadedCallback(this);
        requestHelper.requestWithCallback(offlineTip, callback, false);
    }

    @Override
    public void initView() {
        super.initView();
        setLoadMoreEnabled(false);

        ((EquipmentOfflineUploadedBinding) binding).datePicker.setDateRange(10);
        ((OfflineUploadedViewModel) viewModel).uploadedBytes.setValue(((EquipmentOfflineUploadedBinding) binding).datePicker.getStartTime());
        ((OfflineUploadedViewModel) viewModel).totalBytes.setValue(((EquipmentOfflineUploadedBinding) binding).datePicker.getEndTime());
        ((EquipmentOfflineUploadedBinding) binding).datePicker.setSelectCallback((start, end) -> {
            ((OfflineUploadedViewModel) viewModel).uploadedBytes.setValue(start);
            ((OfflineUploadedViewModel) viewModel).totalBytes.setValue(end);
            // The new start and end are stored first because createRequest formats the view model
            // values, not the callback arguments.
            initData();
        });


        // Child clicks inside the fast-click window are ignored. The cast on getParentFragment
        // requires this page to be hosted in UploadHomePage, and any other parent throws
        // ClassCastException.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                UploadHomePage parentFragment = (UploadHomePage) getParentFragment();
                OfflineUploadEntity offlineUploadEntity = (OfflineUploadEntity) adapter.getItem(position);
                // Only the child with id repair opens repair details by repairId. Every other
                // child id opens CheckDetailPage with planDetailId and type.
                if (view.getId() == R.id.repair) {
                    parentFragment.startFragment(DeviceRepairDetailsFragment.newInstance(offlineUploadEntity.getRepairId()));
                } else {
                    parentFragment.startFragment(CheckDetailPage.newInstance(offlineUploadEntity.getPlanDetailId(), offlineUploadEntity.getType()));
                }

            }
        });
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<OfflineUploadEntity>>> createRequest() {
        Map<String, Object> params = new HashMap<>();
        // Both dates are sent as yyyy-MM-dd strings, so only the calendar day of the picker's
        // start and end millis reaches the server.
        params.put("startDate", DateUtils.formatMillis(((OfflineUploadedViewModel) viewModel).uploadedBytes.getValue(), "yyyy-MM-dd"));
        params.put("endDate", DateUtils.formatMillis(((OfflineUploadedViewModel) viewModel).totalBytes.getValue(), "yyyy-MM-dd"));
        // The current pageIndex, the "page" key and a JSON charset string are passed in along with
        // the date params.
        RequestBody requestBodyFactory = f.e.a.a.a.C(params, f.e.a.a.a.B(pageIndex, params, "page", "application/json; charset=utf-8"));

        return requestHelper.createApi(EquipmentApi.class).uploadOfflineRecord(requestBodyFactory);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return ((EquipmentOfflineUploadedBinding) binding).recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return ((EquipmentOfflineUploadedBinding) binding).smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        return new EvaluationView.ListConfigBuilder(((EquipmentOfflineUploadedBinding) binding).smartLayout);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter starts with no rows.
        return new OfflineUploadAdapter2(Collections.emptyList());
    }

    @Override
    public int getVariableId() {
        return 62;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Only defers to the base implementation.
        super.onLazyInitView(savedInstanceState);
    }
}
