/*
 * Lists the second ledger level: children of the first-level item whose id arrives in the "id"
 * argument, filtered by search text and by a community chosen from the toolbar. initView stores
 * that id in viewModel.ledgerTab, and createRequest reads it back as parentId on every request.
 * The toolbar's right text opens a community picker through ARouter. The picker's answer comes
 * back in onFragmentResult, which updates communityId and the toolbar label, restarts paging and
 * reloads. Tapping an item opens DeviceListPage for that item and the current community.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import equipment.api.EquipmentApi;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.common.util.AppUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.extension.helper.BundleHelper.BundleUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import me.yokeyword.fragmentation.SupportActivity;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.SecondAdapter;
import top.torrovio.equipment.databinding.EquipmentLedgerSecondPageBinding;
import top.torrovio.equipment.entity.FirstEntity;
import top.torrovio.equipment.viewmodel.LedgerSecondPageViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

public class LedgerSecondPage extends SmartRefreshCommonFragment<EquipmentLedgerSecondPageBinding, LedgerSecondPageViewModel, FirstEntity, SecondAdapter> {

    /**
     * Starts at 0, Java's int default, until a community is picked. It is sent on every request
     * and passed to DeviceListPage.
     */
    public int communityId;
    /**
     * Text for the toolbar's right side. onFragmentResult replaces it with the picked community's
     * name.
     */
    public String communityName = AppUtils.getStringById(R.string.foundation_community_all);

    public static LedgerSecondPage newInstance(int id) {
        // The ledger id travels under the key "id", the same key initView reads back.
        Bundle args = BundleUtils.createBundle("id", id);
        LedgerSecondPage fragment = new LedgerSecondPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_ledger_second_page;
    }

    @Override
    public LedgerSecondPageViewModel createViewModel() {
        return new ViewModelProvider(this).get(LedgerSecondPageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.equipment_second_page);
    }

    @Override
    public void loadData() {
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();

        // A missing arguments bundle or a missing key falls back to -1, and that -1 is then sent
        // as parentId.
        int ledgerId = getArguments() != null ? getArguments().getInt("id", -1) : -1;
        viewModel.ledgerTab.setValue(ledgerId);

        // The handler reads the field adapter, not the listener's baseQuickAdapter parameter.
        // communityId is read at tap time, so changing the community affects only later taps.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                start(DeviceListPage.newInstance(((FirstEntity) adapter.getData().get(position)).getId(), communityId));
            }
        });

        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change reloads the list with the current name filter and community.
                onRetry();
            }
        });

        statusBarToolbar.showRightText(communityName, new FixStatusBarToolbar.ToolbarClickListener() {
            @Override
            public void onRightClick() {
                // The route carries the all_community flag. The picker's reply is handled in
                // onFragmentResult, not here.
                Postcard postcard = ARouter.getInstance().build("/community/CommunityMainActivity")
                        .withBoolean("all_community", true);
                SupportActivity activity = LedgerSecondPage.this.activity;
                int communityRequestCode = DeviceRepairPage.REQUEST_CODE_COMMUNITY;
                // Request code 109 is the value onFragmentResult checks, so the two numbers must
                // stay equal or the picked community is ignored.
                postcard.navigation(activity, 109);
            }

            @Override
            public void onBackClick() {
                activity.a();
            }
        });

        statusBarToolbar.setRightTextDrawable(top.torrovio.foundation.R.drawable.foundation_white_down);
        binding.inputEditText.setHint(AppUtils.getStringById(R.string.equipment_search_tips_by_name));
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<FirstEntity>>> createRequest() {
        HashMap<String, Object> map = new HashMap<>();
        // No size key is sent here, unlike the first-level page.
        map.put("page", pageIndex);
        map.put("name", this.binding.inputEditText.getText().toString());
        map.put("communityId", communityId);
        // parentId is the ledger id stored in initView, or -1 when the fragment was built without
        // one.
        map.put("parentId", viewModel.ledgerTab.getValue());
        RequestBody request = BundleUtils.toRequestBody(map, MediaType.parse("application/json; charset=utf-8"));

        return requestHelper.createApi(EquipmentApi.class).getSecondTypePage(request);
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
    public SecondAdapter createAdapter() {
        return new SecondAdapter(new ArrayList<>());
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        // Builds the list's status views on top of the refresh layout.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.smartLayout);
        builder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                // Tapping the error view reloads with the current filters. Taps on the empty view
                // do nothing.
                LedgerSecondPage.this.onRetry();
            }

            @Override
            public void onEmptyClick(View view) {
            }
        };
        return builder;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a reply carrying request code 109, result code 1111 and a non-null bundle is
        // handled. Any other reply gets only the base class call above.
        if (data != null && resultCode == 1111 && requestCode == 109) {

            CommunityEntity.ListBean communityEntity = (CommunityEntity.ListBean) data.getSerializable("my_community");
            // A null entry is ignored. Picking the community already in use changes nothing and
            // triggers no reload.
            if (communityEntity != null && communityEntity.getId() != communityId) {
                communityId = communityEntity.getId();
                communityName = communityEntity.getName();
                statusBarToolbar.setRightText(communityName);
                // Paging restarts at page 1 before the reload, so the new community's list is not
                // fetched from a later page.
                pageIndex = 1;
                onRetry();
            }
        }
    }

    @Override
    public int getVariableId() {
        return 49;
    }
}
