/*
 * Presenter for VIP and points screens: each public method asks the model for an observable,
 * composes it with RxUtils.transform bound to the current view, and subscribes a RespObserver. In
 * onResult the response string is parsed with Gson into a single object or a ListData page and
 * passed to a matching view callback. In onError the message usually goes to showError. The view
 * and mModel come from BasePresenter and are shared by every request.
 */
package com.dortenor.billiards.mvp.presenter.vip;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.VipContract;
import com.dortenor.billiards.mvp.model.VipModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ExchangeRecord;
import com.dortenor.billiards.pojo.GetRecord;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.PointConfig;
import com.dortenor.billiards.pojo.PointsGoods;
import com.dortenor.billiards.pojo.UserPoint;
import com.dortenor.billiards.pojo.VipInfo;
import com.dortenor.billiards.utils.RxUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.lang.reflect.Type;

public class VipPresenter extends BasePresenter<VipContract.IVipView, VipContract.IVipModel> {

    public VipPresenter(VipContract.IVipView view) {
        // The presenter builds its own VipModel, so callers supply only the view.
        super(view, new VipModel());
    }

    public void getUserVipLever(String billiardsId){
        mModel.pushUserVipLever(billiardsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String msg) {
                        // An empty body is reported as a null VipInfo, so the view always gets a
                        // getVipLevel callback. The other methods here return silently on an empty
                        // body instead.
                        if (TextUtils.isEmpty(msg)) {
                            getView().getVipLevel(null);
                            return;
                        }
                        Log.d("VipPresenter", "vip等级："+msg);
                        // Gson maps the JSON fields straight onto VipInfo; the code value passed
                        // to onResult is not checked.
                        VipInfo vipInfo  = new Gson().fromJson(msg,VipInfo.class);
                        getView().getVipLevel(vipInfo);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        getView().showError(msg);

                        Log.d("VipPresenter", "vip等级："+msg);
                    }
                });

    }

    public void getUserExchangeRecord(String billiardsId,int page){
        mModel.pushExchangeRecord(billiardsId, page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String msg) {
                        // With an empty body the view gets neither a list nor showEmpty, so any
                        // loading state it shows is left as it is.
                        if (TextUtils.isEmpty(msg)) {
                            return;
                        }
                        Log.d("VipPresenter", msg);
                        // The anonymous TypeToken subclass keeps the generic argument
                        // ExchangeRecord at runtime. With a bare ListData.class, Gson would not
                        // know the element type of the list.
                        Type type = new TypeToken<ListData<ExchangeRecord>>(){}.getType();
                        ListData<ExchangeRecord> exchangeRecordList = new Gson().fromJson(msg,type);

                        // A page whose dataList is missing (null) or has zero items goes to
                        // showEmpty rather than to the list callback. For example, a body whose
                        // list is an empty array ends here, and getExchangeRecordList is never
                        // called with an empty list.
                        if(exchangeRecordList.getDataList()==null||exchangeRecordList.getDataList().isEmpty()){
                            getView().showEmpty();
                            return;
                        }
                        getView().getExchangeRecordList(exchangeRecordList.getDataList());
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        getView().showError(msg);

                        Log.d("VipPresenter",msg);
                    }
                });
    }

    public void getUserPoints(String billiardsId){
        mModel.pushUserPoints(billiardsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            return;
                        }
                        // A non-empty body is parsed into UserPoint and handed to the view before
                        // it is logged.
                        UserPoint userPoint = new Gson().fromJson(msg,UserPoint.class);
                        getView().getUserPoint(userPoint);

                        Log.d("VipPresenter", "用户积分："+msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        getView().showError(msg);

                        Log.d("VipPresenter", "用户积分："+msg);
                    }
                });
    }

    public void userGetRecord(String billiardsId,int page){
        mModel.pushPointGetRecord(billiardsId, page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            return;
                        }
                        Log.d("VipPresenter", msg);
                        // Same TypeToken pattern as the exchange records, but with GetRecord as
                        // the element type.
                        Type type = new TypeToken<ListData<GetRecord>>(){}.getType();
                        ListData<GetRecord> getRecordList = new Gson().fromJson(msg,type);
                        // A null or zero-length record list is shown as the empty state, matching
                        // getUserExchangeRecord.
                        if(getRecordList.getDataList()==null || getRecordList.getDataList().isEmpty()){
                            getView().showEmpty();
                            return;
                        }
                        getView().getRecordList(getRecordList.getDataList());
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        getView().showError(msg);

                        Log.d("VipPresenter",msg);
                    }
                });

    }

    public void getPointGoodsList(String billiardsId, int page){
        mModel.pushPointGoods(billiardsId, page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            return;
                        }
                        Log.d("VipPresenter", "查询积分商品列表："+msg);
                        // The goods page is parsed with PointsGoods as the list element type, so
                        // the view receives typed items.
                        Type type = new TypeToken<ListData<PointsGoods>>(){}.getType();
                        ListData<PointsGoods> pointGoodList = new Gson().fromJson(msg,type);
                        // Both a missing list and an empty list lead to showEmpty, and
                        // getPointGoodsList then receives nothing.
                        if(pointGoodList.getDataList()==null || pointGoodList.getDataList().isEmpty()){
                            getView().showEmpty();
                            return;
                        }
                        getView().getPointGoodsList(pointGoodList.getDataList());
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        getView().showError(msg);

                        Log.d("VipPresenter", "查询积分商品列表："+msg);
                    }
                });
    }

    public void exchangeGoods(String billiardsId ,int pointGoodsId){
        mModel.pushExchangeGoods(billiardsId, pointGoodsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String msg) {
                        // Success is signalled whenever onResult runs, whatever code and msg hold.
                        // This method never passes false; failures reach the user only through the
                        // toast in onError.
                        getView().getPointsEchanggeSuccess(true);
                    }

                    // A toast, not showError: PointsMallActivity.showError only ends its list
                    // refresh and shows no text.
                    @Override
                    public void onError(int errorCode, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    public void pointsConfigRule(String billiardsId){
        mModel.pushPointsConfig(billiardsId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String msg) {
                        // An empty body ends the call with no view callback, so the rules stay as
                        // they were last shown.
                        if(TextUtils.isEmpty(msg))
                            return;
                        // PointConfig is parsed from the whole body and passed to the view
                        // unchanged.
                        PointConfig pointConfig = new Gson().fromJson(msg,PointConfig.class);
                        getView().getPointsConfigRule(pointConfig);

                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // Unlike the other error handlers, this one only forwards the message and
                        // logs nothing.
                        getView().showError(msg);

                    }
                });
    }
}
