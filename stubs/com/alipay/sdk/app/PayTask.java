// Stand-in for the Alipay SDK's PayTask: no payment service here. Every payment answers unpaid
// (resultStatus "6001", the user left without paying), except the one next payment after a test
// calls payNextForTest().
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean payNext;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 call answers paid ("9000"). */
    public static void payNextForTest() {
        payNext = true;
    }

    /**
     * Ignores its arguments; Alipay's payV2 shows the payment page.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (payNext) {
            payNext = false;
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
