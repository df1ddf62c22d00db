/*
 * Submits a comment for the given bilId. comment forwards the text, the image list and five
 * separate integer scores to the shared MerchantModel, then reports success or the server's error
 * message to the view.
 */
package com.dortenor.billiards.mvp.presenter.merchant;

import android.text.TextUtils;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.merchant.MerchantCommentContract;
import com.dortenor.billiards.mvp.model.MerchantModel;
import com.dortenor.billiards.net.RespObserver;
import com.dortenor.billiards.utils.RxUtils;

import java.util.List;

public class MerchantCommentPresenter extends BasePresenter<MerchantCommentContract.IMerchantCommentView
        , MerchantCommentContract.IMerchantCommentModel> {


    public MerchantCommentPresenter(MerchantCommentContract.IMerchantCommentView view) {
        super(view, new MerchantModel());
    }

    public void comment(String bilId, String content
            , List<String> images, int score1, int score2
            , int score3, int score4, int score5) {
        getView().showLoading();
        // Arguments pass through in the same order. The five scores are positional ints, so
        // swapping two of them at a call site still compiles.
        mModel.comment(bilId, content, images, score1, score2, score3, score4, score5)
                .compose(RxUtils.transform(getView()))
                .subscribe(new RespObserver() {
                    @Override
                    public void onResult(String msg, String data) {
                        // An empty data string goes to showEmpty and returns here, so hideLoading
                        // and showCommentSuccess are reached only for a non-empty body.
                        if (TextUtils.isEmpty(data)) {
                            getView().showEmpty();
                            return;
                        }
                        getView().hideLoading();
                        getView().showCommentSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        getView().hideLoading();
                        getView().showError(msg);
                    }
                });
    }
}
