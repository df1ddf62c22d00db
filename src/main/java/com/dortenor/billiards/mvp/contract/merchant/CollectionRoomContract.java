/*
 * Fetches the collected billiards rooms as an HttpResult stream and hands them to the view as
 * List<BilliardsRoomPojo>, the same element type the room list and search contracts use.
 */
package com.dortenor.billiards.mvp.contract.merchant;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;

import io.reactivex.Observable;

import java.util.List;

public interface CollectionRoomContract {

    interface ICollectionRoomModel extends IBaseModel {
        /**
         * The only argument is the page; each page comes as one list.
         */
        Observable<HttpResult> getCollectionRoomList(int page);
    }

    interface ICollectionRoomView extends IBaseView {
        void showCollectionRoomList(List<BilliardsRoomPojo> list);
    }
}
