/*
 * Declares the point-sending MVP pair, keyed by battle id. The model sends, confirms, concedes or
 * cancels points as Observables of HttpResult, and the view has a single success callback.
 */
package com.dortenor.billiards.mvp.contract.table;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

public interface PointContract {
    interface IPointView extends IBaseView {
        void sendPointSucess();
    }

    interface IPointModel extends IBaseModel {
        Observable<HttpResult> sendPoint(long battleId, int userId, int count);

        Observable<HttpResult> confirm(long battleId);

        Observable<HttpResult> defeat(long battleId, int count);

        Observable<HttpResult> cancelSendPoint(long battleId);
    }
}
