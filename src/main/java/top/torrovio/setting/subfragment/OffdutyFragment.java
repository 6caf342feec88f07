/*
 * Shows a paged, pull-to-refresh list of off-duty entries on top of SmartRefreshCommonFragment,
 * which drives paging, the adapter and loading through the create* hooks here. Tapping an entry
 * opens that entry's user records in OffdutyListFragment. The list reloads through onRetry on
 * first data load, and again whenever the page becomes visible while loaded is true.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.RequestBody;

import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;

import setting.offduty.api.OffdutyApi;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.R;
import top.torrovio.setting.adapter.OffdutyAdapter;
import top.torrovio.setting.databinding.SettingOffdutyBinding;
import top.torrovio.setting.entity.OffdutyEntity;
import top.torrovio.setting.viewmodel.OffdutyViewModel;

public class OffdutyFragment extends SmartRefreshCommonFragment<SettingOffdutyBinding, OffdutyViewModel, OffdutyEntity, BaseQuickAdapter> {
    /**
     * The arguments Bundle is empty; the list takes no input.
     */
    public static OffdutyFragment newInstance() {

        Bundle args = new Bundle();

        OffdutyFragment fragment = new OffdutyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getVariableId() {
        return 58;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_offduty;
    }

    @Override
    public OffdutyViewModel createViewModel() {
        return new ViewModelProvider(this).get(OffdutyViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.setting_offduty);
    }

    @Override
    public void initData() {
        // The first load goes through onRetry, the same entry point that the visibility reload
        // uses.
        onRetry();
    }

    @Override
    public void initView() {
        super.initView();
        ((OffdutyAdapter) adapter).setOnItemClickListener((adapter1, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                OffdutyEntity entity = (OffdutyEntity) ((OffdutyAdapter) adapter).getData().get(position);
                // The records page is given the tapped entry's user id and user name.
                start(OffdutyListFragment.newInstance(entity.getUserId(), entity.getUserName()));
            }
        });
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<OffdutyEntity>>> createRequest() {
        HashMap<String, Object> params = new HashMap<>();
        // The body is rebuilt on each request from the current pageIndex under the page key, so
        // the base class's page counter decides which page is fetched.
        RequestBody body = f.e.a.a.a.C(params, f.e.a.a.a.B(pageIndex, params, "page", "application/json; charset=utf-8"));
        return requestHelper.createApi(OffdutyApi.class).getOffdutyPage(body);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder() {
        return new EvaluationView.ListConfigBuilder(binding.refreshLayout);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new OffdutyAdapter(new LinkedList<>());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads only when loaded is true, for example when coming back from an opened records
        // page after the list has loaded.
        if (loaded) {
            onRetry();
        }
    }
}
