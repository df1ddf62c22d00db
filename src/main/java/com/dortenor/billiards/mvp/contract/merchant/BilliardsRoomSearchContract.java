/*
 * Has the same shape as the room list contract: rooms are fetched by one int type with no keyword
 * argument and shown to the view as List<BilliardsRoomPojo>.
 */
package com.dortenor.billiards.mvp.contract.merchant;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;

import io.reactivex.Observable;

import java.util.List;

public interface BilliardsRoomSearchContract {

    interface IBilliardsRoomSearchModel extends IBaseModel {
        Observable<HttpResult> getBilliardsRoomList(int type);
    }

    interface IBilliardsRoomSearchView extends IBaseView {
        void showBilliardsRoomList(List<BilliardsRoomPojo> list);
    }

}
