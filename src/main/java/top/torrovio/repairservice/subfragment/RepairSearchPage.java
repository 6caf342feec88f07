/*
 * Builds a filter form for repair orders (community, area, house, repair kind and a date range)
 * and hands the chosen values back to the caller as a Bundle. loadData fetches init data: a lone
 * community is preselected, and the repair kind list from the same response feeds the kind picker.
 * Each picker opens with its own request code (2, 3, 4 or 6), and onFragmentResult writes the
 * answer into the view model and the matching text field. The selections form a chain. The area
 * needs a community and the house needs an area, so a new community clears area and house, and a
 * new area clears the house.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.io.Serializable;

import app.network.request.FailureCallback;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import repair.api.RepairApi;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceSearchPageBinding;
import top.torrovio.repairservice.entity.InitEntity;
import top.torrovio.repairservice.entity.RepairAreaEntity;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.viewmodel.RepairSearchPageViewModel;

public class RepairSearchPage extends BaseSupportFragment<RepairserviceSearchPageBinding, RepairSearchPageViewModel> {

    public static RepairSearchPage newInstance() {
        Bundle args = new Bundle();
        RepairSearchPage fragment = new RepairSearchPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.repairservice_search_page;
    }

    @Override
    public RepairSearchPageViewModel createViewModel() {
        return new ViewModelProvider(this).get(RepairSearchPageViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.repairservice_batch_search);
    }

    @Override
    public int getVariableId() {
        return 81;
    }

    @Override
    public void loadData() {
        Observable<ResponseBean<InitEntity>> call = requestHelper.getApi(RepairApi.class).init();

        requestHelper.requestWithCallback(call, new FailureCallback<InitEntity>() {

            @Override
            public void onFailure(Throwable e, ResponseBean<InitEntity> response) {
                // On failure only the server message is shown and initData stays unset, so the
                // repair kind picker does nothing until a later load succeeds.
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<InitEntity> response) {
                InitEntity init = response.getData();
                if (init != null) {
                    // A community is filled in only when exactly one comes back; with zero or
                    // several, kindId stays null and the user must pick one.
                    if (init.getCommunityList() != null && init.getCommunityList().size() == 1) {
                        InitEntity.CommunityListBean communityListBean = init.getCommunityList().get(0);
                        viewModel.kindId.setValue(communityListBean.getId());
                        binding.communityEdit.setText(communityListBean.getName());
                    }
                    // Stored even when the community list is null or empty, because the repair
                    // kind picker reads its repair kind list from here.
                    viewModel.initData.setValue(init);
                }
            }
        }, false);
    }

    @Override
    public void initView() {

        binding.datePicker.setDateRange(10);
        // index tells which end of the range was picked: 0 writes startTime from date, 1 writes
        // endTime from time. Both values are later passed to DateUtils.formatMillis on commit.
        binding.datePicker.setSelectCallback((date, time, index) -> {
            if (index == 0) {
                viewModel.startTime.setValue(date);
            }
            if (index == 1) {
                viewModel.endTime.setValue(time);
            }
        });

        binding.communityEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The community picker is a routed activity started with request code 2, and its
                // answer arrives in onFragmentResult under that code.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/community/CommunityMainActivity")
                        .navigation(_mActivity, 2);
            }
        });

        binding.areaEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The text field is the gate rather than kindId. The code sets communityEdit only
                // together with kindId, and kindId is unboxed to int just below.
                if (TextUtils.isEmpty(binding.communityEdit.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
                    return;
                }
                startForResult(SelectAreaPage.newInstance(viewModel.kindId.getValue()), 3);
            }
        });

        binding.estateEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(binding.communityEdit.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
                    return;
                }
                if (TextUtils.isEmpty(binding.areaEdit.getText())) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_area_first));
                    return;
                }
                // keyword holds the id path of the chosen area, set when request 3 returns, and
                // becomes the house search path.
                startForResult(SelectHousePage.newInstance(viewModel.kindId.getValue(), viewModel.keyword.getValue()), 4);
            }
        });

        binding.repairKindEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Does nothing while initData is null, that is, until loadData has succeeded.
                if (viewModel.initData.getValue() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", (Serializable) viewModel.initData.getValue().getRepairKindList());
                    startForResult(RepairKindPage.newInstance(bundle), 6);
                }
            }
        });

        binding.commitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // Only values that were set go into the result, so the receiver must treat every
                // key as optional. keyword travels under idPath and sortType under repairKindId.
                Bundle bundle = new Bundle();
                if (viewModel.kindId.getValue() != null) {
                    bundle.putInt("communityId", viewModel.kindId.getValue());
                }
                if (viewModel.keyword.getValue() != null) {
                    bundle.putString("idPath", viewModel.keyword.getValue());
                }
                if (viewModel.houseId.getValue() != null) {
                    bundle.putInt("houseId", viewModel.houseId.getValue());
                }
                if (viewModel.sortType.getValue() != null) {
                    bundle.putInt("repairKindId", viewModel.sortType.getValue());
                }
                if (viewModel.startTime.getValue() != null) {
                    bundle.putString("beginDate", DateUtils.formatMillis(viewModel.startTime.getValue(), "yyyy-MM-dd"));
                }
                if (viewModel.endTime.getValue() != null) {
                    bundle.putString("endDate", DateUtils.formatMillis(viewModel.endTime.getValue(), "yyyy-MM-dd"));
                }
                // 112 is the result code the caller receives with the filter bundle.
                setFragmentResult(112, bundle);
                _mActivity.a();
            }
        });

    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            // A community pick counts only with result code 1111 for request 2; the other branches
            // check the request code alone.
            if (resultCode == 1111 && requestCode == 2) {
                CommunityEntity.ListBean tempCommunity = (CommunityEntity.ListBean) data.getSerializable("my_community");
                if (tempCommunity != null) {
                    int id = tempCommunity.getId();
                    // Picking the same community again keeps area and house, while a different one
                    // clears them. For example, with kindId 5, picking 5 changes nothing, but
                    // picking 7 empties the area and house fields and their ids.
                    if (viewModel.kindId.getValue() == null || id != viewModel.kindId.getValue()) {
                        viewModel.kindId.setValue(id);
                        String name = tempCommunity.getName();
                        binding.communityEdit.setText(name);
                        binding.areaEdit.setText("");
                        binding.estateEdit.setText("");
                        viewModel.areaId.setValue(null);
                        viewModel.keyword.setValue(null);
                        viewModel.houseId.setValue(null);
                    }
                }
            }

            // Request 3 comes from SelectAreaPage, whose entity is the chosen TreeNode.
            if (requestCode == 3) {
                TreeNode treeNode = (TreeNode) data.getSerializable("entity");
                if (treeNode != null && treeNode.getNodeEntity() != null) {
                    // If the node holds another type, the area text and ids stay as they were, yet
                    // the house below is still cleared.
                    if (treeNode.getNodeEntity() instanceof RepairAreaEntity) {
                        RepairAreaEntity entity = (RepairAreaEntity) treeNode.getNodeEntity();
                        binding.areaEdit.setText(entity.getFullName());
                        viewModel.areaId.setValue(entity.getId());
                        viewModel.keyword.setValue(entity.getIdPath());
                    }

                    // A new area makes any house chosen under the old one invalid.
                    binding.estateEdit.setText("");
                    viewModel.houseId.setValue(null);
                }
            }

            if (requestCode == 4) {
                // Request 4 carries the RepairHouseEntity tapped in SelectHousePage.
                RepairHouseEntity entity = (RepairHouseEntity) data.getSerializable("entity");
                viewModel.houseId.setValue(entity.getId());
                binding.estateEdit.setText(entity.getName());
            }

            // sortType keeps the id of the chosen repair kind from RepairKindPage.
            if (requestCode == 6) {
                //repairKindEdit
                InitEntity.RepairKindListBean entity = (InitEntity.RepairKindListBean) data.getSerializable("entity");
                binding.repairKindEdit.setText(entity.getName());
                viewModel.sortType.setValue(entity.getId());
            }
        }
    }
}
