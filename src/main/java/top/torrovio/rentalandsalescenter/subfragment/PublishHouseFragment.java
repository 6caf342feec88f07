/*
 * Shows the publish screen, where one card opens the rental form and the other opens the sales
 * form. The fragment gives its base class a localized title, a layout, a binding variable id and a
 * view model. Its own work is wiring the two card clicks in initView.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterPublishBinding;
import top.torrovio.rentalandsalescenter.viewmodel.PublishViewModel;

public class PublishHouseFragment extends BaseSupportFragment<RentalandsalescenterPublishBinding, PublishViewModel> {
    /**
     * Attaches an empty arguments Bundle, so getArguments() returns a non-null Bundle even though
     * no values are passed.
     */
    public static PublishHouseFragment newInstance() {
        Bundle args = new Bundle();
        PublishHouseFragment fragment = new PublishHouseFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public String getTitle() {
        return AppUtils.getStringById(R.string.rentalandsalescenter_publish);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rentalandsalescenter_publish;
    }

    @Override
    public int getVariableId() {
        return 130;
    }

    @Override
    public PublishViewModel createViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same
        // PublishViewModel instance is returned for as long as the fragment's view model store
        // lives.
        return new ViewModelProvider(this).get(PublishViewModel.class);
    }

    @Override
    public void initView() {
        // Both cards open their form with the same argument 0, and the two handlers differ only in
        // which fragment they start.
        binding.rentalCard.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                startFragment(RentalFragment.newInstance(0));
            }
        });
        binding.salesCard.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                startFragment(SalesFragment.newInstance(0));
            }
        });
    }
}
