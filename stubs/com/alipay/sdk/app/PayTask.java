// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): no payment is ever made, so every
// order answers with a status that is not success (6001, not paid) unless a test sets another.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The resultStatus every payment answers; only a test may set another. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo and isShowPayLoading and returns at once with only resultStatus; the
     * Alipay SDK's payV2 blocks while paying and its map also carries result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        return result;
    }
}
