/*
 * Provides a filter screen where the user picks a community, a part, or both, and then opens a
 * result list filtered by them. The community comes back from a routed activity under request code
 * 1, and the part comes back from SelectPartFragment under request code 2. onFragmentResult stores
 * each one into the community or part field and shows its name. The confirm button reads those
 * fields, and the toolbar's reset action clears both the fields and the inputs.
 */
package top.torrovio.dalrodor.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.ToastUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.databinding.DalrodorAllSearchBinding;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

import app.ui.click.NoDoubleClickListener;

public class AllSearchFragment extends BaseSupportFragment<DalrodorAllSearchBinding, BaseViewModel> {

  /**
   * Both stay null until a selection returns; null means there is no filter on that side.
   */
  public CommunityEntity.ListBean community;
  public PartEntity part;
  public int queryTypeId;

  public static AllSearchFragment newInstance(int queryTypeId) {
    Bundle bundle = new Bundle();
    bundle.putInt("queryTypeId", queryTypeId);
    AllSearchFragment fragment = new AllSearchFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dalrodor_all_search;
  }

  @Override
  public int getVariableId() {
    return 86;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  public void initView() {
    // Defaults to 1 when the argument is missing, and is passed unchanged to the result list.
    queryTypeId = getArguments().getInt("queryTypeId", 1);

    statusBarToolbar.showRightText("重置", new FixStatusBarToolbar.ToolbarClickListener() {
      @Override
      public void onRightClick() {
        community = null;
        part = null;
        binding.partInput.setText("");
        binding.communityInput.setText("");
      }

      @Override
      public void onBackClick() {
        _mActivity.a();
      }
    });

    binding.communityInput.setOnClickListener(v -> ARouter.getInstance().build("/community/CommunityMainActivity").withBoolean("all_community", false).navigation(_mActivity, 1));

    binding.partInput.setOnClickListener(v -> startForResult(SelectPartFragment.newInstance(), 2));

    binding.determineButton.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        if (community == null && part == null) {
          ToastUtils.showToast("请选择筛选条件!");
          return;
        }
        // Missing choices map to fixed values: no community gives id 0 and no part gives -1. For
        // example, picking only a part with value 5 opens the list with community 0 and regionId
        // 5.
        int communityId = community != null ? community.getId() : 0;
        int partId = part != null ? part.getValue() : -1;
        UpcomingFragment fragment = UpcomingFragment.newInstanceWithSearch(queryTypeId, communityId, "查询结果", false);
        // regionId is set directly on the instance rather than through arguments, and it must be
        // set before start.
        fragment.regionId = partId;
        start(fragment);
      }
    });
  }

  @Override
  public String getToolbarTitle() {
    return "查询";
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // A result is accepted only when both the request code and the result code match; a null extra
    // leaves the previous selection in place.
    if (data != null && requestCode == 1 && resultCode == 1111) {
      CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
      if (community != null) {
        this.community = community;
        binding.communityInput.setText(community.getName());
      }
    }
    if (data != null && requestCode == 2 && resultCode == 391) {
      PartEntity part = (PartEntity) data.getSerializable("entity");
      if (part != null) {
        this.part = part;
        binding.partInput.setText(part.getFullName());
      }
    }
  }
}
