package com.dortenor.billiards.mvp.contract.course;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.KOListPojo;

import io.reactivex.Observable;

import java.util.List;

public interface KOListContract {

    interface IKOListModel extends IBaseModel {
        /**
         * Filtered by crippleType and paged by page; the view receives the whole page as one
         * List<KOListPojo>.
         */
        Observable<HttpResult> getKOList(int crippleType, int page);
    }

    interface IKOListView extends IBaseView {
        void showKOList(List<KOListPojo> list);
    }
}
