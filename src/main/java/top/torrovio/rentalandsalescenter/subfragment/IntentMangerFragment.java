/*
 * Draws a pair of tabs for unassigned and assigned entries and moves the highlight when a tab is
 * tapped. Nothing else happens: loadData is empty and the tabs trigger no data request.
 * setTabSelected styles the tabs the same way as HouseFragment's version, with tag true marking
 * the highlighted tab.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.lifecycle.ViewModelProvider;

import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterIntentMangerBinding;
import top.torrovio.rentalandsalescenter.viewmodel.IntentMangerViewModel;

public class IntentMangerFragment extends BaseSupportFragment {

  @Override
  public int getLayoutId() {
    return R.layout.rentalandsalescenter_intent_manger;
  }

  @Override
  public int getVariableId() {
    return 39;
  }

  /**
   * Empty because this screen requests no data.
   */
  @Override
  public void loadData() {

  }

  @Override
  public String getToolbarTitle() {
    return "意向管理";
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(IntentMangerViewModel.class);
  }

  @Override
  public void initView() {
    // Runs before the listeners are set so that both tags already hold a Boolean when first read,
    // since the listeners unbox getTag() directly.
    setTabSelected(true);
    ((RentalandsalescenterIntentMangerBinding) binding).noAllocText.setOnClickListener(v -> {
      // Tapping the highlighted tab does nothing; only a tap on the other tab changes the styling.
      if (!(boolean) ((RentalandsalescenterIntentMangerBinding) binding).noAllocText.getTag()) {
        setTabSelected(true);
      }

    });
    ((RentalandsalescenterIntentMangerBinding) binding).yesAllocText.setOnClickListener(v -> {
      if (!(boolean) ((RentalandsalescenterIntentMangerBinding) binding).yesAllocText.getTag()) {
        setTabSelected(false);
      }
    });
  }

  /**
   * Same steps as HouseFragment.setTabSelected, applied to this layout's noAllocText, yesAllocText
   * and allocBg. The left tab's radius array rounds its first and last pairs and the right tab's
   * rounds its middle pairs.
   */
  public final void setTabSelected(boolean isSelect) {

    int contentColor = AppUtils.getColorCompat(R.color.mainColor);
    int cornor = AppUtils.dpToPx(5);
    int stroke = AppUtils.dpToPx(1);
    GradientDrawable left;
    GradientDrawable right;

    if (isSelect) {
      left = AppUtils
          .createCornerDrawable(contentColor, 0, new float[]{cornor, cornor, 0, 0, 0, 0, cornor, cornor});
      ((RentalandsalescenterIntentMangerBinding) binding).noAllocText.setBackground(left);
      ((RentalandsalescenterIntentMangerBinding) binding).noAllocText.setTextColor(0xfff8f8f8);
      ((RentalandsalescenterIntentMangerBinding) binding).noAllocText.setTag(true);

      ((RentalandsalescenterIntentMangerBinding) binding).yesAllocText.setBackground(null);
      ((RentalandsalescenterIntentMangerBinding) binding).yesAllocText.setTextColor(contentColor);
      ((RentalandsalescenterIntentMangerBinding) binding).yesAllocText.setTag(false);
    } else {

      right = AppUtils
          .createCornerDrawable(contentColor, 0, new float[]{0, 0, cornor, cornor, cornor, cornor, 0, 0});
      ((RentalandsalescenterIntentMangerBinding) binding).yesAllocText.setBackground(right);
      ((RentalandsalescenterIntentMangerBinding) binding).yesAllocText.setTextColor(0xfff8f8f8);
      ((RentalandsalescenterIntentMangerBinding) binding).yesAllocText.setTag(true);

      ((RentalandsalescenterIntentMangerBinding) binding).noAllocText.setBackground(null);
      ((RentalandsalescenterIntentMangerBinding) binding).noAllocText.setTextColor(contentColor);
      ((RentalandsalescenterIntentMangerBinding) binding).noAllocText.setTag(false);
    }

    GradientDrawable centerBg = AppUtils
        .createStrokeDrawable(Color.WHITE, contentColor, stroke, 0, new float[]{cornor, cornor, cornor, cornor,
            cornor, cornor, cornor, cornor});
    ((RentalandsalescenterIntentMangerBinding) binding).allocBg.setBackground(centerBg);
  }
}
