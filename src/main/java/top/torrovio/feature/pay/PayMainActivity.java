/*
 * Hosts the payment flow as a single-fragment activity. onCreate turns off swipe-back, has ARouter
 * fill orderId from the intent, then loads a PayFragment built from that orderId into the
 * container view.
 */
package top.torrovio.feature.pay;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.pay.subfragment.PayFragment;

@Route(path = "/pay/PayMainActivity")
public class PayMainActivity extends BaseSupportActivity
{
    @Autowired
    public String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setSwipeBackEnable(false);
        // Must come before PayFragment.newInstance below, because orderId has no initial value and
        // would be passed on as null.
        ARouter.getInstance().inject(this);
        this.setContentView(R.layout.feature_main);
        this.loadRootFragment(R.id.container, PayFragment.newInstance(this.orderId));
    }

}
