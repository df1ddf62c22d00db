/*
 * Pairs a model that sends a new nickname or declaration with a view whose only callback beyond
 * IBaseView is a finish signal.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

public interface MyInfoContract {

    interface IMyInfoModel extends IBaseModel {

        Observable<HttpResult> upMineNikeName(String nickName);

        Observable<HttpResult> upMineDeclaration(String declaration);
    }

    interface IMyInfoView extends IBaseView {

        void shouldFinish();
    }
}
