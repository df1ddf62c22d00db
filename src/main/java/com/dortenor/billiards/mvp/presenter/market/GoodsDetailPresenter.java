package com.dortenor.billiards.mvp.presenter.market;

import android.text.TextUtils;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.market.GoodsDetailContract;
import com.dortenor.billiards.mvp.model.MarketModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.GoodsComment;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;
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
        mModel.getGoodsInfo(goodsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        getView().showGoodsInfo(new Gson().fromJson(data, GoodsPojo.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void getCommentList(int goodsId, int page) {
        mModel.getCommentList(goodsId, page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        ListData<GoodsComment> listData = TextUtils.isEmpty(data) ? null
                                : new Gson().fromJson(data, new TypeToken<ListData<GoodsComment>>() {
                        }.getType());
                        if (listData == null || CollectionUtils.isEmpty(listData.getDataList())) {
                            getView().showEmpty();
                            return;
                        }
                        getView().showCommentList(listData.getDataList(), listData.getTotalCount());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void comment(int goodsId, String content) {
        mModel.comment(goodsId, content)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showCommentSuccess("留言成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void want(int goodsId) {
        mModel.want(goodsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showWantSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void appreciate(int goodsId) {
        mModel.appreciate(goodsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showGoodSuccess("点赞成功");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void collect(int goodsId) {
        mModel.collect(goodsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showCollectSuccess(false);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void delCollect(int goodsId) {
        mModel.delCollect(goodsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showCollectSuccess(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * The answer carries only the collect and praise flags of the goods.
     */
    public void isCollectPraise(BizContent biz) {
        mModel.isCollectPraise(biz)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        if (!TextUtils.isEmpty(data)) {
                            getView().showIsCollectPraise(new Gson().fromJson(data, GoodsPojo.class));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void secondDown(int goodsId) {
        mModel.secondDown(goodsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().downSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void secondUp(int goodsId) {
        mModel.secondUp(goodsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().upSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    public void deleteGoods(int goodsId) {
        mModel.deleteGoods(goodsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().showDeleteSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }
}
