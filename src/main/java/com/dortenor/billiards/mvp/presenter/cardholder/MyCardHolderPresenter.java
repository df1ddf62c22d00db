/*
 * Loads the card holder's list of member cards and a merchant's team info for the view. getAllCard
 * parses a JSON array into MyCardHolder objects. getMerchantTeam pulls the nested tinfo object out
 * with org.json and converts only that part with Gson. Errors from getAllCard go to a toast, while
 * getMerchantTeam reports them to the view and hides its loader.
 */
package com.dortenor.billiards.mvp.presenter.cardholder;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.cardholder.MyCardHolderContract;
import com.dortenor.billiards.mvp.model.MyCardHolderModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.pojo.MyCardHolder;
import com.dortenor.billiards.pojo.Tinfo;
import com.dortenor.billiards.utils.RxUtils;
import com.dortenor.billiards.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCardHolderPresenter extends BasePresenter<MyCardHolderContract.IMyCardView, MyCardHolderContract.IMyCardModel> {
    public MyCardHolderPresenter(MyCardHolderContract.IMyCardView iView) {
        super(iView, new MyCardHolderModel());
    }

    /**
     * 获取会员卡列表
     */
    public void getAllCard() {
        mModel.getAllCard()
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        // The TypeToken keeps List<MyCardHolder>, so Gson builds MyCardHolder
                        // elements.
                        Type type = new TypeToken<List<MyCardHolder>>() {
                        }.getType();
                        // There is no empty check. Null or empty data makes Gson return null, and
                        // that null goes to showAllCard.
                        List<MyCardHolder> cardHolderList = new Gson().fromJson(data, type);
                        getView().showAllCard(cardHolderList);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Failures are shown as a toast, not through the view's showError.
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissProgressDialog();
                    }
                });
    }

    /**
     * 下线商家团队列表
     *
     * @param merchantId
     */
    public void getMerchantTeam(int merchantId) {
        // The loader is hidden at the top of both callbacks, before any early return.
        getView().showLoading();
        mModel.getMerchantTeam(merchantId)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String desc, String data) {
                        getView().hideLoading();
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // optJSONObject returns null when tinfo is missing or is not an
                            // object. The call then ends with the loader hidden and no team shown.
                            JSONObject tinfoObject = jsonObject.optJSONObject("tinfo");
                            if (tinfoObject == null) {
                                return;
                            }
                            // The sub-object is turned back into a string so that Gson parses only
                            // tinfo. For example, {"tinfo":{...},"x":1} yields a Tinfo built from
                            // the inner object alone.
                            Tinfo tinfo = new Gson().fromJson(tinfoObject.toString(), Tinfo.class);
                            getView().showMerchantTeam(tinfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showError(e.getMessage());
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
