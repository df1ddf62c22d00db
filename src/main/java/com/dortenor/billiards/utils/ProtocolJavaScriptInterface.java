/*
 * Exposes two methods to page script in a WebView, each opening WebActivity with a fixed title and
 * page for the user agreement or the privacy policy.
 */
package com.dortenor.billiards.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.dortenor.billiards.ui.activity.mine.WebActivity;

public class ProtocolJavaScriptInterface {
    private Activity context;

    public ProtocolJavaScriptInterface(Activity context) {
        this.context = context;
    }

    @JavascriptInterface
    public void onService() {
        WebActivity.launcher(context,  "用户协议","http://portal.example/ysxy.html");
    }

    @JavascriptInterface
    public void onPrivacy() {
        WebActivity.launcher(context,  "隐私政策", "http://portal.example/app_agreement.html");
    }

}
