/*
 * Shows a paged, pull-to-refresh list of pending inspection items. The refresh base class drives
 * it through createRequest, createAdapter, createRecyclerView and createRefreshLayout. queryTypeId
 * picks the filter path. Type 2 opens GroupSearchFragment, which sends back a house id and a
 * public-area flag. Any other type routes to a community search screen, which sends back a list of
 * QueryEntity. onFragmentResult stores these filters in fields and calls onRetry, and
 * createRequest turns them into the JSON body. A refresh clears all filters. Tapping a row opens
 * InspectionFragment for that item's id.
 */
package top.torrovio.groupinspection.subfragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.adapter.InspectionAdapter;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.community.entity.QueryEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import top.torrovio.groupinspection.R;
import app.inspection.api.InspectionApi;
import top.torrovio.groupinspection.databinding.GroupinspectionUpcomingBinding;
import top.torrovio.dalrodor.entity.UpcomingEntity;
import top.torrovio.groupinspection.viewmodel.UpcomingViewModel;
import app.common.util.AppUtils;

@SuppressWarnings("ALL")
public class UpcomingFragment extends SmartRefreshCommonFragment {


  /**
   * Positional filters from the community search. createRequest maps each index to a fixed key, so
   * their order matters.
   */
  public ArrayList<QueryEntity> queryEntities = new ArrayList<>();

  public int communityId;
  /**
   * 1 is the default. 2 switches both the search button and the request body to the
   * house/public-area filters.
   */
  public int queryTypeId = 1;

  public static UpcomingFragment newInstance(int queryTypeId, int communityId, String title){
    Bundle bundle = new Bundle();
    bundle.putInt("queryTypeId", queryTypeId);
    bundle.putInt("communityId", communityId);
    bundle.putString("title",title);
    UpcomingFragment upcomingFragment = new UpcomingFragment();
    upcomingFragment.setArguments(bundle);
    return upcomingFragment;
  }

  @Override
  public String getToolbarTitle() {
    return "施工方待办";
  }

  @Override
  public int getLayoutId() {
    return R.layout.groupinspection_upcoming;
  }

  @Override
  public int getVariableId() {
    return 107;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(UpcomingViewModel.class);
  }


  @Override
  public void loadData() {
    // The first load goes through the same onRetry path that filter changes use.
    onRetry();
  }

  @Override
  public void initView() {
    // Runs the base setup first. The adapter cast below relies on the adapter from createAdapter,
    // which is always an InspectionAdapter.
    super.initView();
    if (getArguments() != null) {
      communityId = getArguments().getInt("communityId");
      // A missing key falls back to 1, the same as the field's default.
      queryTypeId = getArguments().getInt("queryTypeId",1);
      String str = getArguments().getString("title");
      // The title argument replaces the toolbar title only when it is non-empty. Otherwise the
      // default title stays.
      if (!TextUtils.isEmpty(str)) {
        statusBarToolbar.setTitle(str);
      }
    }
    statusBarToolbar.showRightText(getString(R.string.foundation_searc), new FixStatusBarToolbar.ToolbarClickListener() {
      @Override
      public void onRightClick() {
        // Request code 2 pairs with the 1001 result branch in onFragmentResult. The router call
        // uses request code 1, which pairs with the result-20 branch, and passes the current
        // queryEntities with type 3.
        if (queryTypeId == 2)
          startForResult(GroupSearchFragment.newInstance(communityId),2);
        else
        ARouter.getInstance().build("/community/CommunityMainActivity").withString("fragment", "SearchFragment").withInt("type", 3).withSerializable("queryEntities", queryEntities).navigation(_mActivity, 1);

      }

      @Override
      public void onBackClick() {
        _mActivity.pop();
      }
    });

    ((InspectionAdapter) adapter).setOnItemClickListener((adapter1, view2, position) -> {
      // Drops rapid repeat taps, so one item doesn't push two InspectionFragments.
      if (!NoDoubleClickListener.isFastClick()) {
        start(InspectionFragment.newInstance(((UpcomingEntity) ((InspectionAdapter) adapter).getData().get(position)).getId()));

      }
    });

  }


  @Override
  public Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> createRequest() {
    HashMap<String, Object> map = new HashMap<>();
    // pageIndex comes from the base refresh fragment and selects which page is fetched.
    map.put("page", pageIndex);
    // For type 2, houseId and isPublicArea are sent even when unset, as 0 and false after a
    // refresh.
    if (queryTypeId == 2) {
      map.put("houseId", houseId);
      map.put("isPublicArea", isPublicArea);
      map.put("communityId", communityId);
    }else{
      // Up to four positional keys. Entry i is sent under array[i], and index 1 (idPath) takes
      // getExt while the others take getId. Example: two entries give communityId =
      // entries[0].getId() and idPath = entries[1].getExt().
      String[] array = new String[]{"communityId", "idPath", "houseId", "regionId"};
      for (int i = 0; i < queryEntities.size(); i++) {
        map.put(array[i], i == 1 ? queryEntities.get(i).getExt() : queryEntities.get(i).getId());

      }
    }
    // queryTypeId goes as a separate call argument. The map is serialized with Gson into a UTF-8
    // JSON body.
    return requestHelper.createApi(InspectionApi.class).queryUpcomingPage(queryTypeId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
  }

  @Override
  public RecyclerView createRecyclerView() {
    return ((GroupinspectionUpcomingBinding) binding).recyclerView;
  }

  @Override
  public SmartRefreshLayout createRefreshLayout() {
    return ((GroupinspectionUpcomingBinding) binding).refreshLayout;
  }

  @Override
  public EvaluationView.ListConfigBuilder createStateViewBuilder() {
    return new EvaluationView.ListConfigBuilder(((GroupinspectionUpcomingBinding) binding).refreshLayout);
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    return new InspectionAdapter(new LinkedList<>());
  }

  /**
   * 0 and false are the "no house chosen" values that onRefreshData restores.
   */
  public int houseId = 0;
  public boolean isPublicArea;

  @Override
  public void onRefreshData(boolean refresh) {
    // A full refresh drops every filter, so the reloaded list is unfiltered. Loading the next page
    // (refresh false) keeps the filters.
    if (refresh) {
      houseId = 0;
      isPublicArea = false;
      queryEntities.clear();
    }

  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    if (data != null && requestCode == 1 && resultCode == 20) {
      // Replaces the whole filter list with the one sent back by the community search.
      queryEntities = (ArrayList<QueryEntity>) data.getSerializable("data");

      onRetry();
    }
    if (data != null && requestCode == 2 && resultCode == 1001) {
      // Stores the house chosen in GroupSearchFragment, then reloads with it.
      houseId = data.getInt("id");
      isPublicArea = AppUtils.getBooleanArg(data,"isPublicArea");
      onRetry();

    }
  }

  @Override
  public String getClassName() {
    return "top.torrovio.groupinspection.subfragment.UpcomingFragment";
  }
}
