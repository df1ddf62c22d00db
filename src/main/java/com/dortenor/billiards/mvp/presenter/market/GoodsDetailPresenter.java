/*
 * Drives the goods detail screen: each public method starts one MarketModel call through the
 * inherited request and, on success, hands the answer or a fixed message to one view callback. The
 * detail and the comments go through the helpers itemOrEmpty and pageOrEmpty, and the flag check
 * reads the raw JSON itself. No field is kept, so calls may run in any order and may overlap.
 */
package com.dortenor.billiards.mvp.presenter.market;

import android.text.TextUtils;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.market.GoodsDetailContract;
import com.dortenor.billiards.mvp.model.MarketModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.pojo.GoodsComment;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.pojo.ListData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 商品详情：留言、想要、点赞、收藏，以及卖家的上架、下架和删除
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.IGoodsDetailView, GoodsDetailContract.IGoodsDetailModel> {

    public GoodsDetailPresenter(GoodsDetailContract.IGoodsDetailView view) {
        super(view, new MarketModel());
    }

    public void getGoodsInfo(int goodsId) {
        request(mModel.getGoodsInfo(goodsId), itemOrEmpty(GoodsPojo.class,
                (GoodsPojo goods) -> getView().showGoodsInfo(goods)));
    }

    public void getCommentList(int goodsId, int page) {
        // The anonymous TypeToken subclass keeps the generic ListData<GoodsComment> type at
        // runtime so Gson can build GoodsComment items.
        request(mModel.getCommentList(goodsId, page), pageOrEmpty(new TypeToken<ListData<GoodsComment>>() {
        }, listData -> getView().showCommentList(listData.getDataList(), listData.getTotalCount())));
    }

    public void comment(int goodsId, String content) {
        request(mModel.comment(goodsId, content), data -> getView().showCommentSuccess("留言成功"));
    }

    public void want(int goodsId) {
        request(mModel.want(goodsId), data -> getView().showWantSuccess(data));
    }

    public void appreciate(int goodsId) {
        request(mModel.appreciate(goodsId), data -> getView().showGoodSuccess("点赞成功"));
    }

    public void collect(int goodsId) {
        // collect passes false and delCollect passes true to the same callback, so the view must
        // read the flag with that mapping.
        request(mModel.collect(goodsId), data -> getView().showCollectSuccess(false));
    }

    public void delCollect(int goodsId) {
        request(mModel.delCollect(goodsId), data -> getView().showCollectSuccess(true));
    }

    /**
     * The answer carries only the collect and praise flags of the goods.
     */
    public void isCollectPraise(BizContent biz) {
        request(mModel.isCollectPraise(biz), data -> {
            // An empty answer shows nothing, so the view keeps its current flags; a non-empty
            // answer is read into a GoodsPojo of which only the flag fields are filled.
            if (!TextUtils.isEmpty(data)) {
                getView().showIsCollectPraise(new Gson().fromJson(data, GoodsPojo.class));
            }
        });
    }

    public void secondDown(int goodsId) {
        // The seller actions pass the raw answer string to the view without parsing it.
        request(mModel.secondDown(goodsId), data -> getView().downSuccess(data));
    }

    public void secondUp(int goodsId) {
        request(mModel.secondUp(goodsId), data -> getView().upSuccess(data));
    }

    public void deleteGoods(int goodsId) {
        request(mModel.deleteGoods(goodsId), data -> getView().showDeleteSuccess(data));
    }
}
