/*
 * Hosts two offline-record tabs, pending uploads and finished uploads, in a view pager that does
 * not swipe. A batch-upload button sits in the toolbar and is shown only while the first tab is
 * selected. Pressing it reaches into the first tab's OfflineUpload fragment and starts uploading
 * all of its pending tables at once. initData has to build pagerAdapter before that button is
 * pressed, because the click handler reads it.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import me.yokeyword.fragmentation.SupportFragment;

import app.common.util.AppUtils;

import top.torrovio.base.adapter.FragmentAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentUploadHomePageBinding;
import top.torrovio.equipment.viewmodel.OfflineUploadViewModel;
import top.torrovio.equipment.viewmodel.UploadHomePageViewModel;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

public class UploadHomePage extends BaseSupportFragment {
  public FragmentAdapter<BaseSupportFragment> pagerAdapter;

  public static UploadHomePage newInstance() {
    Bundle bundle = new Bundle();
    UploadHomePage instance = new UploadHomePage();
    instance.setArguments(bundle);
    return instance;
  }

  @Override
  public int getLayoutId() {
    return R.layout.equipment_upload_home_page;
  }

  @Override
  public int getVariableId() {
    return 109;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(UploadHomePageViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.equipment_upload);
  }

  @Override
  public void initData() {
    // The child fragment manager makes the tab pages children of this fragment. Index 0 must stay
    // OfflineUpload, because onRightClick casts getFragment(0) to that type.
    pagerAdapter = new FragmentAdapter<>(getChildFragmentManager());
    pagerAdapter.addFragment(OfflineUpload.newInstance(), AppUtils.getStringById(R.string.equipment_need_upload));
    pagerAdapter.addFragment(OfflineUploaded.newInstance(), AppUtils.getStringById(R.string.equipment_uploaded));
    ((EquipmentUploadHomePageBinding) binding).viewPager.setAdapter(pagerAdapter);
    ((EquipmentUploadHomePageBinding) binding).tabStrip.setViewPager(((EquipmentUploadHomePageBinding) binding).viewPager);
    ((EquipmentUploadHomePageBinding) binding).viewPager.setmIsCanScroll(false);
  }

  /**
   * Selecting tab 0 shows the batch-upload image, and selecting any other tab hides it.
   */
  @Override
  public void initView() {
    ((EquipmentUploadHomePageBinding) binding).tabStrip.setOnTabClickListener(position -> statusBarToolbar.getRightImg().setVisibility(position == 0 ? View.VISIBLE : View.GONE));
    statusBarToolbar.showRightImage(R.drawable.equipment_batch_upload, new FixStatusBarToolbar.ToolbarClickListener() {
      @Override
      public void onRightClick() {
        OfflineUpload fragment = (OfflineUpload) pagerAdapter.getFragment(0);
        // singleUpload is cleared before startUpload receives the full pending list from that
        // fragment's view model.
        fragment.singleUpload = false;
        fragment.startUpload(((OfflineUploadViewModel) fragment.viewModel).getPendingTables());
      }

      @Override
      public void onBackClick() {
        activity.a();
      }
    });
  }

  public void startFragment(SupportFragment page) {
    s(page);
  }
}
