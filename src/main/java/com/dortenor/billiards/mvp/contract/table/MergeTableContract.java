/*
 * Declares the table-merge MVP pair as interfaces nested in a plain class. The model loads tables
 * and goods, answers or cancels a merge by merge id, and sends a merge of a child order into a
 * parent order. Each view callback reports the outcome of one of these calls.
 */
package com.dortenor.billiards.mvp.contract.table;

import com.dortenor.billiards.base.IBaseModel;
import com.dortenor.billiards.base.IBaseView;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.pojo.TableItem;

import io.reactivex.Observable;

import java.util.List;

public class MergeTableContract {
    public interface ITabMergeModel extends IBaseModel {
        Observable<HttpResult> getTableList(int billiardsId);

        Observable<HttpResult> getGoods(int id);

        Observable<HttpResult> pushConfirmMerge(boolean agree, int mergeId);

        Observable<HttpResult> cencleMerge(int mergeId);

        Observable<HttpResult> pushOrderMerge(long parentOrder, long childOrder);
    }

    public interface ITabMergeView extends IBaseView {
        void showTableList(List<TableItem> tabeList);

        void showGoods(List<Goods> goodsList);

        void confirmMergeSuccess();

        void cencleMergeSuccess();

        void sendMergeSuccess();
    }
}
