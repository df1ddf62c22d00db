/*
 * Sends the four battle score actions: the winner's report, the loser's own report, the loser's
 * confirmation and the loser's rejection. Each is a single request routed through submit, so all
 * four share one success reaction, sendPointSucess on the view, and ignore the payload.
 */
package com.dortenor.billiards.mvp.presenter.table;

import com.dortenor.billiards.base.BasePresenter;
import com.dortenor.billiards.mvp.contract.table.PointContract;
import com.dortenor.billiards.mvp.model.PointModel;
import com.dortenor.billiards.net.HttpResult;

import io.reactivex.Observable;

/**
 * 对战比分。结果由对方的操作以通知送达，这里只回报提交成功。
 */
public class PointPresenter extends BasePresenter<PointContract.IPointView, PointContract.IPointModel> {

    public PointPresenter(PointContract.IPointView view) {
        super(view, new PointModel());
    }

    /**
     * 胜方提交对手 userId 的比分
     */
    public void sendPoint(long battleId, int userId, int score) {
        submit(mModel.sendPoint(battleId, userId, score));
    }

    /**
     * 败方提交自己的比分
     */
    public void defeat(long battleId, int score) {
        submit(mModel.defeat(battleId, score));
    }

    /**
     * 败方确认对手报的比分
     */
    public void confirmPoint(long battleId) {
        submit(mModel.confirm(battleId));
    }

    /**
     * 败方驳回对手报的比分
     */
    public void cancelSendPoint(long battleId) {
        submit(mModel.cancelSendPoint(battleId));
    }

    private void submit(Observable<HttpResult> request) {
        // The same callback serves every action, so the view cannot tell from this call alone
        // which of the four succeeded.
        request(request, data -> getView().sendPointSucess());
    }
}
