package com.dortenor.billiards.mvp.presenter.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.mine.MyBattleContract;
import com.dortenor.billiards.mvp.model.MineModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.MyBattleItem;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

/**
 * 历史战绩: one page of my battles per call; an empty page shows the empty state.
 */
public class MyBattlePresenter extends BasePresenter<MyBattleContract.IMyBattleListView, MyBattleContract.IMyBattleListModel> {
    public MyBattlePresenter(MyBattleContract.IMyBattleListView view) {
        super(view, new MineModel());
    }

    public void getMyBattleList(int page) {
        getView().showLoading();
        mModel.getMyBattleList(page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String dataStr) {
                        getView().hideLoading();
                        ListData<MyBattleItem> listData = TextUtils.isEmpty(dataStr) ? null
                                : new Gson().<ListData<MyBattleItem>>fromJson(dataStr, new TypeToken<ListData<MyBattleItem>>() {
                        }.getType());
                        if (listData == null || CollectionUtils.isEmpty(listData.getDataList())) {
                            getView().showEmpty();
                        } else {
                            getView().showBattleList(listData.getDataList());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                });
    }
}
