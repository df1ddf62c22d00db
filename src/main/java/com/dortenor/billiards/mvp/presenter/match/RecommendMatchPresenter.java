/*
 * Loads match lists from MatchModel for recommendation and favourites screens, and shows both
 * through the same view method, showRecommendMatchList. Each request shows a loading indicator and
 * goes through RxUtils.transform with the view. Both onResult and onError hide the indicator
 * first. A blank payload or an empty decoded list shows the empty state, and errors pass the
 * server message to showError. The two endpoints return differently shaped JSON, so each method
 * decodes its own.
 */
package com.dortenor.billiards.mvp.presenter.match;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.match.RecommendMatchContract;
import com.dortenor.billiards.mvp.model.MatchModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.MatchItem;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐赛事-Presenter
 */
public class RecommendMatchPresenter extends BasePresenter<RecommendMatchContract.IRecommendMatchView, RecommendMatchContract.IRecommendMatchModel> {

    public RecommendMatchPresenter(RecommendMatchContract.IRecommendMatchView iRecommendMatchView) {
        super(iRecommendMatchView, new MatchModel());
    }

    /**
     * 不同城市赛事列表
     *
     * @param areaCode
     * @param latitude
     * @param longitude
     * @param page
     * @param pageSize
     * @param matchType
     */
    public void getRecommendMatchList(String areaCode, double latitude, double longitude, int page, int pageSize, int matchType) {
        // The area code, coordinates, paging values and match type are passed to the model
        // unchanged, with no checks here.
        getView().showLoading();
        mModel.getRecommendMatchList(areaCode, latitude, longitude, page, pageSize, matchType)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().hideLoading();
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        Type type = new TypeToken<ListData<MatchItem>>() {
                        }.getType();
                        // The payload is a paged ListData wrapper. Only its dataList is shown, and
                        // an empty or null list leads to showEmpty.
                        ListData<MatchItem> dataListData = new Gson().fromJson(data, type);
                        if (CollectionUtils.isEmpty(dataListData.getDataList())) {
                            getView().showEmpty();
                        } else {
                            getView().showRecommendMatchList(dataListData.getDataList());
                        }
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {
                        getView().hideLoading();
                        getView().showError(errmsg);
                    }
                });
    }

    /**
     * 赛事收藏列表
     */
    public void getCollectMatchList(int page) {
        getView().showLoading();
        mModel.getCollectMatchList(page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().hideLoading();
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        // This endpoint returns a JSON array of strings, each holding a separately
                        // encoded MatchItem. For example, ["{...}","{...}"] first decodes to two
                        // strings, and the loop then parses each one into its own MatchItem.
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> dataListData = new Gson().fromJson(data, type);
                        List<MatchItem> list = new ArrayList<>();
                        for (String bean : dataListData) {
                            // A new TypeToken and Gson are created for each element. MatchItem is
                            // not generic, so the token resolves to the plain MatchItem type.
                            Type stringType = new TypeToken<MatchItem>() {
                            }.getType();
                            MatchItem matchItem = new Gson().fromJson(bean, stringType);
                            list.add(matchItem);
                        }
                        // The check runs on the decoded list, so an array with no elements ends in
                        // showEmpty, the same as a blank payload.
                        if (CollectionUtils.isEmpty(list)) {
                            getView().showEmpty();
                        } else {
                            getView().showRecommendMatchList(list);
                        }
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {
                        getView().hideLoading();
                        getView().showError(errmsg);
                    }
                });
    }
}
