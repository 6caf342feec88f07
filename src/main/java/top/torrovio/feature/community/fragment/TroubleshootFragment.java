/*
 * Shows a paged, refreshable list of troubleshooting items on top of SmartRefreshCommonFragment,
 * whose factory methods here supply the recycler view, refresh layout, state view and adapter.
 * createRequest builds a JSON body from the current filter state: page index, community id,
 * finished flag and an optional query type. Both filters can change the list. Picking a tab sets
 * finishedOnly, and picking a community through the toolbar sets communityId, and each change
 * calls onRetry to reload. Tapping an item opens TroubleShootDetailsFragment with that item's id.
 */
package top.torrovio.feature.community.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import community.api.CommunityApi;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.community.adapter.TroubleShootAdapter;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.TroubleshootEntity;
import top.torrovio.feature.community.viewmodel.TroubleshootViewModel;
import top.torrovio.feature.databinding.FeatureTroubleshootBinding;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

public class TroubleshootFragment extends SmartRefreshCommonFragment {

  /**
   * 0 until a community is picked in onFragmentResult; every request sends this value as
   * communityId.
   */
  public int communityId = 0;
  public String communityName;
  /**
   * Set from the tab strip in initView: true only for tab index 1.
   */
  public boolean finishedOnly = false;

  /**
   * An empty value leaves the queryTypeId key out of the request.
   */
  public String queryTypeId = "";
  /**
   * A non-empty title replaces the toolbar title and hides the tab strip.
   */
  public String pageTitle = "";

  public static TroubleshootFragment newInstance(String queryTypeId, String title) {

    Bundle args = new Bundle();
    args.putString("queryTypeId", queryTypeId);
    args.putString("title", title);

    TroubleshootFragment fragment = new TroubleshootFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.feature_troubleshoot;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(TroubleshootViewModel.class);
  }

  @Override
  public void loadData() {
    // Delegates to onRetry, the same reload that tab and community changes use.
    onRetry();
  }

  @Override
  public void initView() {
    // statusBarToolbar and adapter, used below, are declared in the base class; super.initView
    // runs before they are touched.
    super.initView();
    Bundle arguments = getArguments();
    if (arguments != null) {
      queryTypeId = arguments.getString("queryTypeId", "");
      pageTitle = arguments.getString("title", "");
    }

    // With the tabs hidden, finishedOnly keeps its false value for this page.
    if (!TextUtils.isEmpty(pageTitle)) {
      statusBarToolbar.setTitle(pageTitle);
      ((FeatureTroubleshootBinding) binding).pagerSlidingTabStrip.setVisibility(View.GONE);
    }

    // The right text opens the community list through ARouter with all_community true and request
    // code 1, and the chosen community comes back through onFragmentResult.
    statusBarToolbar.showRightText("全部小区", new FixStatusBarToolbar.ToolbarClickListener() {
      @Override
      public void onRightClick() {
        ARouter.getInstance().build("/community/CommunityMainActivity")
          .withBoolean("all_community", true)
          .navigation(_mActivity, 1);
      }

      @Override
      public void onBackClick() {
        _mActivity.a();
      }
    });

    statusBarToolbar.setRightTextDrawable(top.torrovio.foundation.R.drawable.foundation_white_down);

    // Tab titles come from the feature_status array.
    String[] titles = BaseContentProvider.appContext.getResources().getStringArray(R.array.feature_status);

    ((FeatureTroubleshootBinding) binding).pagerSlidingTabStrip.initTabs(titles, index -> {
      // For example, index 0 gives false and index 1 gives true; either way the list reloads from
      // the current filters.
      finishedOnly = index == 1;
      onRetry();
    });

    ((TroubleShootAdapter) adapter).setOnItemClickListener((adapter1, view, position) -> {
      // isFastClick drops rapid repeat taps, so one tap cannot open the details fragment twice.
      if (!NoDoubleClickListener.isFastClick()) {
        // position indexes the adapter's data list, and that item's id becomes the details
        // fragment's argument.
        startFragmentInParent(TroubleShootDetailsFragment.newInstance(((TroubleshootEntity) ((TroubleShootAdapter) adapter).getData().get(position)).getId()));
      }
    });
  }

  @Override
  public Observable<ResponseBean<BaseRefreshBean<TroubleshootEntity>>> createRequest() {
    HashMap<String, Object> param = new HashMap<>();
    // pageIndex is kept by the base class for paging.
    param.put("page", pageIndex);
    param.put("communityId", communityId);
    param.put("finish", finishedOnly);
    // Without a query type the body holds only page, communityId and finish.
    if (!TextUtils.isEmpty(queryTypeId)) {
      param.put("queryTypeId", queryTypeId);
    }
    // Gson serializes the map into a JSON body sent with the media type application/json.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
    return requestHelper.createApi(CommunityApi.class).listTroubleshoots(body);
  }

  @Override
  public RecyclerView createRecyclerView() {
    return ((FeatureTroubleshootBinding) binding).recyclerView;
  }

  @Override
  public SmartRefreshLayout createRefreshLayout() {
    return ((FeatureTroubleshootBinding) binding).smartLayout;
  }

  @Override
  public EvaluationView.ListConfigBuilder createStateViewBuilder() {
    return new EvaluationView.ListConfigBuilder(((FeatureTroubleshootBinding) binding).smartLayout);
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    // Starts empty; the list holds only TroubleshootEntity items, which the item click handler
    // relies on when it casts them.
    return new TroubleShootAdapter(new LinkedList<TroubleshootEntity>());
  }

  @Override
  public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    if (data != null) {
      // Only request 1, the community picker started above, with result code 1111 is handled;
      // other results are ignored.
      if (requestCode == 1 && resultCode == 1111) {
        CommunityEntity.ListBean communityEntity = (CommunityEntity.ListBean) data.getSerializable("my_community");
        if (communityEntity != null) {
          int newId = communityEntity.getId();
          // Picking the same community does nothing; a different one updates the id and toolbar
          // text, then reloads.
          if (newId != communityId) {
            communityId = newId;

            communityName = communityEntity.getName();
            statusBarToolbar.setRightText(communityName);
            onRetry();
          }
        }
      }
    }
  }

  @Override
  public String getToolbarTitle() {
    // Fixed toolbar title; initView replaces it with a non-empty title argument.
    return "疑难问题库";
  }

  @Override
  public int getVariableId() {
    return 106;
  }
}
