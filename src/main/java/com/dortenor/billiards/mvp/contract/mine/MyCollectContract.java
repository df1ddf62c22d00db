/*
 * Pairs a model call taking a page and a type with a view that receives MultiItemEntity items, the
 * adapter library's entry type for lists that mix several row layouts.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MyCollectContract {

    interface IMyCollectModel extends IBaseModel {

        Observable<HttpResult> getMyCollectList(int page, int type);
    }


    interface IMyCollectView extends IBaseView {

        void showCollectList(List<MultiItemEntity> data);
    }
}
