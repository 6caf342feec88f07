/*
 * Lists the check or maintenance records of one device in a pull-to-refresh list and opens the
 * detail page for a tapped record. The device id and a type flag arrive as bundle arguments. The
 * type is read when the toolbar title is built, and the device id is read in initView.
 * createRequest sends both with the page index to getPlanRecords, and a tapped row passes its
 * record id and the same type on to CheckDetailPage.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.extension.helper.BundleHelper.BundleUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import equipment.api.EquipmentApi;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.CheckHistoryAdapter;
import top.torrovio.equipment.databinding.EquipmentDeviceCheckHistoryBinding;
import top.torrovio.equipment.entity.CheckHistoryDetailEntity;
import top.torrovio.equipment.viewmodel.DeviceCheckHistoryViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class DeviceCheckHistory extends SmartRefreshCommonFragment
{
    /**
     * Device whose records are listed; it stays 0 when the fragment has no arguments.
     */
    public int deviceId;
    /**
     * A value of 1 selects check history and any other value selects maintenance history. It is
     * assigned only in getToolbarTitle, so createRequest and the item click read 0 until that
     * method has run.
     */
    public int type;
    public static DeviceCheckHistory newInstance(int deviceId, int type)
    {
        Bundle bundle = BundleUtils.createIntBundle("deviceId", deviceId, "type", type);
        DeviceCheckHistory deviceCheckHistory = new DeviceCheckHistory();
        deviceCheckHistory.setArguments(bundle);
        return deviceCheckHistory;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.equipment_device_check_history;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(DeviceCheckHistoryViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 19;
    }

    @Override
    public String getToolbarTitle()
    {
        type = AppUtils.getIntArg(getArguments(), "type");
        // For example, DeviceInfoPage opens this page with 1 for its first entry and 2 for its
        // second, which gives the check and maintenance titles respectively.
        return type == 1 ? AppUtils.getStringById(R.string.equipment_check_history) : AppUtils.getStringById(R.string.equipment_maintain_history);
    }

    @Override
    public void onLazyLoad()
    {
        onRetry();
    }

    @Override
    public void initView()
    {
        super.initView();
        if (getArguments() != null)
        {
            deviceId = getArguments().getInt("deviceId", 0);
        }

        ((CheckHistoryAdapter)adapter).setOnItemClickListener((adapter, view, position) -> {
            // Taps for which isFastClick returns true open nothing.
            if (!NoDoubleClickListener.isFastClick())
            {
                // The item is cast to CheckHistoryDetailEntity, so the adapter must only hold that
                // type; its id and the current type go to the detail page.
                CheckHistoryDetailEntity entity = (CheckHistoryDetailEntity)adapter.getItem(position);
                startFragmentInParent(CheckDetailPage.newInstance(entity.getId(), type));
            }
        });

    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<CheckHistoryDetailEntity>>> createRequest()
    {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("type", type);
        // Java evaluates the inner call before createRequestBody runs, so whatever
        // putPageAndGetMediaType does to params with pageIndex under the key page is already in
        // the map when the body is built. Its return value is used as the body's media type.
        RequestBody requestBody = BundleUtils.createRequestBody(params, BundleUtils.putPageAndGetMediaType(pageIndex, params, "page", "application/json; charset=utf-8"));

        return this.requestHelper.createApi(EquipmentApi.class).getPlanRecords(requestBody);
    }

    @Override
    public RecyclerView createRecyclerView()
    {
        return ((EquipmentDeviceCheckHistoryBinding)binding).recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout()
    {
        return ((EquipmentDeviceCheckHistoryBinding)binding).smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder()
    {
        EvaluationView.ListConfigBuilder builder =  new EvaluationView.ListConfigBuilder(((EquipmentDeviceCheckHistoryBinding)binding).smartLayout);
        // The state view builder is tied to the same smart layout that createRefreshLayout
        // returns, with its loadMoreEnabled flag switched off.
        builder.loadMoreEnabled = false;
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        return new CheckHistoryAdapter(new ArrayList<>());
    }
}
