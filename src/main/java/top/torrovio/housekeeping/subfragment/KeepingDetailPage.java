/*
 * Shows one housekeeping request fetched by id: house info, any comment, a cancellation note, the
 * status tag, the timeline and the bottom action buttons. initView reads the id and sets up the
 * state view and click handlers; loadData requests the detail, stores it in the view model's
 * LiveData and fills the bound views. The comment and operate buttons open the evaluate and handle
 * pages for a result, and onFragmentResult reloads when a result comes back without a bundle. The
 * phone button reads the stored detail, so it needs a successful load first.
 */
package top.torrovio.housekeeping.subfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.common.util.AppUtils;
import app.network.request.FailureCallback;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.housekeeping.api.HousekeepingApi;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.databinding.HousekeepingDetailPageBinding;
import top.torrovio.housekeeping.viewmodel.KeepingDetailPageViewModel;

public class KeepingDetailPage extends BaseSupportFragment<HousekeepingDetailPageBinding, KeepingDetailPageViewModel> {

  public int detailId;
  public EvaluationView statusView;

  public static KeepingDetailPage newInstance(int id) {
    Bundle args = new Bundle();
    args.putInt("id", id);
    KeepingDetailPage fragment = new KeepingDetailPage();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.housekeeping_detail_page;
  }

  @Override
  public KeepingDetailPageViewModel createViewModel() {
    return new ViewModelProvider(this).get(KeepingDetailPageViewModel.class);
  }



  @Override
  public int getVariableId() {
    return 42;
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.housekeeping_keeping_detail);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void loadData() {
    // A failed request leaves the page on the error state, whose click handler set up in initView
    // calls loadData again.
    requestHelper
        .requestWithCallback(requestHelper.createApi(HousekeepingApi.class).getProcessDetail(detailId), new FailureCallback<ProcessDetailEntity>() {

          @Override
          public void onFailure(Throwable throwable, ResponseBean<ProcessDetailEntity> response) {
            statusView.showError();
          }

          @Override
          public void onSuccess(ResponseBean<ProcessDetailEntity> response) {
            ProcessDetailEntity data = response.getData();
            // Content is shown before the null check, so a successful response without data
            // reveals the layout with nothing filled in.
            statusView.showContent();
            if (data != null) {
              // Stored before the views are filled; the contact-phone click reads the detail back
              // from detailLiveData.
              KeepingDetailPage.this.viewModel.detailLiveData.setValue(data);
              // Joins the community and house names directly, adding a full-width comma and the
              // area only when an area exists; with an empty area the text is just the two names.
              binding.listItem.houseInfo.setText(data.getCommunityName() + data.getHouseName() + (TextUtils.isEmpty(data.getHouseArea()) ? "" : "\uff0c" + data.getHouseArea()));
              // Only a commented request shows the comment block. The type and score texts are set
              // only when non-empty, so an empty name leaves whatever the view already shows, and
              // the content row is hidden when there is no comment text.
              if (data.isCommented()) {
                if (!TextUtils.isEmpty(data.getCommentTypeName())) {
                  binding.listItem.commentType.setText(data.getCommentTypeName());
                }

                binding.listItem.commentStar.setRating(data.getCommentScore());
                if (!TextUtils.isEmpty(data.getCommentScoreName())) {
                  binding.listItem.commentScore.setText(data.getCommentScoreName());
                }
                binding.listItem.commentLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getCommentContent())) {
                  binding.listItem.commentContent.setText(data.getCommentContent());
                  binding.listItem.commentContent.setVisibility(View.VISIBLE);
                } else {
                  binding.listItem.commentContent.setVisibility(View.GONE);
                }
              } else {
                binding.listItem.commentLayout.setVisibility(View.GONE);
                binding.listItem.commentContent.setVisibility(View.GONE);
              }

              // The cancellation row appears only when a cancel note is present.
              if (TextUtils.isEmpty(data.getCancelStr())) {
                binding.listItem.cancelLayout.setVisibility(View.GONE);
              } else {
                binding.listItem.cancelLayout.setVisibility(View.VISIBLE);
                binding.listItem.cancelText.setText(data.getCancelStr());
              }

              binding.listItem.statusTag.setTagText(data.getIntStatus(), data.getStatusName());

              binding.timeLineRecycle.setList(data.getProcessLogList());

              boolean showCommentBtn = viewModel.getDetail().isShowCommentBtn();
              boolean showAuditBtn = viewModel.getDetail().isShowAuditBtn();
              // Both flags false hides the divider and the whole bottom bar; with at least one
              // flag true the bar shows and each button follows its own flag. The spacer follows
              // the operate button, so it only appears when that button is visible.
              boolean isEmpty = !showCommentBtn && !showAuditBtn;
              binding.divider.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
              binding.bottomLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
              if (!isEmpty) {
                if (showCommentBtn) {
                  String str = AppUtils.getStringById(R.string.foundation_return_visit);
                  binding.operate1.setVisibility(View.VISIBLE);
                  binding.operate1.setText(str);
                } else {
                  binding.operate1.setVisibility(View.GONE);
                }

                // 处理按钮文案
                if (showAuditBtn) {
                  String str = AppUtils.getStringById(R.string.foundation_operate);
                  binding.operate2.setText(str);
                  binding.spacer.setVisibility(View.VISIBLE);
                  binding.operate2.setVisibility(View.VISIBLE);
                } else {
                  binding.spacer.setVisibility(View.GONE);
                  binding.operate2.setVisibility(View.GONE);
                }
              }
            }
          }
        }, false);
  }

  @Override
  public void initView() {
    detailId = AppUtils.getIntArg(getArguments(), "id");
    EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.rootLayout);
    builder.showLoadingState = false;
    builder.listener = new OnStateViewClickListener() {

      @Override
      public void onErrorClick(View v) {
        loadData();
      }

      @Override
      public void onEmptyClick(View v) {

      }
    };
    statusView = builder.build();
    statusView.showLoading();

    binding.operate1.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // The evaluate page gets its id from the view model's detail, while the handle page below
        // gets detailId from the arguments.
        startForResult(KeepingEvaluatePage.newInstance(
            KeepingDetailPage.this.viewModel.getDetail().getId()), 12110);
      }
    });

    binding.operate2.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        startForResult(KeepingHandlePage.newInstance(detailId), 12110);
      }
    });

    binding.listItem.contactPhone.setOnClickListener(
        new NoDoubleClickListener() {
          @Override
          public void onNoDoubleClick(View v) {
            AppUtils.dialPhone(KeepingDetailPage.this.context, KeepingDetailPage.this.viewModel.detailLiveData.getValue().getContactPhone());
          }
        });
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Only a result carrying no bundle triggers a reload. The evaluate page reports success that
    // way, so a submitted comment refreshes the status and buttons here.
    if (requestCode == 12110 && data == null) {
      this.loadData();
    }
  }

}
