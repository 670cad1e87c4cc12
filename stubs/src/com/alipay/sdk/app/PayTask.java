// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; a billing service that can't be
// had): there is no Alipay here, so the cashier is left unpaid, as when the user backs out of it:
// resultStatus 6001. It never answers 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
