/*
 * Loads the current user's or another user's profile through showMine and saves the birthday, sex
 * or location through update. Both helpers send through the inherited request. showMine reads a
 * non-empty answer as a MinePojo for showMineData, while update ignores the answer, so a save
 * gives the view no success callback.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.MinePojo;

import io.reactivex.Observable;

/**
 * Loads a user's profile (own or by id) into showMineData, and saves one profile field at a time.
 */
public class MinePresenter extends BasePresenter<MineContract.IMineView, MineContract.IMinewModel> {
    public MinePresenter(MineContract.IMineView view) {
        super(view, new MineModel());
    }

    /**
     * 当前用户的资料
     */
    public void getMineInfo() {
        showMine(mModel.getMineData());
    }

    /**
     * 指定用户的资料
     */
    public void getUserInfo(int userId) {
        showMine(mModel.getMineData(userId));
    }

    public void upMineInfoBir(String birthday) {
        update(mModel.upMineInfoBir(birthday));
    }

    public void upMineInfoSex(int sex) {
        update(mModel.upMineInfoSex(sex));
    }

    public void upMineInfoLocation(String location) {
        update(mModel.upMineInfoLocation(location));
    }

    private void showMine(Observable<HttpResult> request) {
        request(request, dataStr -> {
            // An empty answer leaves the screen as it is instead of showing an empty profile.
            if (TextUtils.isEmpty(dataStr))
                return;
            getView().showMineData(new Gson().fromJson(dataStr, MinePojo.class));
        });
    }

    private void update(Observable<HttpResult> request) {
        // The answer is discarded, so call getMineInfo again to show the saved field.
        request(request, dataStr -> {
        });
    }
}
