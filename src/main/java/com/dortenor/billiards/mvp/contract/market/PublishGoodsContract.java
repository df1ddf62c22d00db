/*
 * Publishes a goods listing from a BizContent and uploads images by local file path. The view has
 * a finish signal and a callback that pairs each local path with its remote URL.
 */
package com.dortenor.billiards.mvp.contract.market;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

public interface PublishGoodsContract {

    interface IPublishGoodsModel extends IBaseModel {

        //发布商品
        Observable<HttpResult> uploadReleseGoods(BizContent biz);

        //上传图片
        Observable<HttpResult> uploadNewIma(String filePath);
    }

    interface IPublishGoodsView extends IBaseView {

        void shouldFinish();

        /**
         * The remote URL of the uploaded file at path.
         */
        void getImaUrl(String path, String url);
    }
}
