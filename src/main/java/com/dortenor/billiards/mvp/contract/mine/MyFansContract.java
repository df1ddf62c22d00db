/*
 * Pairs a model with two paged calls, one for fans and one for attention, with a view whose single
 * callback takes a list of BilliardsUsers.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.BilliardsUsers;

import io.reactivex.Observable;

import java.util.List;

public interface MyFansContract {

    interface IMyFansModel extends IBaseModel {

        Observable<HttpResult> getFansList(int page);

        Observable<HttpResult> getAttentionList(int page);
    }

    interface IMyFansView extends IBaseView {

        /**
         * Serves both model calls, so the callback itself does not say which of the two lists it
         * was given.
         */
        void showUserList(List<BilliardsUsers> fansList);
    }
}
