/*
 * Fetches billiards rooms filtered by one int type, with no page or position argument, as an
 * HttpResult stream; the view receives them typed as List<BilliardsRoomPojo>.
 */
package com.dortenor.billiards.mvp.contract.merchant;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;

import io.reactivex.Observable;

import java.util.List;

public interface BilliardsRoomListContract {

    interface IBilliardsRoomListModel extends IBaseModel {
        //获取商家列表
        Observable<HttpResult> getBilliardsRoomList(int type);
    }

    interface IBilliardsRoomListView extends IBaseView {
        void showBilliardsRoomList(List<BilliardsRoomPojo> list);
    }
}
