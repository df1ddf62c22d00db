// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app): with no Alipay app or service to reach,
// an authorisation comes back without an auth code, resultStatus 6002 (网络连接出错), as the SDK answers then.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Asks Alipay to authorise; the result map holds resultStatus, result (auth_code=... on success) and memo. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.unreachable();
    }
}
