/*
 * Handles the screen that cancels an intent or marks it failed. The factories put intentId, status
 * and a title into the arguments, and initView reads them and wires up the remark box, the type
 * row and the submit button. loadData fetches the cancel-type list only when status is 70. The
 * picker callback and the remark watcher both call updateSubmitButton, so the button turns on only
 * when the current rules are met. After a successful submit, the screen asks an open HouseFragment
 * to reload and pops back to it.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.dorbevik.api.RentalSalesApi;
import app.common.util.AppUtils;

import d.a.a.a.g.f_2;

import app.bundle.BundleUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.PickerView;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterInvalidBinding;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.viewmodel.InvalidViewModel;

public class InvalidFragment extends BaseSupportFragment<RentalandsalescenterInvalidBinding, InvalidViewModel> {

  /**
   * Read from the "intentId" argument in initView and sent as intentId in the submit body.
   */
  public int intentId;

  /**
   * Id of the chosen cancel type. It stays 0 until a picker option is chosen, and at status 70 the
   * button stays disabled while it is 0. It is sent as failType even when the type row is hidden.
   */
  public int failTypeId = 0;

  /**
   * Picks the mode: 70 shows the type row and loads the type list, and any other value hides the
   * row and needs only a remark. It is set from the arguments in initView, so loadData sees 0 and
   * fetches nothing unless initView has already run.
   */
  public int status = 0;

  /**
   * Built in loadData's success callback and null until the type list arrives, so taps on the type
   * row before then do nothing.
   */
  public OptionPicker conditionPicker;

  public static InvalidFragment createWithIntentId(int intentId) {
    // Fixes status at 60 with this title; since 60 is not 70, the type row is hidden and only a
    // remark is needed.
    Bundle bundle = BundleUtils.createIntBundle("intentId", intentId, "status", 60);
    bundle.putString("title", "竟对失败");
    InvalidFragment fragment = new InvalidFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The caller chooses status and title; only status 70 brings up the cancel type picker.
   */
  public static InvalidFragment createWithStatusAndTitle(int intentId, int status, String title) {
    Bundle bundle = BundleUtils.createIntBundle("intentId", intentId, "status", status);
    bundle.putString("title", title);
    InvalidFragment fragment = new InvalidFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.rentalandsalescenter_invalid;
  }

  @Override
  public InvalidViewModel createViewModel() {
    return new ViewModelProvider(this).get(InvalidViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return "作废";
  }

  @Override
  public int getVariableId() {
    return 40;
  }

  @Override
  public void loadData() {
    // Only status 70 needs the type list; other statuses submit without a type.
    if (status == 70) {
      request(requestHelper.createApi(RentalSalesApi.class).getCancelTypeList(),
          new FailureCallback<LinkedList<ConditionItem>>() {
            // 设置选择器的文字样式和中间分隔装饰
            public void interceptPicker(PickerView view, LinearLayout.LayoutParams params) {
              view.setColor(AppUtils.getColorCompat(R.color.mainColor), -16250872);
              view.setTextSize(16, 17);
              DefaultCenterDecoration decoration = new DefaultCenterDecoration(InvalidFragment.this.getActivity());
              decoration.mMarginRect = new Rect(0, 0, 0, 0);
              decoration.mPaint.setColor(-2565928);
              view.setCenterPosition(1);
              view.setCenterDecoration(decoration);
            }

            @Override
            public void onSuccess(ResponseBean<LinkedList<ConditionItem>> data) {
              // A new dialog is created each time the list loads and is handed to the picker as
              // its container; the type row shows the picker through it.
              reasonDialog = new DefaultPickerDialog(context);
              // The first selected option is the chosen type: its name fills the row and its id
              // becomes failTypeId. The button is then rechecked against the remark, e.g. remark
              // "ok" with type id 3 enables it, while an empty remark keeps it disabled.
              OptionPicker.OnOptionSelectListener callback = (ConditionPicker, position, values) -> {
                ConditionItem item = (ConditionItem) ConditionPicker.getSelectedOptions()[0];
                binding.invalidTypeView.setValueText(item.getName());
                failTypeId = item.getId();

                boolean active = binding.remarkEdit.getText().toString().length() > 0;
                updateSubmitButton(active);
              };
              DefaultPickerDialog topBar = reasonDialog;
              boolean hasTopBar = topBar != null;
              // The interceptor is assigned before the loop below creates the picker views, so it
              // is in place while they are built.
              org.jaaksi.pickerview.picker.BasePicker.Interceptor interceptor = this::interceptPicker;
              OptionPicker picker = new OptionPicker(context, 1, callback, null);
              picker.needDialog = hasTopBar;
              picker.iPickerDialog = topBar;
              picker.initPickerView();
              picker.mFormatter = null;
              picker.mInterceptor = interceptor;
              // Creates one view per picker level, each reporting selection and formatting back to
              // the picker itself.
              for (int i = 0; i < picker.mHierarchy; i++) {
                BasePickerView view = picker.createPickerView(i, 1.0F);
                view.setOnSelectedListener(picker);
                view.setFormatter(picker);
              }
              conditionPicker = picker;

              conditionPicker.mPickerContainer.setPadding(0, 0, 0, 0);

              reasonDialog.mTvTitle.setText("请选择废止类型");

              // Data is set last, after the picker views exist.
              conditionPicker.setData(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<LinkedList<ConditionItem>> data) {
              ToastUtils.showToast(data.getMsg());
            }
          });
    }
  }

  /**
   * Created once in initView and swapped by updateSubmitButton instead of being rebuilt on every
   * change.
   */
  public GradientDrawable selectedBackground;
  public GradientDrawable normalBackground;

  @Override
  public void initView() {
    if (getArguments() != null) {
      intentId = getArguments().getInt("intentId", 0);
      status = getArguments().getInt("status", 0);

      // The title argument overrides the toolbar text, falling back to this string when the
      // argument is absent.
      String title = getArguments().getString("title", "意向取消");

      statusBarToolbar.setTitle(title);
    }

    // Outside status 70 the type row and its divider are hidden, since no type is chosen there.
    if (status != 70) {
      binding.invalidTypeView.setVisibility(View.GONE);
      binding.lineView.setVisibility(View.GONE);
    }

    binding.remarkEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The counter shows the current length out of 500, e.g. 12 characters gives "12/500". At
        // status 70 the button also needs a chosen type; otherwise any non-empty remark enables
        // it.
        int length = s.length();
        binding.remarkTipText.setText(length + "/500");
        if (status == 70) {
          boolean active = length > 0 && failTypeId > 0;
          updateSubmitButton(active);
        } else {
          updateSubmitButton(length > 0);
        }
      }
    });

    binding.invalidTypeView.setOnClickListener(v -> {
      if (conditionPicker != null) {
        conditionPicker.show();
      }
    });
    // Both drawables must exist before any updateSubmitButton call swaps them; the button starts
    // with the grey one.
    selectedBackground = createRoundedBackground(true);
    normalBackground = createRoundedBackground(false);
    binding.commitButton.setBackground(normalBackground);

    binding.commitButton.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // The body is JSON holding intentId, status, failType and failReason; failType is 0 when
        // no type was picked.
        Map<String, Object> params = new HashMap<>();
        params.put("intentId", intentId);
        params.put("status", status);
        params.put("failType", failTypeId);
        params.put("failReason", binding.remarkEdit.getText().toString());
        RequestBody body = BundleUtils.toRequestBody(params, MediaType.parse("application/json; charset=utf-8"));

        requestHelper.requestWithCallback(requestHelper.createApi(RentalSalesApi.class)
            .cancelIntent(body), new FailureCallback<Integer>() {
          @Override
          public void onSuccess(ResponseBean<Integer> data) {
            ToastUtils.showToast(data.getMsg());
            // If a HouseFragment is found, it reloads its list before this screen returns to it.
            HouseFragment fragment = (HouseFragment) f_2.p0(getFragmentManager(), HouseFragment.class);
            if (fragment != null) {
              fragment.onRetry();
            }

            popTo(HouseFragment.class, false);
          }

          @Override
          public void onFailure(Throwable throwable, ResponseBean<Integer> data) {
            ToastUtils.showToast(data.getMsg());
          }
        }, true);
      }
    });
  }

  /**
   * Uses the main color when active and a grey otherwise. The same radius fills all eight corner
   * values (x and y for each of four corners), so every corner is rounded by 24dp converted to
   * pixels.
   */
  public final GradientDrawable createRoundedBackground(boolean active) {
    int color = active ? AppUtils.getColorCompat(R.color.mainColor) : 0xFFCACACA;

    int cornerRadius = AppUtils.dpToPx(24);
    float radius = cornerRadius;
    // 设置基本形状和圆角
    return AppUtils.createCornerDrawable(color, 0, new float[]{radius, radius, radius, radius,
        radius, radius, radius, radius});
  }

  // 更新按钮状态和背景
  private void updateSubmitButton(boolean active) {
    if (active) {
      // 激活状态
      binding.commitButton.setBackground(selectedBackground);
    } else {
      // 禁用状态：灰色背景
      binding.commitButton.setBackground(normalBackground);
    }

    // The enabled state follows the same flag as the background, so the grey button cannot be
    // tapped.
    binding.commitButton.setEnabled(active);
  }

  /**
   * Hosts the type picker and is replaced each time loadData's request succeeds.
   */
  public DefaultPickerDialog reasonDialog;
}
