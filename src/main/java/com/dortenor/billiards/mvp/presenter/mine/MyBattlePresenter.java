/*
 * Loads one page of battles per call with an explicit loading indicator: showLoading comes before
 * the call, and hideLoading runs on both success and failure. The success body goes to a
 * pageOrEmpty handler built in place and run at once through call.
 */
package com.dortenor.billiards.mvp.presenter.mine;

import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MyBattleContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.MyBattleItem;

/**
 * 历史战绩: one page of my battles per call; an empty page shows the empty state.
 */
public class MyBattlePresenter extends BasePresenter<MyBattleContract.IMyBattleListView, MyBattleContract.IMyBattleListModel> {
    public MyBattlePresenter(MyBattleContract.IMyBattleListView view) {
        super(view, new MineModel());
    }

    public void getMyBattleList(int page) {
        getView().showLoading();
        request(mModel.getMyBattleList(page), dataStr -> {
            getView().hideLoading();
            // pageOrEmpty returns a handler, and call(dataStr) runs it right here after
            // hideLoading, so the loader is gone before the list or the empty state shows.
            pageOrEmpty(new TypeToken<ListData<MyBattleItem>>() {
            }, listData -> getView().showBattleList(listData.getDataList())).call(dataStr);
        }, msg -> {
            // Failure also hides the loader, so it does not stay up after an error.
            getView().hideLoading();
            getView().showError(msg);
        });
    }
}
