package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.match.BattleDataContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.pojo.PersonalData;

/**
 * Loads one battle's data analysis (both players and the user's radar values) into showPersonalData.
 */
public class BattlePresenter extends BasePresenter<BattleDataContract.IBattleDataView, BattleDataContract.IBattleDataModel> {
    public BattlePresenter(BattleDataContract.IBattleDataView view) {
        super(view, new MineModel());
    }

    /**
     * The server reads the user from the login, so only the battle id is sent.
     */
    public void getPersonalData(long userId, long battleId) {
        request(mModel.getPersonalData(battleId), dataStr -> {
            if (TextUtils.isEmpty(dataStr))
                return;
            getView().showPersonalData(new Gson().fromJson(dataStr, PersonalData.class));
        });
    }
}
