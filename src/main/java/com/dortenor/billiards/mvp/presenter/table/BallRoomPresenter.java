/*
 * Loads the billiard rooms for a page type through TableModel and shows a list, an empty state or
 * an error. Loading is shown only when the caller asks for it, but both reply paths call
 * hideLoading.
 */
package com.dortenor.billiards.mvp.presenter.table;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.table.BallRoomContract;
import com.dortenor.billiards.mvp.model.TableModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.BallRoomBean;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class BallRoomPresenter extends BasePresenter<BallRoomContract.IBallRoomView, BallRoomContract.IBallRoomModel> {
    public BallRoomPresenter(BallRoomContract.IBallRoomView view) {
        super(view, new TableModel());
    }

    /**
     * needShowLoading only gates showLoading; hideLoading runs on every reply regardless.
     */
    public void getBallRoomList(int pageType, boolean needShowLoading) {
        if (needShowLoading) {
            getView().showLoading();
        }
        mModel.getBallRoomList(pageType).compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String body) {
                        // Loading is hidden first so it ends before any of the three outcomes
                        // below.
                        getView().hideLoading();
                        if (TextUtils.isEmpty(body)) {
                            getView().showEmpty();
                            return;
                        }
                        // The body is a bare JSON array, not a ListData wrapper, so the TypeToken
                        // names List<BallRoomBean> directly.
                        Type type = new TypeToken<List<BallRoomBean>>() {
                        }.getType();
                        List<BallRoomBean> list = new Gson().fromJson(body, type);
                        // A body of [] reaches showEmpty here, just as an empty body does above.
                        if (CollectionUtils.isEmpty(list)) {
                            getView().showEmpty();
                        } else {
                            getView().showRoomList(list);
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
