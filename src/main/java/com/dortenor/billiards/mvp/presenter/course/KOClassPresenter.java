/*
 * Loads the list of class entries for one int type through CourseModel and gives it to the view.
 * The body is read as a JSON array into List<KOClassPojo>. A blank body or a list with no elements
 * shows the empty state instead. The loading state is shown before the request and hidden in both
 * the result and the error callback.
 */
package com.dortenor.billiards.mvp.presenter.course;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.course.KOTypeContract;
import com.dortenor.billiards.mvp.model.CourseModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.KOClassPojo;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class KOClassPresenter extends BasePresenter<KOTypeContract.IKOTypeView, KOTypeContract.IKOTypeModel> {

    public KOClassPresenter(KOTypeContract.IKOTypeView view) {
        super(view, new CourseModel());
    }


    /**
     * The whole list for the given type comes from one request with no page argument, and type is
     * passed to getKOClassList unchanged.
     */
    public void getCrippleTypeList(int type) {
        getView().showLoading();
        mModel.getKOClassList(type)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        // The loading state is hidden first, so it is gone before the empty state
                        // or the list appears.
                        getView().hideLoading();
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;

                        }
                        // The anonymous TypeToken subclass keeps the List element type at runtime.
                        // Without it Gson would fill the list with generic maps instead of
                        // KOClassPojo objects.
                        Type listType = new TypeToken<List<KOClassPojo>>() {
                        }.getType();
                        List<KOClassPojo> list = new Gson().fromJson(data, listType);
                        // A body of [] parses to an empty list, so it also ends in showEmpty, as a
                        // blank body does.
                        if (CollectionUtils.isEmpty(list)) {
                            getView().showEmpty();
                        } else {
                            getView().showKOClassList(list);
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
