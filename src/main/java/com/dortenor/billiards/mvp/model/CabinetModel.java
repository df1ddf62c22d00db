/*
 * Builds each cabinet request: listing, paying, opening, members, details, usage records and
 * recycling. Each method fills a fresh BizContent with only the fields its endpoint needs. It then
 * wraps that BizContent with the endpoint's URL constant in a RequestParam via convertBizContent
 * and returns the shared service's simpleRequest Observable. These methods keep no state of their
 * own between calls.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.cardholder.CabinetContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

public class CabinetModel extends BaseModel implements CabinetContract.ICabinetModel {

    @Override
    public Observable<HttpResult> pushCabinetList(int billiardsId) {
        BizContent bizContent = new BizContent();
        bizContent.setBilliardsId(billiardsId);
        RequestParam param = new RequestParam(UrlConstant.CabinetList,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushPay(int payChannel,int cabinetId) {
        BizContent content = new BizContent();
        // The order goes to the general PLACE_ORDER URL with orderType 7, and the cabinet id
        // travels in the billiardsGood field rather than in a cabinet field.
        content.setOrderType(7);
        BizContent.BilliardsMakeAppOrderInfo infoMsg = new BizContent.BilliardsMakeAppOrderInfo();
        infoMsg.setUserId(CommonUtils.getUserId());
        // The order info's own payType is always 0.
        infoMsg.setPayType(0);
        // The caller's pay channel goes in payChannel, kept separate from payType.
        infoMsg.setPayChannel(payChannel);
        // The order info, carrying the user id, is nested inside the outer content rather than set
        // on it directly.
        content.setBilliardsMakeAppOrderInfo(infoMsg);
        content.setBilliardsGood(cabinetId);
        RequestParam param = new RequestParam(UrlConstant.PLACE_ORDER,convertBizContent(content));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushOpenCabinet(int id) {
        BizContent content = new BizContent();
        // Opening sends only the cabinet id, in the generic id field.
        content.setId(id);
        RequestParam param = new RequestParam(UrlConstant.OpenCabinet,convertBizContent(content));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushMyCabinet(int id) {
        BizContent bizContent = new BizContent();
        // The int is stored as billiardsId, not as id, despite the parameter name.
        bizContent.setBilliardsId(id);
        RequestParam param = new RequestParam(UrlConstant.MyCabinet,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushAddUser(int cabinetId, String phoneNum) {
        BizContent content = new BizContent();
        content.setCabinetId(cabinetId);
        // The new member is identified by mobile number, not user id.
        content.setUserMobile(phoneNum);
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
    public Observable<HttpResult> pushCabinetRecord(int cabinetId, int pageNo) {
        BizContent bizContent = new BizContent();
        bizContent.setCabinetId(cabinetId);
        // Records are paged: buildPageQueryDto adds the page number alongside the cabinet id.
        bizContent.buildPageQueryDto(pageNo);
        RequestParam param = new RequestParam(UrlConstant.CabinetRecord,convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }

    @Override
    public Observable<HttpResult> pushDelUser(int cabinetId, int userId) {
        BizContent content = new BizContent();
        // Removal sends the cabinet id in the generic id field and the member's user id in
        // payUserId, whereas pushAddUser uses the cabinetId field.
        content.setId(cabinetId);
        content.setPayUserId(userId);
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
