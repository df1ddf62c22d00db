package com.dortenor.billiards.mvp.contract.course;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.KOClassPojo;

import io.reactivex.Observable;

import java.util.List;

public interface KOTypeContract {

    interface IKOTypeModel extends IBaseModel {
        /**
         * Looks up KOClassPojo entries by a single int type; the view receives them as one list.
         */
        Observable<HttpResult> getKOClassList(int type);
    }

    interface IKOTypeView extends IBaseView {

        void showKOClassList(List<KOClassPojo> list);
    }
}
