package com.dortenor.billiards.mvp.contract.table;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

public interface PointContract {
    interface IPointView extends IBaseView {
        void sendPointSucess();
    }

    /**
     * These calls take mergeId as long, while MergeTableContract takes it as int. Ids above
     * Integer.MAX_VALUE fit only here.
     */
    interface IPointModel extends IBaseModel {
        Observable<HttpResult> sendPoint(long tableId, int pointType, int count);

        Observable<HttpResult> confirm(long mergeId);

        Observable<HttpResult> defeat(long mergeId, int count);

        Observable<HttpResult> cancelSendPoint(long mergeId);
    }
}
