/*
 * Shows warranty periods for repair parts as a menu of categories and a list of the chosen
 * category's date items. initView reads the "id" argument and attaches both adapters. initData
 * then fetches the warranty data for that id, shows its ctDate in the title, fills the menu, and
 * lists the first category's items. Tapping a different menu entry moves the menu adapter's index
 * and swaps the list to that entry's items.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import vendor.helpers.fragment.args.BundleUtils;

import java.util.LinkedList;

import app.common.util.AppUtils;
import app.network.request.FailureCallback;

import repair.api.RepairApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.adapter.DateAdapter;
import top.torrovio.repairservice.adapter.MenuAdapter;
import top.torrovio.repairservice.databinding.RepairserviceRepairDateBinding;
import top.torrovio.repairservice.entity.DateEntity;
import top.torrovio.repairservice.entity.KeepEntity;
import top.torrovio.repairservice.viewmodel.RepairDateViewModel;

public class RepairDateFragment extends BaseSupportFragment {

    /**
     * Repair id from the "id" argument, defaulting to 0 when absent. It is the only input to
     * getKeep.
     */
    public int pageId = 0;
    public DateAdapter dateAdapter;
    public MenuAdapter menuAdapter;

    @Override
    public int getVariableId() {
        return 77;
    }

    @Override
    public String getToolbarTitle() {
        return "质保部位保修时间";
    }

    public static RepairDateFragment newInstance(int pageId) {
        Bundle bundle = BundleUtils.createIntBundle("id", pageId);
        RepairDateFragment dateFragment = new RepairDateFragment();
        dateFragment.setArguments(bundle);
        return dateFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_repair_date;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(RepairDateViewModel.class);
    }

    @Override
    public void initData() {
        // The failure handler is empty, so a failed request leaves both lists empty and the title
        // unchanged.
        request(requestHelper.createApi(RepairApi.class).getKeep(pageId), new FailureCallback<KeepEntity>() {
            @Override
            public void onSuccess(ResponseBean<KeepEntity> responseBean) {
                KeepEntity keepEntity = responseBean.getData();
                if (keepEntity != null) {
                    LinkedList<DateEntity> dateEntityList = keepEntity.getTypeList();
                    ((RepairserviceRepairDateBinding) binding).titleText.setText(responseBean.getData().getCtDate());
                    // An empty or null list leaves both adapters as they were. Otherwise the first
                    // category's items are shown without changing the menu's index.
                    if (!AppUtils.isListEmpty(dateEntityList)) {
                        menuAdapter.setNewData(dateEntityList);
                        dateAdapter.setNewData(dateEntityList.get(0).getItemList());
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, ResponseBean<KeepEntity> response) {
            }
        });

    }

    @Override
    public void initView() {
        pageId = getArguments().getInt("id", 0);
        dateAdapter = new DateAdapter(new LinkedList<>());
        menuAdapter = new MenuAdapter(new LinkedList<>());
        ((RepairserviceRepairDateBinding) binding).menuList.setAdapter(menuAdapter);
        ((RepairserviceRepairDateBinding) binding).recyclerView.setAdapter(dateAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the current entry does nothing. Otherwise the whole menu is redrawn so
                // the old and new highlights update; for example, moving from entry 0 to entry 2
                // switches the list to entry 2's items.
                if (position != menuAdapter.getIndex()) {
                    menuAdapter.setIndex(position);
                    menuAdapter.notifyDataSetChanged();
                    DateEntity entity = menuAdapter.getData().get(position);
                    dateAdapter.setNewData(entity.getItemList());
                }
            }
        });
    }
}
