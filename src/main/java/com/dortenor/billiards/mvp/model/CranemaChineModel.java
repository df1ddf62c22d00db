/*
 * Builds the two crane machine requests for a billiards hall: a config lookup keyed by device and
 * hall ids, and a toy order placement. Each method packs its arguments into a RequestParam with an
 * endpoint constant and returns the Observable from mService.simpleRequest. The class declares no
 * fields, so the two calls can be made in any order.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.cardholder.CranemaChineContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CranemaChineModel extends BaseModel implements CranemaChineContract.ICranemaChineModel{
    @Override
    public Observable<HttpResult> getConfig(String deviceId, int billiardsId) {
        // The config lookup sends a plain map through convertObject instead of a BizContent.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("billiardsId" , billiardsId);
        RequestParam requestParam = new RequestParam(UrlConstant.CranemaChineConfig, convertObject(map));
        return mService.simpleRequest(requestParam);
    }

    @Override
    public Observable<HttpResult> payCraneMachine(long billiardsId, int orderType, int payChannel,int id, String deviceId) {
        BizContent bizContent = new BizContent();
        bizContent.setOrderType(orderType);
        bizContent.setDeviceId(deviceId);
        bizContent.setToyRuleId(id);
        // The cast narrows the long id to int, so out-of-range values wrap; for example,
        // 4294967301 (2^32 + 5) is sent as 5.
        bizContent.setBilliardsId((int) billiardsId);
        BizContent.BilliardsMakeAppOrderInfo info = new BizContent.BilliardsMakeAppOrderInfo();
        info.setUserId(CommonUtils.getUserId());
        // payType is fixed at 7 for every crane order, while payChannel comes from the caller.
        info.setPayType(7);
        info.setPayChannel(payChannel);
        // The nested order info has to be attached before convertBizContent runs, or it would be
        // left out of the request.
        bizContent.setBilliardsMakeAppOrderInfo(info);
        RequestParam requestParam = new RequestParam(UrlConstant.PLACE_ORDER, convertBizContent(bizContent));
        return mService.simpleRequest(requestParam);
    }
}
