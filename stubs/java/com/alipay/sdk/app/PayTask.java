/*
 * Stand-in for the Alipay SDK's PayTask (the served SDK pays through Alipay's own servers over HTTPS,
 * which can't be had here). Billing stand-in: every payment answers unpaid (resultStatus 6001, the
 * user left the cashier) unless a test's own call has set the next answer with setNextResult.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer of the next payV2 call (resultStatus "9000" = paid). */
    public static synchronized void setNextResult(String resultStatus, String result) {
        nextResult = new HashMap<>();
        nextResult.put("resultStatus", resultStatus);
        nextResult.put("result", result);
        nextResult.put("memo", "");
    }

    /**
     * orderInfo and showLoading are ignored; the SDK's payV2 pays that order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> answer = nextResult;
                nextResult = null;
                return answer;
            }
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "6001");
        unpaid.put("result", "");
        unpaid.put("memo", "用户中途取消");
        return unpaid;
    }
}
