/*
 * Shows a paged, refreshable list of repair records, either for one device or for a community, and
 * lets the user filter the list and open each record. initView copies the arguments into public
 * fields and wires up the tab strip, the search box, the toolbar community picker and item clicks.
 * Each of these updates the fields and then calls onRetry. createRequest turns the current fields
 * and the base page index into a JSON body for getRepairRecords. The base fragment gets its list,
 * refresh layout, state view and adapter from the create methods, and a community picked in the
 * picker returns through onFragmentResult.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import equipment.api.EquipmentApi;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.DeviceRepairAdapter;
import top.torrovio.equipment.databinding.EquipmentDeviceRepairPageBinding;
import top.torrovio.equipment.entity.DeviceRepairEntity;
import top.torrovio.equipment.viewmodel.DeviceRepairPageViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

public class DeviceRepairPage extends SmartRefreshCommonFragment<EquipmentDeviceRepairPageBinding, DeviceRepairPageViewModel,
        DeviceRepairEntity, DeviceRepairAdapter> {

    /**
     * Source mode. A value of 1 adds the finished and keyword filters to the request, and a value
     * of 2 hides the filter group.
     */
    public int from = 1;
    /**
     * A positive value switches the page to one device's history: the request then carries only
     * deviceId and page, and no community picker is shown.
     */
    public int deviceId = -1;
    public int communityId;
    public String communityName;
    /**
     * Set by the tab strip: the second tab makes it true and any other tab makes it false.
     */
    public boolean finished = false;
    public boolean index = false;
    public String title;
    /**
     * Request code for the community picker, matched again in onFragmentResult.
     */
    public static int REQUEST_CODE_COMMUNITY = 109;
    public String keyword;

    public String queryTypeId;

    /**
     * 初始化fragment
     */
    public static DeviceRepairPage newInstance(int from, int communityId, String communityName, int deviceId, boolean index, String queryTypeId, String title) {
        // Each argument goes in under its own key, and initView reads it back under the same key.
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putInt("communityId", communityId);
        args.putString("queryTypeId", queryTypeId);
        args.putInt("deviceId", deviceId);
        args.putString("communityName", communityName);
        args.putString("title", title);
        args.putBoolean("index", index);
        DeviceRepairPage fragment = new DeviceRepairPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_device_repair_page;
    }

    @Override
    public DeviceRepairPageViewModel createViewModel() {
        return new ViewModelProvider(this).get(DeviceRepairPageViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 24;
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.equipment_repair);
    }

    @Override
    public void loadData() {
        // The first load goes through onRetry, the same reload entry point used by tab, search and
        // community changes.
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();

        // Without arguments the field defaults stay. With arguments, a missing communityId becomes
        // 1 rather than the field's 0.
        if (getArguments() != null) {
            from = getArguments().getInt("from", 1);
            deviceId = getArguments().getInt("deviceId", -1);
            communityId = getArguments().getInt("communityId", 1);
            communityName = getArguments().getString("communityName");
            title = getArguments().getString("title");
            index = getArguments().getBoolean("index");
            queryTypeId = getArguments().getString("queryTypeId");
        }

        // A custom title is applied only when it is non-empty, and device mode replaces it further
        // down.
        if (!TextUtils.isEmpty(title)) {
            statusBarToolbar.setTitle(title);
        }

        // The filter group is hidden in mode 2 or for a single device.
        if (from == 2 || deviceId > 0) {
            binding.groupView.setVisibility(View.GONE);
        }

        binding.tabStrip.initTabs(new String[]{"\u672a\u5b8c\u6210", "\u5df2\u5b8c\u6210"}, position -> {
            finished = position == 1;
            onRetry();
        });
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Taps that NoDoubleClickListener reports as fast are ignored. The record id is taken
            // from the adapter data at the tapped position.
            if (!NoDoubleClickListener.isFastClick()) {
                s(DeviceRepairDetailsFragment.newInstance(((DeviceRepairAdapter) adapter).getData().get(position).getId()));
            }
        });

        // In community mode the toolbar's right text shows the current community name, and tapping
        // it opens the picker with all_community set to true under REQUEST_CODE_COMMUNITY.
        if (deviceId <= 0) {
            statusBarToolbar.showRightText(communityName, new FixStatusBarToolbar.ToolbarClickListener() {
                @Override
                public void onRightClick() {
                    ARouter.getInstance().build("/community/CommunityMainActivity")
                            .withBoolean("all_community", true)
                            .navigation(_mActivity, REQUEST_CODE_COMMUNITY);
                }

                @Override
                public void onBackClick() {
                    _mActivity.a();
                }
            });
            statusBarToolbar.setRightTextDrawable(top.torrovio.foundation.R.drawable.foundation_white_down);
        } else {
            // In device mode the history title overrides any title passed in the arguments.
            statusBarToolbar.setTitle(getString(R.string.equipment_repair_history));
        }

        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change stores the keyword and reloads. The keyword is only sent when
                // deviceId <= 0 and from == 1.
                keyword = s.toString();
                onRetry();
            }
        });
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<DeviceRepairEntity>>> createRequest() {
        Map<String, Object> param = new HashMap<>();
        // Example: deviceId -1, from 1, communityId 5, second tab selected, keyword "pump" and
        // index false send from 1, communityId 5, finished true, keyword "pump" and page. With
        // deviceId 12, only deviceId 12 and page are sent.
        if (deviceId <= 0) {
            param.put("from", from);
            param.put("communityId", communityId);
            if (from == 1) {
                param.put("finished", finished);
                param.put("keyword", keyword);
            }
            // queryTypeId is added only when the index argument was true.
            if (index) {
                param.put("queryTypeId", queryTypeId);
            }
        } else {
            param.put("deviceId", deviceId);
        }
        param.put("page", pageIndex);
        // The map is serialised with Gson and posted as a UTF-8 JSON request body.
        return requestHelper.createApi(EquipmentApi.class)
                .getRepairRecords(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(param)));

    }


    @Override
    public RecyclerView createRecyclerView() {
        return binding.recycleView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return binding.smartLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        return new EvaluationView.ListConfigBuilder(binding.smartLayout);
    }

    @Override
    public DeviceRepairAdapter createAdapter() {
        return new DeviceRepairAdapter(new ArrayList<>());
    }

    @Override
    public String getClassName() {
        return "top.torrovio.equipment.subfragment.DeviceRepairDetailsFragment";
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a non-null bundle whose result and request codes both match the community picker is
        // handled.
        if (null != data) {
            // 1111: result code returned by the community picker
            if (resultCode == 1111 && requestCode == REQUEST_CODE_COMMUNITY) {
                CommunityEntity.ListBean communityEntity = (CommunityEntity.ListBean) data.getSerializable("my_community");
                // A null entity or the same community id leaves the list unchanged. Otherwise the
                // id and name are updated before onRetry, so createRequest reads the new
                // communityId.
                if (communityEntity != null && communityEntity.getId() != communityId) {
                    communityId = communityEntity.getId();
                    communityName = communityEntity.getName();
                    statusBarToolbar.setRightText(communityName);
                    onRetry();
                }
            }
        }
    }

}
