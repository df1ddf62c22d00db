/*
 * Implements the add-merchant model as two thin calls on what BaseModel provides: one posts the
 * shop info, and one uploads a single file by path.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.merchant.AddMerchantContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

/**
 * 添加商户：上传门头图、提交商户信息
 */
public class AddMerchantModel extends BaseModel implements AddMerchantContract.IAddMerchantModel {

    @Override
    public Observable<HttpResult> upNewShopInfo(BizContent biz) {
        // Goes straight through mService.simpleRequest with a RequestParam built from ADD_MERCHANT
        // and the converted biz, rather than through the request helper.
        return mService.simpleRequest(new RequestParam(UrlConstant.ADD_MERCHANT, convertBizContent(biz)));
    }

    @Override
    public Observable<HttpResult> uploadNewIma(String filePath) {
        // null is passed as upload's second argument, as MarketModel.uploadNewIma also does.
        return upload(filePath, null);
    }
}
