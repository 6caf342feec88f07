/*
 * Two-step picker: it first lists the areas of a community, then, after a tap, the houses of that
 * area, and a house tap opens InspectionAddPage. The string field level ("area" or "house")
 * decides both what a tap does and which buildingCache entry BuildingListCallback shows.
 * loadBuildings tags each request with the level it was made for. Back at house level returns to
 * the cached area list instead of leaving. initData reads communityId, which initView fills from
 * the arguments, so the request uses 0 if initData runs first.
 */
package top.torrovio.brirorex.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.network.request.RequestHelper.FailureCallback;
import app.ui.click.NoDoubleClickListener;
import brirorex.owner.api.OwnerApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.brirorex.R;
import top.torrovio.brirorex.adapter.BuildingAdapter;
import top.torrovio.brirorex.databinding.BrirorexChooseBuildingBinding;
import top.torrovio.brirorex.entity.BuildingEntity;
import top.torrovio.brirorex.viewmodel.ChooseBuildingViewModel;

public class ChooseBuildingFragment extends BaseSupportFragment<BrirorexChooseBuildingBinding, BaseViewModel> {

    /**
     * Stays 0 until initView reads the "communityId" argument, which also defaults to 0.
     */
    public int communityId = 0;
    public BuildingAdapter buildingAdapter;
    // 按层级（"area"/"house"）缓存已加载的列表
    public HashMap<String, List<BuildingEntity>> buildingCache = new HashMap<>();
    /**
     * Only "area" and "house" are ever assigned. Any other value would make taps do nothing.
     */
    public String level = "area";

    public static ChooseBuildingFragment newInstance(int communityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", communityId);
        ChooseBuildingFragment fragment = new ChooseBuildingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.brirorex_choose_building;
    }

    @Override
    public int getVariableId() {
        return 14;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(ChooseBuildingViewModel.class);
    }

    @Override
    public void initData() {
        // Loads the community's areas under the starting level key "area", which returnToAreaLevel
        // later reads back.
        Observable<ResponseBean<List<BuildingEntity>>> communityBuildings = requestHelper.createApi(OwnerApi.class).getCommunityBuildings(communityId);
        loadBuildings(communityBuildings, level);
    }

    @Override
    public void initView() {

        if (getArguments() != null) {
            communityId = getArguments().getInt("communityId", 0);
        }

        buildingAdapter = new BuildingAdapter(new LinkedList<BuildingEntity>());
        buildingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick filters rapid repeat taps so one row cannot start two level changes.
            if (!NoDoubleClickListener.isFastClick()) {
                if (level.equals("area")) {
                    // The level changes before the request is made, so the callback caches the
                    // reply under "house" and shows it.
                    level = "house";
                    statusBarToolbar.setTitle("选择单元-室");
                    // Reads the row through getData() while it still holds the area list, then
                    // empties the list until the callback shows the houses.
                    int id = ((BuildingEntity) buildingAdapter.getData().get(position)).getId();
                    buildingAdapter.setNewData(new LinkedList<BuildingEntity>());

                    Observable<ResponseBean<List<BuildingEntity>>> areaBuildingList = ChooseBuildingFragment.this.getService(OwnerApi.class).getAreaBuildings(id);
                    loadBuildings(areaBuildingList, level);
                } else if (level.equals("house")) {
                    BuildingEntity item = buildingAdapter.getItem(position);
                    InspectionAddPage page = InspectionAddPage.newInstance(item.getAreaName(), item.getId(), item.getIsHardbound());
                    // Request code 222 is the one onFragmentResult checks when the add page
                    // closes.
                    startForResult(page, 222);
                }

            }
        });

        binding.recyclerView.setAdapter(buildingAdapter);
        statusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.ToolbarClickListener() {
            @Override
            public void onBackClick() {
                // Back first steps from houses to areas. Only at area level does it fall through
                // to activity.a().
                if (!returnToAreaLevel()) {
                    activity.a();
                }
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * Returns true when it consumed the back step. The shown list is whatever is cached under
     * "area", which is null if that load failed.
     */
    public final boolean returnToAreaLevel() {
        if (level.equals("house")) {
            level = "area";
            List<BuildingEntity> buildingEntities = buildingCache.get("area");
            buildingAdapter.setNewData(buildingEntities);
            return true;
        }
        return false;
    }

    @Override
    public String getToolbarTitle() {
        return "选择栋";
    }


    @Override
    public boolean onBackPressedSupport() {
        // At area level this returns false, so the back press is left to the base handling.
        return returnToAreaLevel();
    }

    /**
     * The second parameter is the level key that the reply is cached under, not an area id.
     */
    public final void loadBuildings(Observable<ResponseBean<List<BuildingEntity>>> areaBuildingList, String areaBuildings) {
        FailureCallback<List<BuildingEntity>> fail = new BuildingListCallback(this, areaBuildings);
        requestHelper.requestWithCallback(areaBuildingList, fail, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The picker closes only when request 222 comes back with result code 12110. Any other
        // result leaves it open at the house level.
        if (requestCode == 222 && resultCode == 12110) {
            activity.a();
        }
    }
}
