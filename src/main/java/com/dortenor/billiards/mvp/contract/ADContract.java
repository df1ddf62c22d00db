/*
 * Pairs a model that fetches the ad list as a raw HttpResult stream with a view that receives the
 * parsed ADItem list for display.
 */
package com.dortenor.billiards.mvp.contract;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.ADItem;

import io.reactivex.Observable;

import java.util.List;

public interface ADContract {
    interface IADModel extends IBaseModel {
        Observable<HttpResult> getADList();
    }

    interface IADView extends IBaseView{
        void showADList(List<ADItem> ADItems);
    }

}
