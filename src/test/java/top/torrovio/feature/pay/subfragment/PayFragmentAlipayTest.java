package top.torrovio.feature.pay.subfragment;

import android.app.Application;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayFragmentAlipayTest {

    private static List<Object> pay(PayFragment fragment) {
        List<Object> results = new ArrayList<>();
        Observable.create(e -> fragment.payByAlipay("app_id=1&biz_content=order", e)).subscribe(results::add);
        return results;
    }

    @Test
    public void alipayLeftUnpaidReportsFailure() {
        assertEquals(false, pay(new PayFragment()).get(0));
    }

    @Test
    public void alipayPaidReportsSuccess() {
        PayTask.payNextForTest();
        assertEquals(true, pay(new PayFragment()).get(0));
    }
}
