/*
 * Declares the ball-room MVP pair: the model requests the rooms for one billiards id as an
 * Observable of HttpResult, and the view displays the resulting BallRoomBean list.
 */
package com.dortenor.billiards.mvp.contract.table;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.BallRoomBean;

import io.reactivex.Observable;

import java.util.List;

public interface BallRoomContract {
    interface IBallRoomView extends IBaseView{
        void showRoomList(List<BallRoomBean> ballRoomBeans);
    }
    interface IBallRoomModel extends IBaseModel{
        Observable<HttpResult> getBallRoomList(int billiardsId);
    }
}
