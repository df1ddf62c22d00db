package com.dortenor.billiards.mvp.contract.match;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.ContestantBean;

import io.reactivex.Observable;

import java.util.List;

public interface EnrolmentPlayerContract {

    interface  IEnrolModel extends IBaseModel {

        /**
         * The lookup key is a match id string, and the view takes a list of ContestantBean.
         */
        Observable<HttpResult> getElsePlayer(String matchId);
    }

    interface IEnrolView extends IBaseView {

        void showPlayer(List<ContestantBean> beans);
    }
}
