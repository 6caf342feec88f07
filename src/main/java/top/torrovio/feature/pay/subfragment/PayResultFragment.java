/*
 * Shows the outcome of a payment and routes the user onward. initView reads the success flag from
 * the arguments, with true as the default, and sets it on PayResultViewModel.paySuccess, whose
 * observer redraws through updateResultView. On success it shows the check-order and back-home
 * buttons, which finish the activity with result codes 12111 and 12112. On failure it shows a
 * retry button that pops this page and starts a 900-second timer whose ticks fill the tip text. A
 * timer error swaps the retry button for a close button. Back presses are always consumed.
 */
package top.torrovio.feature.pay.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import o.a.a.image.GlideImageLoader;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.network.request.RequestHelper;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureFragmentPayResultBinding;
import top.torrovio.feature.pay.viewmodel.PayResultViewModel;

public class PayResultFragment extends BaseSupportFragment
{
    /**
     * Defaults to true, so a fragment created without arguments shows success.
     */
    public boolean isSuccess = true;
    public static PayResultFragment newInstance(boolean success)
    {
        Bundle args = new Bundle();
        args.putBoolean("success", success);
        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.feature_fragment_pay_result;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(PayResultViewModel.class);
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.feature_pay_result);
    }

    @Override
    public void initView()
    {
        if (null != this.getArguments())
        {
            this.isSuccess = this.getArguments().getBoolean("success", true);
        }
        this.setSwipeBackEnable(false);

        // The toolbar back arrow appears only on failure, since the system back press is swallowed
        // below.
        this.statusBarToolbar.setBackImageVisible(!this.isSuccess);
        ((PayResultViewModel) this.viewModel).paySuccess.observe(this, success -> this.updateResultView(null == success ? false : success));

        ((PayResultViewModel) this.viewModel).paySuccess.setValue(this.isSuccess);
        ((FeatureFragmentPayResultBinding) this.binding).payAgainButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // Removes this page, returning to whichever fragment lies beneath it.
                PayResultFragment.this.pop();
            }
        });
        ((FeatureFragmentPayResultBinding) this.binding).checkPayButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                Intent intent = new Intent();
                // Distinct result codes let the launching screen tell the two success buttons
                // apart: 12111 here and 12112 for backHomeButton.
                PayResultFragment.this._mActivity.setResult(12111, intent);
                PayResultFragment.this._mActivity.finish();
            }
        });

        ((FeatureFragmentPayResultBinding) this.binding).backHomeButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                Intent intent = new Intent();
                PayResultFragment.this._mActivity.setResult(12112, intent);
                PayResultFragment.this._mActivity.finish();
            }
        });
    }

    @Override
    public boolean onBackPressedSupport()
    {
        // Returning true consumes every back press, so the user leaves only through the buttons
        // shown.
        return true;
    }

    /**
     * Sets the title and status icon, then switches which buttons are visible; the failure branch
     * also starts the tip timer.
     */
    public final void updateResultView(boolean isSuccess)
    {
        FeatureFragmentPayResultBinding binding = (FeatureFragmentPayResultBinding) this.binding;
        binding.payTitleText.setText(isSuccess ? AppUtils.getStringById(R.string.feature_pay_success) : AppUtils.getStringById(R.string.feature_pay_failed));

        int id = isSuccess ? R.drawable.feature_pay_result_success : R.drawable.feature_pay_result_error;
        // The same resource serves as the image and as its fallback.
        GlideImageLoader.loadBitmapResource(this.context, id, binding.payStatusImage, id);

        if (isSuccess)
        {
            binding.payTipText.setVisibility(View.GONE);
            binding.payAgainButton.setVisibility(View.GONE);

            binding.checkPayButton.setVisibility(View.VISIBLE);
            binding.backHomeButton.setVisibility(View.VISIBLE);

        }
        else
        {
            // Started only on failure; countdownObserver rewrites payTipText on each tick and
            // changes the buttons on error.
            this.requestHelper.subscribeWithObserver(AppUtils.intervalSeconds(900), this.countdownObserver, false);


            binding.payTipText.setVisibility(View.VISIBLE);

            binding.payAgainButton.setVisibility(View.VISIBLE);

            binding.checkPayButton.setVisibility(View.GONE);
            binding.backHomeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing to fetch; the whole screen is driven by the success argument.
     */
    @Override
    public void loadData()
    {

    }

    @Override
    public int getVariableId()
    {
        return 127;
    }

    public RequestHelper.ObserverCallback<Long> countdownObserver = new RequestHelper.ObserverCallback<Long>()
    {
        // On a timer error the tip and retry button are hidden, and a back button that finishes
        // the activity takes their place.
        @Override
        public void onError2(Throwable throwable)
        {
            ((FeatureFragmentPayResultBinding) PayResultFragment.this.binding).payTipText.setVisibility(View.GONE);
            ((FeatureFragmentPayResultBinding) PayResultFragment.this.binding).payAgainButton.setVisibility(View.GONE);
            ((FeatureFragmentPayResultBinding) PayResultFragment.this.binding).payBackButton.setVisibility(View.VISIBLE);
            ((FeatureFragmentPayResultBinding) PayResultFragment.this.binding).payBackButton.setOnClickListener(new NoDoubleClickListener()
            {
                @Override
                public void onNoDoubleClick(View v)
                {
                    PayResultFragment.this._mActivity.finish();
                }
            });
        }

        @Override
        public void onSubscribe2(Disposable disposable)
        {

        }

        @Override
        public void onSuccess(Long time)
        {
            // For example, a tick of 61 gives minute 1 and second 1, shown as " 01:01 ".
            int minute = (int) (time / 60);
            int second = (int) (time % 60);
            String strPrice = String.format(PayResultFragment.this.getResources().getString(R.string.feature_pay_result_error_tip), String.format(Locale.CHINA, " %02d:%02d ", minute, second));
            SpannableString sp = new SpannableString(strPrice);
            // Fixed offsets into the formatted text: 0–1 and 11 to the end get 14sp, and 3–8 get
            // 16sp plus the accent color. Indices 2, 9 and 10 keep the default size. The offsets
            // do not follow the content, so editing feature_pay_result_error_tip or the time
            // format shifts what gets styled.
            sp.setSpan(new AbsoluteSizeSpan(14, true), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(16, true), 3, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(14, true), 11, strPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_EC684B)), 3, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((FeatureFragmentPayResultBinding) PayResultFragment.this.binding).payTipText.setText(sp);
        }
    };
}
