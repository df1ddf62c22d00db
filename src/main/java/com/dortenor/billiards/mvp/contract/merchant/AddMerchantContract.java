/*
 * Submits new shop info as a BizContent and uploads an image by local file path. The view gets a
 * boolean success flag and a String for its door-head image.
 */
package com.dortenor.billiards.mvp.contract.merchant;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

public interface AddMerchantContract {

    interface IAddMerchantModel extends IBaseModel {

        Observable<HttpResult> upNewShopInfo(BizContent biz);

        Observable<HttpResult> uploadNewIma(String filePath);
    }

    interface IAddMerchantView extends IBaseView {
        void isUpSuccess(boolean success);

        void getDoorHeadIma(String data);
    }
}
