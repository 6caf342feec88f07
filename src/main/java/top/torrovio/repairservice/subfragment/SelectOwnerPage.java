/*
 * Lists the users of one house for a repair and hands the user the caller taps back as a fragment
 * result. The id given to newInstance travels in the arguments under "id". initView copies it into
 * repairId and sets up the state view and adapter. loadData then fetches users for that id and
 * shows the content, empty or error state through loadingLayout. loadData reads repairId,
 * loadingLayout and ownerAdapter, so it needs initView to have run first.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import app.network.request.FailureCallback;
import app.ui.status.EvaluationView;
import repair.api.RepairApi;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.adapter.StringAdapter;
import top.torrovio.repairservice.databinding.RepairserviceSelectOwnerPageBinding;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.viewmodel.SelectOwnerPageViewModel;

/**
 * @desc : 维修列表选择业主
 */
public class SelectOwnerPage extends BaseSupportFragment
{
    public StringAdapter ownerAdapter;
    public EvaluationView loadingLayout;
    public int repairId;

    /**
     * Keeps the id in the argument Bundle so that initView can read it back.
     */
    public static SelectOwnerPage newInstance(int id)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        SelectOwnerPage selectOwnerPage = new SelectOwnerPage();
        selectOwnerPage.setArguments(bundle);
        return selectOwnerPage;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.repairservice_select_owner_page;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(SelectOwnerPageViewModel.class);
    }

    @Override
    public int getVariableId()
    {
        return 94;
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.foundation_select_owner_title);
    }

    @Override
    public void loadData()
    {
        Observable<ResponseBean<List<RepairHouseEntity>>> apiCall = requestHelper.createApi(RepairApi.class).getHouseUsers(repairId);
        FailureCallback<List<RepairHouseEntity>> callback = new FailureCallback<List<RepairHouseEntity>>()
        {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<RepairHouseEntity>> responseBean)
            {
                loadingLayout.showError();
            }

            @Override
            public void onSuccess(ResponseBean<List<RepairHouseEntity>> responseBean)
            {
                // A null response and an empty or absent list both lead to the empty state; only a
                // non-empty list reaches the adapter.
                if (responseBean != null && !AppUtils.isListEmpty(responseBean.getData()))
                {
                    loadingLayout.showContent();
                    ownerAdapter.setNewData(responseBean.getData());
                } else
                {
                    loadingLayout.showEmpty();
                }
            }
        };
        requestHelper.requestWithCallback(apiCall, callback, false);
    }

    @Override
    public void initView()
    {
        Bundle arg = getArguments();
        // Without arguments repairId becomes -1, and that value is sent unchanged to
        // getHouseUsers.
        repairId = arg == null ? -1 : arg.getInt("id");

        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((RepairserviceSelectOwnerPageBinding) binding).recycleView);
        builder.emptyButtonVisible = false;
        loadingLayout = builder.build();
        loadingLayout.showLoading();
        // Starts empty; rows appear only when the success callback in loadData calls setNewData.
        ownerAdapter = new StringAdapter(Collections.emptyList());
        ((RepairserviceSelectOwnerPageBinding) binding).recycleView.setAdapter(ownerAdapter);
        ((RepairserviceSelectOwnerPageBinding) binding).recycleView.setHasFixedSize(true);
        ownerAdapter.setOnItemClickListener((adapter, view, position)->
        {
            // The item is cast to RepairHouseEntity, so the adapter must hold the list that
            // getHouseUsers returned. The item goes back under "entity" with result code 5, and
            // the keyboard is then hidden.
            RepairHouseEntity entity = (RepairHouseEntity) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", entity);
            setFragmentResult(5, bundle);
            keyboardHelper.hide();
        });
    }
}
