package com.dortenor.billiards.mvp.contract.market;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.GoodsComment;
import com.dortenor.billiards.pojo.GoodsPojo;

import io.reactivex.Observable;

import java.util.List;

public interface GoodsDetailContract {

    interface IGoodsDetailModel extends IBaseModel {
        //商品详情
        Observable<HttpResult> getGoodsInfo(int goodsId);

        //留言列表
        Observable<HttpResult> getCommentList(int goodsId, int page);

        //留言
        Observable<HttpResult> comment(int goodsId, String content);

        //想要
        Observable<HttpResult> want(int goodsId);

        //点赞
        Observable<HttpResult> appreciate(int goodsId);

        //收藏
        Observable<HttpResult> collect(int goodsId);

        //取消收藏
        Observable<HttpResult> delCollect(int goodsId);

        /**
         * Whether the user collected and praised the goods; biz carries bizId and bizType 4.
         */
        Observable<HttpResult> isCollectPraise(BizContent biz);

        //下架
        Observable<HttpResult> secondDown(int goodsId);

        //上架
        Observable<HttpResult> secondUp(int goodsId);

        //删除
        Observable<HttpResult> deleteGoods(int goodsId);
    }

    interface IGoodsDetailView extends IBaseView {

        void showGoodsInfo(GoodsPojo data);

        /**
         * count is the total number of comments, not the size of this page.
         */
        void showCommentList(List<GoodsComment> data, int count);

        void showCommentSuccess(String msg);

        void showWantSuccess(String msg);

        /**
         * isCancel is true when the collect was taken back.
         */
        void showCollectSuccess(boolean isCancel);

        void showGoodSuccess(String msg);

        void showIsCollectPraise(GoodsPojo data);

        void showDeleteSuccess(String msg);

        void upSuccess(String msg);

        void downSuccess(String msg);
    }
}
