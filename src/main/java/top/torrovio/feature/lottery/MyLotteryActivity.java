package top.torrovio.feature.lottery;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureMyAttentionBinding;

/**
 * The turntable page's prize record (its right button): the refresh layout and list of
 * feature_my_attention, bound to MyLotteryViewModel; the code names no source of records, so the
 * list stays empty.
 */
@Route(path = "/feature/MyLotteryActivity")
public class MyLotteryActivity extends BaseSupportActivity
{
    public FeatureMyAttentionBinding binding;

    public MyLotteryViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This both inflates and installs the layout; calling the activity's own setContentView
        // afterwards would replace it.
        binding = DataBindingUtil.setContentView(this, R.layout.feature_my_attention);
        viewModel = new ViewModelProvider(this).get(MyLotteryViewModel.class);
        // Without a lifecycle owner, LiveData bound in the layout would not push later changes to
        // the views.
        binding.setLifecycleOwner(this);
        binding.setVariable(54, viewModel);
    }
}
