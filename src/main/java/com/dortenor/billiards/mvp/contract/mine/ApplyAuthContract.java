/*
 * Pairs a model whose four calls each take no arguments and return an RxJava Observable of
 * HttpResult with a view interface that adds nothing to IBaseView.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

public interface ApplyAuthContract {

    interface IApplyAuthModel extends IBaseModel {

        Observable<HttpResult> applyPerAuth();

        Observable<HttpResult> getWhetherIDcardAuth();

        Observable<HttpResult> getWhetherAuth();

        Observable<HttpResult> applyIDcardAuth();
    }


    interface IApplyAuthView extends IBaseView {

    }

}
