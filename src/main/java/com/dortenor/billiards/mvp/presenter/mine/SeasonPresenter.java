/*
 * Requests the list of seasons from the MineModel and hands the decoded SeasonPojo list to the
 * view through showSeaconCollect. Errors go to showError with the server's message.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.SeasonCollectContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.SeasonPojo;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class SeasonPresenter extends BasePresenter<SeasonCollectContract.ISeasonCollectView, SeasonCollectContract.ISeasonCollectModel> {
    public SeasonPresenter(SeasonCollectContract.ISeasonCollectView view) {
        super(view, new MineModel());
    }

    public void getSeasonList() {
        // No loading indicator is shown or hidden for this request.
        mModel.getSeasonList()
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String dataStr) {
                        // A null or empty data string ends the callback quietly, so the view
                        // receives no call at all rather than an empty list.
                        if (TextUtils.isEmpty(dataStr))
                            return;


                        // The anonymous TypeToken subclass captures List<SeasonPojo> so that Gson
                        // builds SeasonPojo elements.
                        Type type = new TypeToken<List<SeasonPojo>>() {
                        }.getType();

                        List<SeasonPojo> seasonPojos = new Gson().fromJson(dataStr, type);

                        getView().showSeaconCollect(seasonPojos);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }
                });
    }
}
