/*
 * Requests an amount for an int room id between start and end times passed as Strings, and a
 * package list for a String shop id. The view receives a GoodsAmount and a List<TaoCan>.
 */
package com.dortenor.billiards.mvp.contract.merchant;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.GoodsAmount;
import com.dortenor.billiards.pojo.TaoCan;

import io.reactivex.Observable;

import java.util.List;

public interface OrderConfirmContract {

    interface IOrderConfirmModel extends IBaseModel {

        Observable<HttpResult> getAmount(int roomId,String startTime,String endTime);

        Observable<HttpResult> getPackages(String shopId);
    }

    interface IOrderConfirmView extends IBaseView {

        void showAmount(GoodsAmount amount);

        void showPackages(List<TaoCan> list);
    }
}
