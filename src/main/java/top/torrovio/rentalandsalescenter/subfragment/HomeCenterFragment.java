/*
 * Builds the rental-and-sales home menu from the user's role. initView sets up a status layout
 * over the recycler view and shows loading. loadData asks for the role and switches that layout to
 * content, empty or error. With a role, setEntrance always adds the house-info and deal-query
 * entries, adds the consultant entry for realtors and the manager entry for managers, then
 * installs a new adapter. Tapping an entry reads its type and opens either MHouseCenterFragment or
 * a HouseFragment for that type.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import app.common.util.AppUtils;
import app.ui.status.EvaluationView;
import app.ui.click.NoDoubleClickListener;
import app.network.request.FailureCallback;
import app.dorbevik.api.RentalSalesApi;

import top.torrovio.base.adapter.HomeCenterAdapter;
import top.torrovio.base.entity.HomeCenterEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHomeCenterBinding;
import top.torrovio.rentalandsalescenter.entity.RoleEntity;
import top.torrovio.rentalandsalescenter.viewmodel.HomeCenterViewModel;

public class HomeCenterFragment extends BaseSupportFragment<RentalandsalescenterHomeCenterBinding, HomeCenterViewModel> {

    /**
     * Replaced with a new instance each time setEntrance runs.
     */
    public HomeCenterAdapter adapter;
    /**
     * Created in initView and used by the loadData callbacks, so initView must have run before a
     * role response is handled.
     */
    public EvaluationView statusLayout;

    public static HomeCenterFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeCenterFragment fragment = new HomeCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rentalandsalescenter_home_center;
    }

    @Override
    public int getVariableId() {
        return 29;
    }

    @Override
    public HomeCenterViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeCenterViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.rentalandsalescenter_name);
    }

    @Override
    public void loadData() {
        final Observable<ResponseBean<RoleEntity>> role = requestHelper.createApi(RentalSalesApi.class).getRole();
        requestHelper.requestWithCallback(role, new FailureCallback<RoleEntity>() {
            @Override
            public void onSuccess(ResponseBean<RoleEntity> roleEntityResponseBean) {
                // Null data shows the empty state and adds no entries; a failed request shows the
                // error state instead.
                if (roleEntityResponseBean.getData() != null) {
                    statusLayout.showContent();
                    setEntrance(roleEntityResponseBean.getData().isIsManager(), roleEntityResponseBean.getData().isIsRealtor());
                } else {
                    statusLayout.showEmpty();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<RoleEntity> roleEntityResponseBean) {
                statusLayout.showError();
            }
        }, false);
    }

    @Override
    public void initView() {
        // Both status buttons are hidden, so the empty and error states offer no retry from this
        // layout.
        EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.recycleView);
        builder.emptyButtonVisible = false;
        builder.errorButtonVisible = false;
        statusLayout = builder.build();
        statusLayout.showLoading();
    }

    public void setEntrance(boolean isManager, boolean isRealtor) {
        // Parallel arrays: the title, color, icon and id at the same index describe one entry.
        String[] title = new String[]{"房源信息", "成交查询", "意向管理（顾问）", "意向管理（经理）"};
        int[] color = new int[]{AppUtils.getColorCompat(R.color.mainColor), 0xff3e85d7, 0xffa07ae7, 0xfff8a300};
        int[] src = new int[]{R.drawable.rentalandsalescenter_info, R.drawable.rentalandsalescenter_enquiry, R.drawable.rentalandsalescenter_consultant, R.drawable.rentalandsalescenter_manager};
        int[] id = new int[]{0, 1, 2, 3};
        List<HomeCenterEntity> list = new LinkedList<>();
        list.add(new HomeCenterEntity(color[0], src[0], id[0], title[0]));
        list.add(new HomeCenterEntity(color[1], src[1], id[1], title[1]));
        // Example: for a manager who is not a realtor, the list holds the entries built from ids
        // 0, 1 and 3. List position 2 then holds the entry built from id[3], so positions cannot
        // stand in for ids.
        if (isRealtor) {
            list.add(new HomeCenterEntity(color[2], src[2], id[2], title[2]));
        }

        if (isManager) {
            list.add(new HomeCenterEntity(color[3], src[3], id[3], title[3]));
        }
        adapter = new HomeCenterAdapter(list);
        // The lambda forwards to onItemClick, whose adapter parameter hides this field; that
        // method reads this.adapter instead.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));

        binding.recycleView.setAdapter(adapter);

    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated fast taps are dropped before any fragment starts.
        if (NoDoubleClickListener.isFastClick()) {
            return;
        }
        // The type is read from the entry in the adapter data rather than worked out from the
        // position, because the entries built from ids 2 and 3 may be absent.
        int id1 = ((HomeCenterEntity) this.adapter.getData().get(position)).getType();
        // Type 0 starts MHouseCenterFragment; every other type is passed to
        // HouseFragment.newInstance as it is.
        if (id1 == 0) {
            start(MHouseCenterFragment.newInstance());
        } else {
            start(HouseFragment.newInstance(id1));
        }
    }
}
