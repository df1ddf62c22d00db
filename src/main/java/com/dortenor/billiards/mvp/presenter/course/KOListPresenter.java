/*
 * Loads one page of list entries for a crippleType through CourseModel and gives it to the view.
 * The body is read as a JSON array into List<KOListPojo>. A blank body or a page with no elements
 * shows the empty state. The loading state is shown before the request and hidden in both
 * callbacks.
 */
package com.dortenor.billiards.mvp.presenter.course;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.course.KOListContract;
import com.dortenor.billiards.mvp.model.CourseModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.KOListPojo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class KOListPresenter extends BasePresenter<KOListContract.IKOListView, KOListContract.IKOListModel> {

    public KOListPresenter(KOListContract.IKOListView view) {
        super(view, new CourseModel());
    }


    /**
     * crippleType and page go to getKOList unchanged, so each call fetches one page. A page that
     * comes back as [] shows the empty state rather than an empty list.
     */
    public void getKOList(int crippleType,int page) {
        getView().showLoading();
        mModel.getKOList(crippleType,page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        getView().hideLoading();
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;

                        }
                        // As with the class list, the TypeToken keeps the element type, so Gson
                        // builds KOListPojo objects rather than maps.
                        Type listType = new TypeToken<List<KOListPojo>>() {
                        }.getType();
                        List<KOListPojo> list = new Gson().fromJson(data, listType);
                        if (CollectionUtils.isEmpty(list)) {
                            getView().showEmpty();
                        } else {
                            getView().showKOList(list);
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
