/*
 * Lists repairers for selection and returns the picked one to the caller. initData asks
 * EquipmentApi for people by the view model's cid. It falls back to the view model's own list when
 * the request fails or returns no data. A tap puts the chosen entity in a bundle under
 * "key_serializable" and sets fragment result 1111122, the code RepairPage checks for.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import equipment.api.EquipmentApi;
import app.network.request.FailureCallback;
import app.util.BundleHolder;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import io.reactivex.Observable;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentRepairPeoplePageBinding;
import top.torrovio.equipment.entity.RepairPeopleEntity;
import top.torrovio.equipment.viewmodel.RepairPeoplePageViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class RepairPeoplePage extends BaseSupportFragment {

    /**
     * Assigned in initView and used by initData's callbacks, so a response can only be shown once
     * initView has run.
     */
    public RepairPeopleAdapter adapter;

    public static RepairPeoplePage newInstance() {

        Bundle args = new Bundle();

        RepairPeoplePage fragment = new RepairPeoplePage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_repair_people_page;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(RepairPeoplePageViewModel.class);
    }

    @Override
    public void initData() {
        Observable<ResponseBean<List<RepairPeopleEntity>>> request = requestHelper.createApi(EquipmentApi.class).getRepairPeople(((RepairPeoplePageViewModel) viewModel).getCid());
        this.request(request, new FailureCallback<List<RepairPeopleEntity>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<RepairPeopleEntity>> failureBean) {
                // A failed request still fills the list from the view model's getRepairPeople.
                adapter.setNewData(((RepairPeoplePageViewModel) viewModel).getRepairPeople());
            }

            @Override
            public void onSuccess(ResponseBean<List<RepairPeopleEntity>> listResponseBean) {
                List<RepairPeopleEntity> data = listResponseBean.getData();
                // Null or empty data also falls back to getRepairPeople.
                if (!AppUtils.isListEmpty(data)) {
                    adapter.setNewData(data);
                } else {
                    adapter.setNewData(((RepairPeoplePageViewModel) viewModel).getRepairPeople());
                }
            }
        });
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.equipment_device_repair_people);
    }

    @Override
    public void initView() {
        adapter = new RepairPeopleAdapter(new ArrayList<>());
        ((EquipmentRepairPeoplePageBinding) binding).recycleView.setAdapter(adapter);
        ((EquipmentRepairPeoplePageBinding) binding).recycleView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps inside the fast-click window are dropped, and a null item sends no result.
        if (!NoDoubleClickListener.isFastClick()) {

            RepairPeopleEntity item = (RepairPeopleEntity) adapter.getItem(position);
            if (item != null) {
                BundleHolder router = AppUtils.getRouter();
                // The key and request code must match what RepairPage.onFragmentResult reads.
                router.bundle.putSerializable("key_serializable", item);
                setFragmentResult(1111122, router.bundle);
                activity.a();
            }
        }
    }

    @Override
    public int getVariableId() {
        return 80;
    }

    /**
     * 适配器实现
     */
    public class RepairPeopleAdapter extends BaseQuickAdapter {

        public RepairPeopleAdapter(@Nullable List<RepairPeopleEntity> data) {
            // Each row is inflated from equipment_repair_people_list_item.
            super(R.layout.equipment_repair_people_list_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object object) {
            RepairPeopleEntity item = (RepairPeopleEntity) object;
            // needDealNum goes through String.valueOf, so a count of 3 is displayed as "3".
            helper.setText(R.id.name, item.getUserName())
                    .setText(R.id.number, String.valueOf(item.getNeedDealNum()));
        }
    }
}
