/*
 * Uploads goods photos one path per call and then submits the filled goods form. Each upload
 * answer is read as an UploadResult, and its url goes back to the view with the local path, so the
 * view can match answers that arrive in any order. The form submit closes the screen on success.
 */
package com.dortenor.billiards.mvp.presenter.market;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.market.PublishGoodsContract;
import com.dortenor.billiards.mvp.model.MarketModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.pojo.UploadResult;
import com.dortenor.billiards.utils.JsonUtils;

/**
 * 发布二手商品：先逐张上传图片，再提交商品
 */
public class PublishGoodsPresenter extends BasePresenter<PublishGoodsContract.IPublishGoodsView, PublishGoodsContract.IPublishGoodsModel> {

    public PublishGoodsPresenter(PublishGoodsContract.IPublishGoodsView view) {
        super(view, new MarketModel());
    }

    /**
     * The uploaded file's url reaches getImaUrl with the path it answers.
     */
    public void uploadNewIma(String path) {
        request(mModel.uploadNewIma(path), data -> {
            UploadResult result = JsonUtils.json2Bean(data, UploadResult.class);
            // A body that does not parse, or that parses without a url, shows an upload failure
            // instead of passing a null url on.
            if (result == null || result.getUrl() == null) {
                getView().showError("上传失败");
                return;
            }
            getView().getImaUrl(path, result.getUrl());
        });
    }

    public void uploadReleseGoods(BizContent biz) {
        // The form is sent exactly as the view built it, and nothing here checks it.
        request(mModel.uploadReleseGoods(biz), data -> getView().shouldFinish());
    }
}
