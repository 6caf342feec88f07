/*
 * Shows the paged history list for one record type inside a DeviceCMPage tab and opens a
 * CheckDetailPage for a tapped entry. The base SmartRefreshCommonFragment owns paging and
 * refreshing, and this class fills in its hooks: the request, adapter, list view, refresh layout
 * and state view. Each request reads the community id from the parent page when it is built, so
 * the list follows whatever community DeviceCMPage currently holds.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import equipment.api.EquipmentApi;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.CMPlanHistoryAdapter;
import top.torrovio.equipment.databinding.EquipmentCMPlanHistorySubfragmentBinding;
import top.torrovio.equipment.entity.CMPlanHistoryEntity;
import top.torrovio.equipment.viewmodel.CMPlanHistorySubfragmentViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class CMPlanHistorySubFragment extends SmartRefreshCommonFragment
{
    /**
     * Copied from the arguments in initView; sent with every history request and passed on to the
     * detail page.
     */
    public int type;

    public static CMPlanHistorySubFragment newInstance(int type)
    {
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle so that initView can read it back, including after the
        // fragment is recreated.
        bundle.putInt("type", type);
        CMPlanHistorySubFragment fragment = new CMPlanHistorySubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.equipment_c_m_plan_history_subfragment;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(CMPlanHistorySubfragmentViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 8;
    }

    @Override
    public void initView()
    {
        super.initView();
        setToolbarVisible(false);
        // Falls back to 1 when the argument is absent; getArguments() is non-null whenever the
        // fragment came from newInstance.
        type = getArguments().getInt("type", 1);
        ((CMPlanHistoryAdapter) adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // isFastClick drops rapid repeat taps, so one tap opens only one detail page.
                if (!NoDoubleClickListener.isFastClick())
                {
                    // The cast to DeviceCMPage below requires this fragment to be hosted as that
                    // page's child; the detail page gets the entry id plus this fragment's type.
                    CMPlanHistoryEntity planHistoryEntity = (CMPlanHistoryEntity) adapter.getItem(position);
                    ((DeviceCMPage) getParentFragment()).showSubFragment(CheckDetailPage.newInstance(planHistoryEntity.getId(), type));
                }
            }
        });
    }

    @Override
    public void loadData()
    {
        // The first load goes through the base onRetry, the same call DeviceCMPage uses to reload
        // after a community change.
        onRetry();
    }

    @Override
    public Observable<ResponseBean<BaseRefreshBean<CMPlanHistoryEntity>>> createRequest()
    {
        // communityId is read from the parent on every request, so after DeviceCMPage switches
        // community the next request already carries the new id.
        DeviceCMPage parentFragment = (DeviceCMPage) getParentFragment();
        Map<String, Object> params = new HashMap();
        params.put("communityId", parentFragment.communityId);
        params.put("type", type);
        params.put("page", pageIndex);
        // The map is sent as a JSON object body, e.g. {"communityId":5,"type":1,"page":1}, with
        // page taken from the base fragment's pageIndex.
        RequestBody request = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        return requestHelper.createApi(EquipmentApi.class).getPlanHistory(request);
    }

    @Override
    public RecyclerView createRecyclerView()
    {
        return ((EquipmentCMPlanHistorySubfragmentBinding) binding).recycleViewHistory;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout()
    {
        return ((EquipmentCMPlanHistorySubfragmentBinding) binding).smartLayoutHistory;
    }

    @Override
    public EvaluationView.ListConfigBuilder createStateViewBuilder()
    {
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((EquipmentCMPlanHistorySubfragmentBinding) binding).smartLayoutHistory);
        // The empty state shows no button, and no state-view click listener is set here.
        builder.emptyButtonVisible = false;
        return builder;
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        return new CMPlanHistoryAdapter(new ArrayList<>());
    }
}
