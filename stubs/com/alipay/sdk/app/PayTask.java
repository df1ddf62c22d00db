// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): with no Alipay app or service to reach,
// a payment comes back unpaid with resultStatus 6002 (网络连接出错), as the SDK answers then.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; the result map holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return unreachable();
    }

    /** The SDK's answer when no Alipay app or service can be reached (shared with AuthTask). */
    static Map<String, String> unreachable() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "网络连接出错");
        return result;
    }
}
