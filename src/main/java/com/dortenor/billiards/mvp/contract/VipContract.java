/*
 * VIP and points contract: the model issues requests for VIP level, points, points config, goods
 * exchange, exchange records, get records and the points goods list, each returning an untyped
 * HttpResult stream. The view has one callback per result type. Since the model yields HttpResult
 * rather than pojos, whatever consumes these streams must turn each response into the pojo its
 * matching view method takes.
 */
package com.dortenor.billiards.mvp.contract;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.ExchangeRecord;
import com.dortenor.billiards.pojo.GetRecord;
import com.dortenor.billiards.pojo.PointConfig;
import com.dortenor.billiards.pojo.PointsGoods;
import com.dortenor.billiards.pojo.UserPoint;
import com.dortenor.billiards.pojo.VipInfo;

import io.reactivex.Observable;

import java.util.List;

public interface VipContract {

    /**
     * Every request takes the hall's billiardsId. The exchange also takes goodsId, and the record
     * and goods lists are paged.
     */
    interface IVipModel extends IBaseModel {
        Observable<HttpResult> pushUserVipLever(String billiardsId);

        Observable<HttpResult> pushUserPoints(String billiardsId);

        Observable<HttpResult> pushPointsConfig(String billiardsId);

        /**
         * goodsId is an int while billiardsId stays a String, so the two ids cannot be swapped by
         * mistake.
         */
        Observable<HttpResult> pushExchangeGoods(String billiardsId, int goodsId);

        /**
         * Paged by an int page number, named pageNo here and page in the next two methods.
         */
        Observable<HttpResult> pushExchangeRecord(String billiardsId, int pageNo);

        Observable<HttpResult> pushPointGetRecord(String billiardsId, int page);

        Observable<HttpResult> pushPointGoods(String billiardsId, int page);
    }

    interface IVipView extends IBaseView {
        void getPointsConfigRule(PointConfig pointConfig);
        void getVipLevel(VipInfo vipInfo);

        void getUserPoint(UserPoint point);

        void getPointGoodsList(List<PointsGoods> pointsGoodsList);

        void getExchangeRecordList(List<ExchangeRecord>exchangeRecord);

        void getRecordList(List<GetRecord>getRecords);

        /**
         * Reports the exchange outcome only as a flag, with no goods or points data attached.
         */
        void getPointsEchanggeSuccess(boolean isSuccess);


    }
}
