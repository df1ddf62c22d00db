/*
 * Fetches one user's personal data by a long user id as an HttpResult stream, and the view
 * receives it already typed as PersonalData.
 */
package com.dortenor.billiards.mvp.contract.match;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.PersonalData;

import io.reactivex.Observable;

public interface BattleDataContract {

    interface IBattleDataModel extends IBaseModel {

        Observable<HttpResult> getPersonalData(long userId);
    }

    interface IBattleDataView extends IBaseView {

        void showPersonalData(PersonalData data);
    }
}
