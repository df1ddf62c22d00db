/*
 * Serves the member card detail screen for one merchant. It loads the card detail and the
 * merchant's self-service info, checks whether the user already has a member number, and registers
 * a membership card. Requests go through a MyCardHolderModel given to BasePresenter and report to
 * the view from RespObserver callbacks. The methods mix two indicators: the loading view and the
 * progress dialog. Each callback hides the ones it touches.
 */
package com.dortenor.billiards.mvp.presenter.cardholder;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.cardholder.MyCardDetailContract;
import com.dortenor.billiards.mvp.model.MyCardHolderModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ChargeRuleBean;
import com.dortenor.billiards.pojo.MyCardDetailBean;
import com.dortenor.billiards.utils.JsonUtils;
import com.dortenor.billiards.utils.RxUtils;

public class MyCardDetailPresenter extends BasePresenter<MyCardDetailContract.IMyCardDetailView, MyCardDetailContract.IMyCardDetailModel> {
    public MyCardDetailPresenter(MyCardDetailContract.IMyCardDetailView iView) {
        super(iView, new MyCardHolderModel());
    }

    /**
     * 球馆会员卡详情
     *
     * @param merchantId
     */
    public void getMyCardDetail(int merchantId) {
        // The loader shown here is hidden in onResult or onError. onComplete also dismisses the
        // progress dialog.
        getView().showLoading();
        mModel.getMyCardDetail(merchantId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        getView().hideLoading();
                        // Parsed with Gson and passed on with no empty check.
                        MyCardDetailBean bean = new Gson().fromJson(data, MyCardDetailBean.class);
                        getView().showCardDetail(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissProgressDialog();
                    }
                });
    }

    /**
     * 获取商家自助服务
     *
     * @param merchantId
     */
    public void getShopService(int merchantId) {
        mModel.getShopService(merchantId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        // Of the parsed ChargeRuleBean, only the cardDetail part is passed to the
                        // view.
                        ChargeRuleBean parse = JsonUtils.json2Bean(data, ChargeRuleBean.class);
                        getView().showShopService(parse.cardDetail);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissProgressDialog();
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getMemberInfo(int merchantId) {
        mModel.getMemberInfo(merchantId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        // The user counts as a member when the parsed BizContent has a memberNo. A
                        // null object, or a body such as {} with no memberNo, gives
                        // isGotoCharge(false).
                        BizContent bizContent = new Gson().fromJson(data, BizContent.class);
                        if (bizContent != null && bizContent.memberNo != null) {
                            getView().isGotoCharge(true);
                        }else {
                            getView().isGotoCharge(false);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete clears both the loader and the progress dialog, whichever one
                        // the view has open.
                        super.onComplete();
                        getView().hideLoading();
                        getView().dismissProgressDialog();
                    }
                });
    }

    /**
     * 注册会员卡
     *
     * @param merchantId
     */
    public void regisVip(int merchantId){
        // The dialog opens here and both callbacks close it. Success calls the view's no-argument
        // regisVip.
        getView().showProgressDialog();
        mModel.regisVip(merchantId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        getView().dismissProgressDialog();
                        getView().regisVip();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }
                });
    }
}
