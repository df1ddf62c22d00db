/*
 * Base for activities that work with VipPresenter. getPresenter builds the presenter and keeps it
 * in vipPresenter. Every VIP view callback is an empty default, so a subclass overrides only the
 * results it shows.
 */
package com.dortenor.billiards.ui.activity.cardholder;

import com.dortenor.billiards.base.BaseMvpActivity;
import com.dortenor.billiards.mvp.contract.VipContract;
import com.dortenor.billiards.mvp.presenter.vip.VipPresenter;
import com.dortenor.billiards.pojo.ExchangeRecord;
import com.dortenor.billiards.pojo.GetRecord;
import com.dortenor.billiards.pojo.PointConfig;
import com.dortenor.billiards.pojo.PointsGoods;
import com.dortenor.billiards.pojo.UserPoint;
import com.dortenor.billiards.pojo.VipInfo;

import java.util.List;

public abstract class BaseVipActivity extends BaseMvpActivity<VipPresenter> implements VipContract.IVipView {
    /**
     * Null until getPresenter runs; each call creates a fresh presenter and replaces the field.
     */
    protected VipPresenter vipPresenter;
    @Override
    protected VipPresenter getPresenter() {
        vipPresenter = new VipPresenter(this);
        return vipPresenter;
    }

    @Override
    public void getUserPoint(UserPoint userPoint) {

    }

    @Override
    public void getPointsConfigRule(PointConfig pointConfig) {

    }

    @Override
    public void getVipLevel(VipInfo vipInfo) {

    }

    @Override
    public void getPointsEchanggeSuccess(boolean isSuccess) {

    }

    @Override
    public void getExchangeRecordList(List<ExchangeRecord> records) {

    }

    @Override
    public void getPointGoodsList(List<PointsGoods> pointsGoodsList) {

    }

    @Override
    public void getRecordList(List<GetRecord> getRecordList) {

    }
}
