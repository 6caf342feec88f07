/*
 * Lets the user rate a housekeeping request with stars and a written comment, then submits both.
 * loadData fetches the score levels, whose names label the current star rating, and the star
 * callback relabels on each change. Confirming posts the request id, text and rating as a JSON
 * body. On success it sets a fragment result with no bundle, which the detail page treats as a cue
 * to reload, and pushes an event keyed by the list page's class name through the LiveData
 * registry.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.common.util.AppUtils;
import app.session.impl.LiveDataRegistry;
import app.session.DataProviders;
import app.network.api.ApiService;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.housekeeping.api.HousekeepingApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.base_entity.StarEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.databinding.HousekeepingEvaluatePageBinding;
import top.torrovio.housekeeping.viewmodel.KeepingEvaluatePageViewModel;

public class KeepingEvaluatePage extends BaseSupportFragment<HousekeepingEvaluatePageBinding, KeepingEvaluatePageViewModel> {

  public int applyId;
  /**
   * Starts empty, so the star callback finds no label until the score list arrives.
   */
  public List<StarEntity> starList = new ArrayList<>();

  public static KeepingEvaluatePage newInstance(int id) {

    Bundle args = new Bundle();
    args.putInt("id", id);
    KeepingEvaluatePage fragment = new KeepingEvaluatePage();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.housekeeping_evaluate_page;
  }

  @Override
  public KeepingEvaluatePageViewModel createViewModel() {
    return new ViewModelProvider(this).get(KeepingEvaluatePageViewModel.class);
  }



  @Override
  public int getVariableId() {
    return 43;
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.housekeeping_evaluation);
  }

  @Override
  public void loadData() {
    request(requestHelper.createApi(ApiService.class).getEvaluateScores(), response -> {
      if (AppUtils.hasData(response)) {
        starList = response.getData();

        // Picks the first level whose integer value equals the current rating, so the label also
        // fits a rating set before the list arrived; with no match the label is left unchanged.
        for (StarEntity star : starList) {
          if (star.getValueInt() == binding.starView.getRating()) {
            binding.nameText.setText(star.getName());
            break;
          }
        }
      }
    });

  }

  @Override
  public void initView() {
    applyId = AppUtils.getIntArg(getArguments(), "id");
    binding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // An empty comment blocks submission with a tip; the rating itself is not checked.
        if (TextUtils.isEmpty(binding.suggestions.getValue())) {
          ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_evaluation_des));
          return;
        }

        // The keys applyId, evaluateContent and score become the JSON body, sent as UTF-8
        // application/json.
        HashMap<String, Object> map = new HashMap<>();
        map.put("applyId", applyId);
        map.put("evaluateContent", binding.suggestions.getValue());
        map.put("score", binding.starView.getRating());
        requestHelper.requestWithCallback(
            requestHelper.createApi(HousekeepingApi.class).addComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            new Gson().toJson(map))), new FailureCallback<Object>() {
          @Override
          public void onSuccess(ResponseBean<Object> response) {
            KeepingEvaluatePage.this.setFragmentResult(12110, null);
            KeepingEvaluatePage.this.activity.a();
            // notify the keeping list page through the event registry
            ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
                .getOrCreateLiveData("top.torrovio.housekeeping.subfragment.KeepingListPage", Object.class)
                .setValue("top.torrovio.housekeeping.subfragment.KeepingListPage");
          }

          @Override
          public void onFailure(Throwable throwable, ResponseBean<Object> response) {
            ToastUtils.showToast(response.getMsg());
          }
        }, true);

      }
    });
    binding.suggestions.setHint(R.string.foundation_evaluation_tips);
    // Same lookup as in loadData, run on every rating change.
    binding.starView.setCallback(rating -> {
      for (StarEntity star : starList) {
        if (star.getValueInt() == rating) {
          binding.nameText.setText(star.getName());
          break;
        }
      }
    });
  }


}
