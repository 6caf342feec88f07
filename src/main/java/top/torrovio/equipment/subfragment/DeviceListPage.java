/*
 * Shows a searchable, paged list of devices of one type in one community, and looks up a tapped
 * device's cached record. initView stores the id argument as the list type in the view model and
 * the community id in a field. createRequest sends both with the search text and page index to
 * getDevicePage. Each edit of the search box calls onRetry, so the list reloads with the new name
 * filter, and a tapped row triggers a DataRepository lookup by its QR code that DeviceListCallback
 * handles.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.extension.helper.BundleHelper.BundleUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import equipment.api.EquipmentApi;
import app.equipment.callback.DeviceListCallback;
import app.equipment.callback.OfflineNavigationCallback;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.DeviceListAdapter;
import top.torrovio.equipment.databinding.EquipmentDeviceListPageBinding;
import top.torrovio.equipment.entity.FirstEntity;
import top.torrovio.equipment.viewmodel.DeviceListPageViewModel;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class DeviceListPage extends SmartRefreshCommonFragment
{
    /**
     * Community to filter by; it is 0 when the argument is missing.
     */
    public int communityId;

    // Shows a confirmation dialog with the given message; confirming is handled by OfflineNavigationCallback
    public static void showOfflineDialog(DeviceListPage page, String message)
    {
        // The dialog is built on the page's context, and the callback receives the page itself.
        AppUtils.showConfirmDialog(page.context, message, new OfflineNavigationCallback(page));
    }

    public static DeviceListPage newInstance(int id, int communityId)
    {
        Bundle bundle = BundleUtils.createIntBundle("id", id, "communityId", communityId);
        DeviceListPage deviceListPage = new DeviceListPage();
        deviceListPage.setArguments(bundle);
        return deviceListPage;
    }
    @Override
    public int getLayoutId()
    {
        return R.layout.equipment_device_list_page;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(DeviceListPageViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 21;
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.equipment_device_list);
    }

    @Override
    public void onLazyLoad()
    {
        // The first load goes through the same onRetry path that is used for reloads.
        onRetry();
    }

    @Override
    public void initView()
    {
        super.initView();
        // A missing id argument gives -1, which createRequest then sends as deviceTypeId.
        int listType = AppUtils.getIntArgOrDefault(getArguments(), "id", -1);
        ((DeviceListPageViewModel)viewModel).listType.setValue(listType);
        communityId = AppUtils.getIntArgOrDefault(getArguments(), "communityId", 0);
        ((EquipmentDeviceListPageBinding)binding).inputEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // afterTextChanged runs after every edit, so each keystroke calls onRetry, and
                // createRequest then reads the box's current text as the name filter.
                onRetry();
            }
        });

        ((DeviceListAdapter)adapter).setOnItemClickListener(this::onDeviceItemClick);
    }

    public void onDeviceItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        if (!NoDoubleClickListener.isFastClick())
        {
            // Rows are read from this.adapter rather than the adapter parameter, so position
            // indexes the fragment's own list data.
            List<FirstEntity> data = ((DeviceListAdapter)this.adapter).getData();
            FirstEntity firstEntity = data.get(position);
            int id = firstEntity.getId();
            String qrCode = firstEntity.getQrCode();

            // The cache is keyed by the row's QR code, not its id; the id is passed to
            // DeviceListCallback together with this page.
            DataRepository.getInstance().getObservable("deviceInfo", qrCode, new DeviceListCallback(this, id));
        }
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<FirstEntity>>> createRequest()
    {
        Map<String, Object> params = new HashMap<>();
        // Unlike the check history request, the page index is put into the map directly under
        // page.
        params.put("page", pageIndex);
        params.put("name", ((EquipmentDeviceListPageBinding)binding).inputEditText.getText().toString());
        params.put("communityId", communityId);
        // For example, newInstance(3, 7) sends deviceTypeId 3 and communityId 7, along with the
        // page index and the search text.
        params.put("deviceTypeId", ((DeviceListPageViewModel)viewModel).listType.getValue());
        RequestBody requestBody = BundleUtils.createRequestBody(params, MediaType.parse("application/json; charset=utf-8"));

        return this.requestHelper.createApi(EquipmentApi.class).getDevicePage(requestBody);
    }

    @Override
    public RecyclerView createRecyclerView()
    {
        return ((EquipmentDeviceListPageBinding)binding).recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout()
    {
        return ((EquipmentDeviceListPageBinding)binding).smartLayout;
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        return new DeviceListAdapter(new ArrayList<>());
    }
}
