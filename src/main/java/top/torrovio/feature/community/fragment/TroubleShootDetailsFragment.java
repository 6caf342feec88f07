/*
 * Shows the details of one troubleshooting record whose int id arrives through the fragment
 * arguments. initView reads that id, rounds both cards and builds the state layout in its loading
 * state; loadData depends on both, because it sends detailId and its callback drives stateLayout.
 * A successful response with data fills the view-model fields, colours the finish-state label and
 * fills the record list when it has entries. A response without data shows the empty view, and a
 * failure shows the error view. Taps on the error or empty view show loading again and repeat
 * loadData.
 */
package top.torrovio.feature.community.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.List;

import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.common.util.AppUtils;
import community.api.CommunityApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.community.adapter.TroubleShootDetailsAdapter;
import top.torrovio.feature.community.entity.TroubleshootDetailsEntity;
import top.torrovio.feature.community.viewmodel.TroubleShootDetailsViewModel;
import top.torrovio.feature.databinding.FeatureTroubleShootDetailsBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class TroubleShootDetailsFragment extends BaseSupportFragment {

  /**
   * Built in initView; both callback branches and the retry listener call it, so it must exist
   * before any response arrives.
   */
  public EvaluationView stateLayout;

  /**
   * Read from the "id" argument in initView; it stays 0 when no arguments are set, and 0 is then
   * sent in the request.
   */
  public int detailId;

  /**
   * Five dp converted to pixels once, when the fragment is constructed; it is the corner radius of
   * both cards in initView.
   */
  public int cornerRadius = AppUtils.dpToPx(5);

  public static TroubleShootDetailsFragment newInstance(int id) {
    // Stored under "id", the same key initView reads back.
    Bundle args = new Bundle();
    args.putInt("id", id);

    TroubleShootDetailsFragment fragment = new TroubleShootDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.feature_trouble_shoot_details;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(TroubleShootDetailsViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return getString(R.string.feature_trouble_details);
  }

  @Override
  public void loadData() {
    // Only builds the request for the current detailId; requestWithCallback at the end of the
    // method sends it.
    Observable<ResponseBean<TroubleshootDetailsEntity>> request = requestHelper.createApi(CommunityApi.class).getTroubleshootDetails(detailId);

    FailureCallback<TroubleshootDetailsEntity> callback = new FailureCallback<TroubleshootDetailsEntity>() {
      @Override
      public void onFailure(final Throwable throwable, final ResponseBean<TroubleshootDetailsEntity> errorResponseBean) {
        // The error view's click handler in initView retries the whole request.
        stateLayout.showError();
        ToastUtils.showToast(errorResponseBean.getMsg());
      }

      @Override
      public void onSuccess(final ResponseBean<TroubleshootDetailsEntity> responseBean) {
        final TroubleshootDetailsEntity epmtyOrValue = responseBean.getData();
        // A response whose data is null shows the empty view instead of content.
        if (null != epmtyOrValue) {
          stateLayout.showContent();
          // Five entity strings are copied into view-model fields with setValue, each pairing
          // exactly as written below.
          String propertyMsg = epmtyOrValue.getPropertyMsg();
          ((TroubleShootDetailsViewModel) viewModel).title.setValue(propertyMsg);
          String description = epmtyOrValue.getCtDateStr();
          ((TroubleShootDetailsViewModel) viewModel).description.setValue(description);
          String contactName = epmtyOrValue.getDescription();
          ((TroubleShootDetailsViewModel) viewModel).contactName.setValue(contactName);
          String contactPhone = epmtyOrValue.getPlanDateStr();
          ((TroubleShootDetailsViewModel) viewModel).contactPhone.setValue(contactPhone);
          String address = epmtyOrValue.getFinishDateStr();
          ((TroubleShootDetailsViewModel) viewModel).address.setValue(address);

          int border = AppUtils.dpToPx(2);
          // GradientDrawable takes an x and y radius for each of the four corners, so eight equal
          // 2 dp entries round every corner the same way.
          float[] radii = new float[]{border, border, border, border, border, border, border, border};
          int mainColor = AppUtils.getColorCompat(R.color.mainColor);
          int color = mainColor;
          // Unfinished records switch the label text and border to a fixed hex colour; finished
          // ones keep mainColor.
          if (!epmtyOrValue.isFinish()) {
            color = Color.parseColor("#D9414C");
          }
          ((FeatureTroubleShootDetailsBinding) binding).finishState.setText(epmtyOrValue.getFinishStr());
          ((FeatureTroubleShootDetailsBinding) binding).finishState.setTextColor(color);
          // White fill with a 1 dp stroke in the same colour as the label text.
          GradientDrawable stateLabelBg = AppUtils.createStrokeDrawable(Color.WHITE, color, AppUtils.dpToPx(1), 0, radii);
          ((FeatureTroubleShootDetailsBinding) binding).finishState.setBackground(stateLabelBg);

          final List<TroubleshootDetailsEntity.TrackRecordListBean> trackRecordList = epmtyOrValue.getTrackRecordList();
          // For a null or empty list the record card keeps the visibility the layout gives it;
          // only a non-empty list makes it visible.
          if (!AppUtils.isListEmpty(trackRecordList)) {
            ((FeatureTroubleShootDetailsBinding) binding).recordCard.setVisibility(View.VISIBLE);

            // The adapter is built directly on the entity's list.
            TroubleShootDetailsAdapter adapter = new TroubleShootDetailsAdapter(trackRecordList);

            ((FeatureTroubleShootDetailsBinding) binding).recordList.setAdapter(adapter);
          }
        } else {
          stateLayout.showEmpty();
        }
      }
    };

    requestHelper.requestWithCallback(request, callback, false);
  }

  @Override
  public void initView() {
    ((FeatureTroubleShootDetailsBinding) binding).detailsCard.setBackground(AppUtils.createRoundDrawable(Color.WHITE, 0, cornerRadius));
    ((FeatureTroubleShootDetailsBinding) binding).recordCard.setBackground(AppUtils.createRoundDrawable(Color.WHITE, 0, cornerRadius));

    // Arguments are null when the fragment is created without newInstance, and detailId then keeps
    // 0.
    Bundle arguments = getArguments();
    if (null != arguments) {
      detailId = arguments.getInt("id");
    }

    EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(((FeatureTroubleShootDetailsBinding) binding).headerView);

    builder.listener = new OnStateViewClickListener() {
      @Override
      public void onErrorClick(final View view) {
        // Error and empty taps behave the same: show loading, then send the request again.
        stateLayout.showLoading();
        loadData();
      }

      @Override
      public void onEmptyClick(final View view) {
        stateLayout.showLoading();
        loadData();
      }
    };

    stateLayout = builder.build();
    // Loading stays visible until the loadData callback picks content, error or empty.
    stateLayout.showLoading();

  }

  @Override
  public int getVariableId() {
    return 105;
  }
}
