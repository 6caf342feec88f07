/*
 * Lets the user pick complaint search filters (community, area, house, complaint type and a date
 * range), stores every choice in ComplaintSearchPageViewModel, and hands the filters back with
 * setFragmentResult(112, bundle). Each field opens a picker screen through ARouter with its own
 * request code, and onFragmentResult routes the returned Bundle by that code into the view model
 * and the matching text field. The pickers cascade: area needs a community, house needs both
 * community and area. Choosing a different community clears area and house, and choosing an area
 * clears house, so a stale lower-level choice never survives its parent's change.
 */
package top.torrovio.complaintservice.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

import complaint.api.ComplaintApi;
import complaint.page.ComplaintSearchCallback;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.databinding.ComplaintserviceSearchPageBinding;
import top.torrovio.complaintservice.viewmodel.ComplaintSearchPageViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.HouseEntity;

/**
 * 搜索主页面
 */
public class ComplaintSearchPage extends BaseSupportFragment<ComplaintserviceSearchPageBinding, ComplaintSearchPageViewModel> {

  /**
   * Static accessor that hands out the fragment's viewModel field to code outside this class.
   */
  public static ComplaintSearchPageViewModel getViewModel(ComplaintSearchPage fragment) {
    return fragment.viewModel;
  }

  /**
   * Arguments start as an empty Bundle; the page reads no arguments from it.
   */
  public static ComplaintSearchPage newInstance() {

    Bundle bundle = new Bundle();
    ComplaintSearchPage complaintSearchPage = new ComplaintSearchPage();
    complaintSearchPage.setArguments(bundle);
    return complaintSearchPage;
  }

  @Override
  public int getLayoutId() {
    return R.layout.complaintservice_search_page;
  }

  @Override
  public ComplaintSearchPageViewModel createViewModel() {
    return new ViewModelProvider(this).get(ComplaintSearchPageViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.complaintservice_batch_search);
  }

