/*
 * Fetches billiards coaches by an int page alone as an HttpResult stream, and the view receives
 * each result typed as List<BilliardsCoachPojo>.
 */
package com.dortenor.billiards.mvp.contract.merchant;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.BilliardsCoachPojo;

import io.reactivex.Observable;

import java.util.List;

public interface BilliardsCoachListContract {

    interface IBilliardsCoachListModel extends IBaseModel {
        Observable<HttpResult> getBilliardsCoachList(int page);
    }

    interface IBilliardsCoachListView extends IBaseView {
        void showBilliardsCoachList(List<BilliardsCoachPojo> list);
    }
}
