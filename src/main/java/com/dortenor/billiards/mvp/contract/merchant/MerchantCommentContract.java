/*
 * Submits one review for an order id with text, a list of image strings and five separate int
 * scores for shop, room, digit, tutor and price. The view's only callback carries no data.
 */
package com.dortenor.billiards.mvp.contract.merchant;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

public interface MerchantCommentContract {

    interface IMerchantCommentModel extends IBaseModel {

        Observable<HttpResult> comment(String orderId,String content,List<String> images,int shopScore,
                              int roomScore,int digitScore,int tutorScore,int priceScore);
    }

    interface IMerchantCommentView extends IBaseView {

        void showCommentSuccess();
    }
}