  @Override
  public int getVariableId() {
    return 10;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    // Requests the complaint type list. The repairKind click below stays inert until repairTypes
    // holds a value.
    requestHelper.requestWithCallback(requestHelper.createApi(ComplaintApi.class).type(), new ComplaintSearchCallback(this), false);
    binding.datePicker.setDateRange(10);
    // Type 0 updates only the begin date and type 1 only the end date; any other type is ignored,
    // so each side of the range is stored independently.
    binding.datePicker.setSelectCallback((begin, end, type) -> {
      if (type == 0) {
        viewModel.beginDate.setValue(begin);
      }
      if (type == 1) {
        viewModel.endDate.setValue(end);
      }

    });
    binding.community.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        ARouter.getInstance().build("/community/CommunityMainActivity").withBoolean("all_community", true)
            .navigation(activity, 2);
      }
    });
    binding.area.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // The community text is only set together with communityId in onFragmentResult, so a
        // non-empty text means the Integer unboxed below is not null.
        if (TextUtils.isEmpty(binding.community.getText())) {
          ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
          return;
        }
        ARouter.getInstance().build("/community/CommunityMainActivity")
            .withString("fragment", "SelectAreaFragment")
            .withInt("communityId",viewModel.communityId.getValue()).navigation(activity, 3);
      }
    });

    binding.estate.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        if (TextUtils.isEmpty(binding.community.getText())) {
          ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_community_first));
          return;
        }
        // The area text is set together with idPath, which the house picker needs to scope its
        // list.
        if (TextUtils.isEmpty(binding.area.getText())) {
          ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_select_area_first));
          return;
        }
        ARouter.getInstance().build("/community/CommunityMainActivity")
            .withInt("communityId", viewModel.communityId.getValue())
            .withString("idPath", viewModel.idPath.getValue())
            .withString("fragment", "SelectHouseFragment")
            .navigation(activity, 4);
      }
    });
    binding.repairKind.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        if (viewModel.repairTypes.getValue() != null) {
          Bundle bundle = new Bundle();
          bundle.putSerializable("entity", (Serializable) viewModel.repairTypes.getValue());
          ARouter.getInstance()
              .build("/feature/ProcessActivity")
              .with(bundle)
              .withString("fragment", "ProcessAreaPage")
              .withInt("treeType", 1)
              .navigation(activity, 6);
        }
      }
    });
    binding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        Bundle bundle = new Bundle();
        // Only filters that are set go into the Bundle. A house or complaint type id of zero or
        // less counts as unset and is left out.
        if (viewModel.communityId.getValue() != null) {
          bundle.putInt("communityId", viewModel.communityId.getValue());
        }
        if (viewModel.idPath.getValue() != null) {
          bundle.putString("idPath", viewModel.idPath.getValue());
        }
        if (viewModel.houseId.getValue() != null && viewModel.houseId.getValue() > 0) {
          bundle.putInt("houseId", viewModel.houseId.getValue());
        }
        if (viewModel.complaintTypeId.getValue() != null && viewModel.complaintTypeId.getValue() > 0) {
          bundle.putInt("complaintTypeId", viewModel.complaintTypeId.getValue());
        }
        if (viewModel.beginDate.getValue() != null) {
          // Dates are stored as epoch milliseconds and sent as yyyy-MM-dd strings.
          bundle.putString("beginDate", DateUtils.formatMillis(viewModel.beginDate.getValue(), "yyyy-MM-dd"));
        }
        if (viewModel.endDate.getValue() != null) {
          bundle.putString("endDate", DateUtils.formatMillis(viewModel.endDate.getValue(), "yyyy-MM-dd"));
        }
        setFragmentResult(112, bundle);
        activity.a();
      }
    });
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    if (data != null) {
      // Community picks are accepted only with result code 1111. The other request codes below do
      // not check resultCode.
      if (resultCode == 1111 && requestCode == 2) {
        CommunityEntity.ListBean listBean = (CommunityEntity.ListBean) data.getSerializable("my_community");
        if (listBean != null) {
          int id = listBean.getId();
          // Picking the same community again keeps the area and house. For example, current id 5
          // and picked 5 gives false and nothing is reset; picked 7 gives true and area, idPath
          // and house are cleared.
          boolean isSwitch = viewModel.communityId.getValue() == null || id != viewModel.communityId.getValue();
          if (isSwitch) {
            viewModel.communityId.setValue(id);
            String name = listBean.getName();
            binding.community.setText(name);
            binding.area.setText("");
            binding.estate.setText("");
            viewModel.areaId.setValue(null);
            viewModel.idPath.setValue(null);
            viewModel.houseId.setValue(null);
          }
        }
      }
      // A new area invalidates the previously chosen house, so the house is cleared here.
      if (requestCode == 3) {
        binding.area.setText(data.getString("name"));
        viewModel.areaId.setValue(data.getInt("id"));
        viewModel.idPath.setValue(data.getString("idPath"));
        binding.estate.setText("");
        viewModel.houseId.setValue(null);
      }

      if (requestCode == 4) {
        HouseEntity houseEntity = (HouseEntity) data.getSerializable("entity");
        viewModel.houseId.setValue(houseEntity.getId());
        binding.estate.setText(houseEntity.getName());
      }

      if (requestCode == 6) {
        TreeNode treeNode = (TreeNode) AppUtils.getSerializableArg(data,"entity");
        if (treeNode.getNodeEntity() instanceof ProcessEntity.RepairTypeTreeBean) {
          ProcessEntity.RepairTypeTreeBean repairTypeEntity = (ProcessEntity.RepairTypeTreeBean) treeNode.getNodeEntity();
          binding.repairKind.setText(repairTypeEntity.getTitle());
          // The tree node's value is parsed as a decimal integer. A non-numeric value would throw
          // NumberFormatException.
          viewModel.complaintTypeId.setValue(Integer.parseInt(repairTypeEntity.getValue()));
        }
      }
    }
  }
}
