/*
 * Routes one intent to one of three follow-up screens. initView reads intentId and type from the
 * arguments, and each row starts its screen with them. loadData is empty, so this screen makes no
 * request.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.click.NoDoubleClickListener;

import app.bundle.BundleUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterProcessBinding;
import top.torrovio.rentalandsalescenter.viewmodel.ProcessViewModel;

public class ProcessFragment extends BaseSupportFragment<RentalandsalescenterProcessBinding, ProcessViewModel> {

  /**
   * Passed to every follow-up screen; it is 0 if the argument is missing.
   */
  public int intentId = 0;

  /**
   * Passed on only to the deal screen.
   */
  public int type = 0;

  public static ProcessFragment newInstance(int intentId, int type) {
    Bundle bundle = BundleUtils.createIntBundle("intentId", intentId, "type", type);
    ProcessFragment fragment = new ProcessFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.rentalandsalescenter_process;
  }

  @Override
  public ProcessViewModel createViewModel() {
    return new ViewModelProvider(this).get(ProcessViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return "处理";
  }

  @Override
  public int getVariableId() {
    return 70;
  }

  @Override
  public void loadData() {

  }

  @Override
  public void initView() {
    if (getArguments() != null) {
      intentId = getArguments().getInt("intentId", 0);
      type = getArguments().getInt("type", 0);
    }

    binding.dealView.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // The deal screen is the only route that receives both intentId and type.
        start(DealFragment.newInstance(intentId, type));
      }
    });
    binding.failView.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // The fail route uses the factory that fixes status at 60 and sets its own title.
        start(InvalidFragment.createWithIntentId(intentId));
      }
    });
    binding.cancelView.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        // The cancel route passes status 50; neither route here uses 70, so InvalidFragment hides
        // its type row for both.
        start(InvalidFragment.createWithStatusAndTitle(intentId, 50, "意向取消"));
      }
    });
  }
}
