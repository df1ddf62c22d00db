/*
 * Pairs a model call that takes a page number and returns an RxJava Observable of HttpResult with
 * a view that is handed a list of MyBattleItem entries.
 */
package com.dortenor.billiards.mvp.contract.mine;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.MyBattleItem;

import io.reactivex.Observable;

import java.util.List;

public interface MyBattleContract {

    interface IMyBattleListModel extends IBaseModel {

        Observable<HttpResult> getMyBattleList(int page);
    }


    interface IMyBattleListView extends IBaseView {

        void showBattleList(List<MyBattleItem> data);
    }
}
