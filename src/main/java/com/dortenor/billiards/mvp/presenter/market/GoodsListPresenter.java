/*
 * Loads goods lists for the market screens and runs the seller's up, down and delete actions.
 * Paged lists go through list, which decodes a ListData page and sends it to showUserMarketList
 * for one user's goods or to showGoodsList otherwise, with pageOrEmpty covering the empty case.
 * getMyGoodsList instead decodes a whole JSON array in one answer. No state is kept besides the
 * fixed page size.
 */
package com.dortenor.billiards.mvp.presenter.market;

import android.text.TextUtils;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.market.GoodsListContract;
import com.dortenor.billiards.mvp.model.MarketModel;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.utils.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.Observable;

/**
 * 二手商品列表：市场、我的、下架的、某一用户的，以及上架、下架和删除
 */
public class GoodsListPresenter extends BasePresenter<GoodsListContract.IGoodsListView, GoodsListContract.IGoodsListModel> {

    /**
     * Sent only with the market search; the other lists leave the page size to the model.
     */
    private static final int PAGE_SIZE = 10;

    public GoodsListPresenter(GoodsListContract.IGoodsListView view) {
        super(view, new MarketModel());
    }

    /**
     * Sort 2/1 distance near/far, 4/3 price low/high; -1 leaves a condition out. The release time
     * has no place in the request.
     */
    public void getGoodsList(String keyword, double latitude, double longitude, int sortCondition, int typeCondition,
                             int quickCondition, double lowPrice, double highPrice, int releaseTimeCondition,
                             int otherCondition, int page) {
        // Arguments are reordered for the model: longitude comes before latitude, and
        // quickCondition comes first among the conditions.
        list(mModel.getGoodsList(keyword, longitude, latitude, quickCondition, sortCondition, typeCondition,
                lowPrice, highPrice, otherCondition, page, PAGE_SIZE), false);
    }

    public void getDeletedGoodsList(int page) {
        list(mModel.getDeletedGoodsList(page), false);
    }

    public void getUserMarketList(int userId, int page) {
        list(mModel.userMarketList(userId, page), true);
    }

    /**
     * All of my goods at once, in any state.
     */
    public void getMyGoodsList() {
        request(mModel.getMyGoodsList(), data -> {
            // An empty body is not handed to Gson and becomes a null list for the check below.
            List<GoodsPojo> list = TextUtils.isEmpty(data) ? null
                    : new Gson().fromJson(data, new TypeToken<List<GoodsPojo>>() {
            }.getType());
            // A null list and an empty array both end in showEmpty, so showGoodsList only ever
            // receives items.
            if (CollectionUtils.isEmpty(list)) {
                getView().showEmpty();
                return;
            }
            getView().showGoodsList(list);
        });
    }

    public void secondDown(int goodsId) {
        request(mModel.secondDown(goodsId), data -> getView().downSuccess(data));
    }

    public void secondUp(int goodsId) {
        request(mModel.secondUp(goodsId), data -> getView().upSuccess(data));
    }

    public void deleteGoods(int goodsId) {
        request(mModel.deleteGoods(goodsId), data -> getView().deleteSuccess(data));
    }

    /**
     * A page of goods goes to showUserMarketList or showGoodsList; an empty page to showEmpty.
     */
    private void list(Observable<HttpResult> request, boolean ofUser) {
        request(request, pageOrEmpty(new TypeToken<ListData<GoodsPojo>>() {
        }, listData -> {
            // ofUser only picks the callback, and the decoding is the same for both lists.
            if (ofUser) {
                getView().showUserMarketList(listData.getDataList());
            } else {
                getView().showGoodsList(listData.getDataList());
            }
        }));
    }
}
