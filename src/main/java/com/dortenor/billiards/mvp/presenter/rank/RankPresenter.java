/*
 * Loads ranking data for a view. Each public method asks RankModel for an observable, composes it
 * with RxUtils.transform bound to the view, and subscribes a RespObserver. The observer's onResult
 * parses the JSON body with Gson and hands the result to the view, and its onError passes the
 * message to showError. The three calls keep no state of their own beyond the view and model held
 * by BasePresenter, so they can be called in any order.
 */
package com.dortenor.billiards.mvp.presenter.rank;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.rank.RankContract;
import com.dortenor.billiards.mvp.model.RankModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.RankItem;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;

public class RankPresenter extends BasePresenter<RankContract.IRankView, RankContract.IRankModle> {
    public RankPresenter(RankContract.IRankView view) {
        super(view, new RankModel());
    }

    /**
     * Requests one page of the ranking filtered by mode, warZone and cityName. pageNo goes only to
     * the model; the callback does not tell pages apart, so an empty later page reaches showEmpty
     * just as an empty first page does.
     */
    public void getRankList(final int pageNo, int mode, String warZone, String cityName) {
        mModel.getRankList(pageNo, mode, warZone, cityName).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        // An empty body returns silently, so the view gets neither showEmpty nor a
                        // list.
                        if (TextUtils.isEmpty(body)) {
                            return;
                        }
                        // The anonymous TypeToken subclass keeps the generic argument RankItem,
                        // which ListData.class alone would lose to erasure, so getDataList holds
                        // RankItem objects rather than Gson's default maps.
                        Type type = new TypeToken<ListData<RankItem>>() {
                        }.getType();
                        ListData<RankItem> rankItems = new Gson().fromJson(body, type);
                        // A null parse, a null data list and an empty one all end in showEmpty;
                        // for example, a body whose data list is [] lands here.
                        if (rankItems == null || rankItems.getDataList() == null || rankItems.getDataList().isEmpty()) {
                            getView().showEmpty();
                        } else {
                            getView().shoRankList(rankItems.getDataList());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * Fetches the caller's own rank entry for mode and warZone and passes it to showMyRankInfo.
     */
    public void getMyRankInfo(int mode, String warZone) {
        mModel.getMyRankInfo(mode, warZone).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        if (TextUtils.isEmpty(body)) {
                            return;
                        }
                        // Parsed as one bare RankItem, not wrapped in ListData as the list call
                        // is.
                        RankItem item = new Gson().fromJson(body, RankItem.class);
                        getView().showMyRankInfo(item);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }

    /**
     * Sends the new area. On success the view gets back the same area string that was sent,
     * because the body is never read.
     */
    public void upMineInfoLocation(final String area) {
        mModel.upMineInfoLocation(area).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {

                        getView().upAreaSuccess(area);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The error path hides loading and dismisses the progress dialog, though
                        // this method opens neither; the success path closes neither.
                        getView().hideLoading();
                        getView().showError(msg);
                        getView().dismissProgressDialog();
                    }
                });
    }
}
