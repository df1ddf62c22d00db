/*
 * Pairs a model call that checks the app version with a view told the APK URL and, by a boolean,
 * whether the update is forced.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

public interface UpdateContract {

    interface IUpdateModel extends IBaseModel {

        Observable<HttpResult> checkMyAppVersion();
    }

    interface IUpdateView extends IBaseView {

        void getNewApp(String apkUrl, boolean isForce);
    }

}
