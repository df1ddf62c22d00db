package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.cardholder.CabinetContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

/**
 * Several methods take an int id that lands in different fields. It is billiardsId for the list
 * and own-cabinet calls, and id for detail, open and recycle.
 */
public class CabinetModel extends BaseModel implements CabinetContract.ICabinetModel {

    @Override
    public Observable<HttpResult> pushCabinetList(int id) {
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(id);
        RequestParam param = new RequestParam(UrlConstant.CabinetList,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushPay(int payType,int id) {
        BizContent content = new BizContent();
        // Cabinet purchases always go through PLACE_ORDER with orderType fixed at 7.
        content.setOrderType(7);
        BizContent.BilliardsMakeAppOrderInfo infoMsg = new BizContent.BilliardsMakeAppOrderInfo();
        infoMsg.setUserId(CommonUtils.getUserId());
        // The payType argument is sent as payChannel, while the order info's own payType is always
        // 0.
        infoMsg.setPayType(0);
        infoMsg.setPayChannel(payType);
        content.setBilliardsMakeAppOrderInfo(infoMsg);
        // Here id names the goods item being bought.
        content.setBilliardsGood(id);
        RequestParam param = new RequestParam(UrlConstant.PLACE_ORDER,convertBizContent(content));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushOpenCabinet(int id) {
        BizContent content = new BizContent();
        content.setId(id);
        RequestParam param = new RequestParam(UrlConstant.OpenCabinet,convertBizContent(content));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushMyCabinet(int id) {
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(id);
        RequestParam param = new RequestParam(UrlConstant.MyCabinet,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushAddUser(int id, String s) {
        BizContent content = new BizContent();
        content.setCabinetId(id);
        // s is the mobile number of the user added to cabinet id.
        content.setUserMobile(s);
        RequestParam param = new RequestParam(UrlConstant.AddUser,convertBizContent(content));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushCabinetDetail(int id) {
        BizContent content = new BizContent();
        content.setId(id);
        RequestParam param = new RequestParam(UrlConstant.CabinetDetial,convertBizContent(content));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushCabinetRecord(int id, int queryId) {
        BizContent bizContent = new BizContent();
        bizContent.setCabinetId(id);
        // queryId is used as the page number for the record list.
        bizContent.buildPageQueryDto(queryId);
        RequestParam param = new RequestParam(UrlConstant.CabinetRecord,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushDelUser(int id, int id1) {
        BizContent content = new BizContent();
        content.setId(id);
        // id1 identifies the user to remove and is sent as payUserId.
        content.setPayUserId(id1);
        RequestParam param = new RequestParam(UrlConstant.DelUser,convertBizContent(content));
        return mService.simpleRequest(param);
    }
    @Override
    public Observable<HttpResult> pushCabinetRecycle(int id) {
        BizContent content = new BizContent();
        content.setId(id);
        RequestParam param = new RequestParam(UrlConstant.CabinetRecycler,convertBizContent(content));
        return mService.simpleRequest(param);
    }
}
