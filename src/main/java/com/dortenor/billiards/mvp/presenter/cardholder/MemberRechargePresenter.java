/*
 * Backs the member recharge screen. It loads the user's remaining count at a merchant and a shop's
 * recharge rules, sends recharge details, and creates a recharge order. Each method sends one
 * model request and subscribes a RespObserver whose onComplete dismisses the progress dialog. Only
 * getChargeOrderInfo opens that dialog itself, so the other methods close a dialog opened
 * elsewhere. Responses are parsed with Gson or JsonUtils into MemberChargeBean, ChargeRuleBean or
 * OrderPojo.
 */
package com.dortenor.billiards.mvp.presenter.cardholder;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.cardholder.MemberRechargeContract;
import com.dortenor.billiards.mvp.model.MemberRechargeModel;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.ChargeRuleBean;
import com.dortenor.billiards.pojo.MemberChargeBean;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.utils.JsonUtils;
import com.dortenor.billiards.utils.RxUtils;

public class MemberRechargePresenter extends BasePresenter<MemberRechargeContract.IMemberRechargeView, MemberRechargeContract.IMemberRechargeModel> {
    public MemberRechargePresenter(MemberRechargeContract.IMemberRechargeView iView) {
        super(iView, new MemberRechargeModel());
    }

    /**
     * Queries the count for merchantId. The parsed bean goes to showMyCount without a null check,
     * and the dialog is dismissed in onComplete.
     */
    public void getMyCardCount(int merchantId) {
        mModel.getMyCardCount(merchantId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        MemberChargeBean bean = new Gson().fromJson(data, MemberChargeBean.class);
                        getView().showMyCount(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete runs first, so RespObserver's own completion handling
                        // happens before the dialog is dismissed.
                        super.onComplete();
                        getView().dismissProgressDialog();
                    }
                });
    }

    public void getChargeRule(int shopId) {
        mModel.getChargeRule(shopId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        // Parsing goes through JsonUtils.json2Bean. If the result or its
                        // rechargeRuleList is null, the view gets shouldFinish(false) and no rules
                        // are shown.
                        ChargeRuleBean parse = JsonUtils.json2Bean(data, ChargeRuleBean.class);
                        if (parse == null || parse.rechargeRuleList == null) {
                            getView().shouldFinish(false);
                            return;
                        }

                        // Only the rule list is passed on, not the whole bean.
                        getView().showChargeRule(parse.rechargeRuleList);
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
     * Sends the given BizContent. Only errors reach the view, and the dialog is dismissed on
     * completion.
     */
    public void upChargeDetail(BizContent bizContent) {
        mModel.upChargeDetail(bizContent)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    // A successful upload needs no view update, so the body is ignored.
                    @Override
                    public void onResult(String desc, String data) {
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
     *  充次获取订单信息
     * @param rechargeRuleId
     * @param payChannel
     * @param shopId
     */
    public void getChargeOrderInfo(int rechargeRuleId, int payChannel, int shopId) {
        // The dialog opens here. onComplete closes it after a result, and onError closes it after
        // a failure.
        getView().showProgressDialog();
        // Arguments go to the model in the order rechargeRuleId, payChannel, shopId.
        mModel.getChargeOrderInfo(rechargeRuleId, payChannel, shopId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        // The parsed order goes to showOrderInfo with no empty check.
                        OrderPojo orderPojo = new Gson().fromJson(data, OrderPojo.class);
                        getView().showOrderInfo(orderPojo);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // onComplete does not run after a failed call, so the dialog closes here too.
                        getView().dismissProgressDialog();
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissProgressDialog();
                    }
                });
    }
}
