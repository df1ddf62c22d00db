/*
 * Declares the model calls behind goods lists (keyword search with position, price and sort
 * filters, the deleted list, one user's list and the caller's own list) and the per-id up, down
 * and delete actions. Each model call returns a raw HttpResult stream, while the view side takes
 * typed List<GoodsPojo> pages or one String per status change.
 */
package com.dortenor.billiards.mvp.contract.market;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.GoodsPojo;

import io.reactivex.Observable;

import java.util.List;

public interface GoodsListContract {

    interface IGoodsListModel extends IBaseModel {

        //商品列表
        Observable<HttpResult> getGoodsList(String keyword,double longitude,double latitude,int
                distance,int sortType,int categoryId,double minPrice,double maxPrice,int type
                ,int page,int size);

        //删除的列表
        Observable<HttpResult> getDeletedGoodsList(int page);

        //下架
        Observable<HttpResult> secondDown(int goodsId);

        //上架
        Observable<HttpResult> secondUp(int goodsId);

        //删除
        Observable<HttpResult> deleteGoods(int goodsId);

        //某一用户二手市场列表
        Observable<HttpResult> userMarketList(int userId,int page);

        //获取我的二手列表
        Observable<HttpResult> getMyGoodsList();
    }

    /**
     * Both list callbacks take List<GoodsPojo>, and up, down and delete each have their own String
     * callback rather than a shared one.
     */
    interface IGoodsListView extends IBaseView {
        void showGoodsList(List<GoodsPojo> list);

        void upSuccess(String data);

        void downSuccess(String data);

        void deleteSuccess(String data);

        void showUserMarketList(List<GoodsPojo> list);
    }
}
