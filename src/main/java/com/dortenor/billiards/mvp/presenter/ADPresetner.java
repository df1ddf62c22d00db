/*
 * Fetches the ad list through ADModel and hands it to the view. getADList subscribes to the
 * model's observable after composing it with RxUtils.transform(getView()), parses the JSON result
 * string with Gson into a list of ADItem, and passes it to showADList.
 */
package com.dortenor.billiards.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.ADContract;
import com.dortenor.billiards.mvp.model.ADModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ADItem;
import com.dortenor.billiards.utils.RxUtils;

import java.lang.reflect.Type;
import java.util.List;

public class ADPresetner extends BasePresenter<ADContract.IADView, ADContract.IADModel> {
    public ADPresetner(ADContract.IADView iadView) {
        super(iadView, new ADModel());
    }

    public void getADList() {
        mModel.getADList().compose(RxUtils.transform(getView())).subscribe(new RespObserver() {
            @Override
            public void onResult(String resultCode, String resultData) {
                // An empty result string ends the callback before parsing, so showADList is called
                // only with parsed data.
                if (TextUtils.isEmpty(resultData)) {
                    return;
                }
                // The anonymous TypeToken subclass keeps the generic List<ADItem> type at runtime,
                // so Gson builds ADItem elements.
                Type bannerListTYpe = new TypeToken<List<ADItem>>() {
                }.getType();
                List<ADItem> adList = new Gson().fromJson(resultData, bannerListTYpe);
                getView().showADList(adList);
            }

            // Failures reach no view method here, so no error is shown for this request.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
