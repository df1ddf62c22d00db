package com.dortenor.billiards.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.dortenor.billiards.event.PayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信 / 支付宝支付. The outcome comes back as a PayEvent (Alipay) or from WeChat; a payment app that
 * is absent or refuses reports a failure.
 */
public class PayUtils {

    private static final PayUtils INSTANCE = new PayUtils();

    public static PayUtils getInstance() {
        return INSTANCE;
    }

    public void wxPay(Activity activity, String appId, String partnerId, String prepayId, String nonceStr,
                      String timeStamp, String paySign) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = paySign;
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            ToastUtils.showToast("请先安装微信");
            EventBus.getDefault().post(new PayEvent(PayEvent.WXPayFailure));
        }
    }

    /**
     * PayTask blocks, so it runs off the main thread; resultStatus 9000 is a payment made.
     */
    public void aliPay(Activity activity, String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            boolean paid = "9000".equals(result.get("resultStatus"));
            activity.runOnUiThread(() -> {
                if (!paid) {
                    ToastUtils.showToast("支付失败");
                }
                EventBus.getDefault().post(new PayEvent(paid ? PayEvent.ALIPaySuccess : PayEvent.ALIPayFailure));
            });
        }).start();
    }
}
