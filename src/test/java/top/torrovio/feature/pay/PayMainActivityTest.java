package top.torrovio.feature.pay;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.click.NoDoubleClickListener;
import top.torrovio.feature.databinding.FeatureFragmentPayBinding;
import top.torrovio.feature.databinding.FeatureFragmentPayResultBinding;
import top.torrovio.feature.pay.entity.PayMethod;
import top.torrovio.feature.pay.subfragment.PayFragment;
import top.torrovio.feature.pay.subfragment.PayResultFragment;
import top.torrovio.feature.pay.viewmodel.PayViewModel;

import static org.junit.Assert.assertEquals;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The cashier page: it shows the bill of its voucher code from the backend stand-in, and a payment
 * through Alipay ends unpaid unless the test has Alipay's stand-in pay the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMainActivityTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void forgetOldPages() {
        forgetClosedPages();
    }

    private static void tap(View view) {
        // Zeroing this keeps repeated taps from being dropped by NoDoubleClickListener.
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    /** The title of the shown pay result page, or null while none is shown. */
    private static String result(PayMainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A result page can be in the manager before its view exists. Its binding is null
            // then, so it is skipped.
            if (fragment instanceof PayResultFragment && ((PayResultFragment) fragment).binding != null) {
                return ((FeatureFragmentPayResultBinding) ((PayResultFragment) fragment).binding).payTitleText.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void showsTheBillAndIsPaidOnlyWhenAlipayPays() {
        signIn("admin");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMainActivity.class).putExtra("orderId", "PV20261201001");
        PayMainActivity activity = Robolectric.buildActivity(PayMainActivity.class, intent).setup().get();
        PayFragment pay = page(activity, PayFragment.class);
        PayViewModel bill = (PayViewModel) pay.viewModel;
        // The bill arrives from the server asynchronously. Until then payText is null.
        waitFor(() -> bill.payText.getValue() != null);
        assertEquals("阳光花园1栋101 2026年12月物业费", bill.payText.getValue());
        assertEquals("\uFFE5 268.50", bill.payDescription.getValue().toString());
        assertEquals("支付宝", ((PayMethod.ChannelList) pay.payMethodAdapter.getData().get(0)).getPayName());

        tap(((FeatureFragmentPayBinding) pay.binding).payButton);
        // This first payment was not set up to pay, so the result page shows the failure title.
        waitFor(() -> "支付失败".equals(result(activity)));

        PayResultFragment failed = page(activity, PayResultFragment.class);
        tap(((FeatureFragmentPayResultBinding) failed.binding).payAgainButton);
        // Paying again removes the result page. Waiting for null makes sure the pay page is back
        // before the next tap.
        waitFor(() -> result(activity) == null);
        // Must come before the tap, since only the next payment is made to succeed.
        PayTask.payNextForTest();
        tap(((FeatureFragmentPayBinding) pay.binding).payButton);
        waitFor(() -> "支付成功".equals(result(activity)));
    }
}
