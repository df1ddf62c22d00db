/*
 * Fetches a hall's paged card history through RechargeHisModel and sends the outcome to the view.
 * Both requests parse the body as a RechargeHisBean and make the same choice. A blank body, or a
 * bean whose dataList has no entries, shows the empty state. Otherwise the bean goes to the view
 * method for that request. Errors go to showError, and the loading state and progress dialog are
 * hidden only in onComplete; neither method calls showLoading itself.
 */
package com.dortenor.billiards.mvp.presenter.cardholder;

import com.google.gson.Gson;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.cardholder.RechargeHisContract;
import com.dortenor.billiards.mvp.model.RechargeHisModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.RechargeHisBean;
import com.dortenor.billiards.utils.CollectionUtils;
import com.dortenor.billiards.utils.RxUtils;

/**
 * Its view and model types come from RechargeHisContract, while mModel and getView are taken from
 * BasePresenter.
 */
public class RechargeHisPresenter extends BasePresenter<RechargeHisContract.IRechargeHisView,RechargeHisContract.IRechargeHisModel> {

    /**
     * The presenter creates its own RechargeHisModel, so a caller supplies only the view.
     */
    public RechargeHisPresenter(RechargeHisContract.IRechargeHisView view) {
        super(view, new RechargeHisModel());
    }

    /**
     * Loads one page of a hall's recharge history. An empty body and a body whose dataList has
     * no entries both end in showEmpty, so the view sees a single empty state.
     */
    public void getCardRechargeHis(String billiardsId,int page) {
        mModel.getCardRechargeHis(billiardsId,page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        if (android.text.TextUtils.isEmpty(data)){
                            getView().showEmpty();
                            return;
                        }
                        // Gson maps the whole body onto RechargeHisBean, and then only the
                        // dataList, not the bean, decides between the empty state and content.
                        RechargeHisBean bean  = new Gson().fromJson(data,RechargeHisBean.class);
                        if (CollectionUtils.isEmpty(bean.getDataList())){
                            getView().showEmpty();
                        } else {
                            getView().showCardRechargeHis(bean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }

                    // The loading state and the progress dialog are removed here, not in onResult,
                    // after super.onComplete has run.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoading();
                        getView().dismissProgressDialog();
                    }
                });
    }

    /**
     * Follows the same flow as getCardRechargeHis but uses the model's getCardRecord request. The
     * body is still parsed as RechargeHisBean, and a non-empty dataList goes to showCardRecord; a
     * blank body or an empty dataList ends in showEmpty.
     */
    public void getCardRecord(String billiardsId,int page){
        mModel.getCardRecord(billiardsId,page)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String code, String data) {
                        if (android.text.TextUtils.isEmpty(data)){
                            getView().showEmpty();
                            return;
                        }
                        RechargeHisBean bean  = new Gson().fromJson(data,RechargeHisBean.class);
                        if (CollectionUtils.isEmpty(bean.getDataList())){
                            getView().showEmpty();
                        } else {
                            getView().showCardRecord(bean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        // As in getCardRechargeHis, the view's loading and dialog teardown happens
                        // only on completion.
                        super.onComplete();
                        getView().hideLoading();
                        getView().dismissProgressDialog();
                    }
                });
    }
}
