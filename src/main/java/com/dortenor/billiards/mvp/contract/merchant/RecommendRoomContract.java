/*
 * Mirrors the recommended-match contract for billiards rooms. It offers a search on keyword,
 * longitude, latitude, distance, type and page, plus a followed list by page alone, and the view
 * takes List<BilliardsRoomPojo>.
 */
package com.dortenor.billiards.mvp.contract.merchant;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;

import io.reactivex.Observable;

import java.util.List;

public interface RecommendRoomContract {

    interface IRecommendRoomModel extends IBaseModel {
        //获取商家列表
        Observable<HttpResult> getRecommendRoomList(String keyword,double longitude,double latitude,
                                                              int distance,int type,int page);

        //获取我的关注列表
        Observable<HttpResult> getCollectRoomList(int page);
    }

    interface IRecommendRoomView extends IBaseView {
        void showRecommendRoomList(List<BilliardsRoomPojo> list);
    }
}
