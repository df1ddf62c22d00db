/*
 * Contract for the bet list screen: the model fetches appointments by an int type, reads myTable,
 * and pushes a battle by id. The view has separate callbacks for Appointment items and for
 * CustomNoticePojo.Battle items.
 */
package com.dortenor.billiards.mvp.contract.bet;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.Appointment;
import com.dortenor.billiards.pojo.CustomNoticePojo;

import io.reactivex.Observable;

import java.util.List;

public interface BetListContract {

    interface IBetListModel extends IBaseModel{
        Observable<HttpResult> getBetList(int type);
        Observable<HttpResult> myTable();
        /**
         * battleId is a long; the list query takes an int type.
         */
        Observable<HttpResult> pushBattle(long battleId);
    }

    interface IBetListView extends IBaseView{
          void showBetList(List<Appointment> appointmentBeanList);
          /**
           * Takes the same CustomNoticePojo.Battle list type as HomeContract's showTable.
           */
          void showFaceBetList(List<CustomNoticePojo.Battle> battleList);
    }



}
