/*
 * Renders an order's detail page as a flat list of two row kinds: type 1 rows are name/info pairs,
 * and type 2 rows are one payment on the order. A payment row sets a category heading from its pay
 * type, a status heading from its pay status and the amount in yuan. For goods or sign-up payments
 * it also fills a nested list of ChildOrderAdapter lines.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.OrderDetailPojo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public OrderDetailAdapter() {
        // Holds no data at first; types 1 and 2 are the only ones mapped to layouts here.
        super(null);
        addItemType(1, R.layout.item_order_detail_info);
        addItemType(2, R.layout.item_child_order);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        if (item.getItemType() == 1) {
            // The cast relies on every type 1 entity being an OrderInfoItem, just as type 2
            // entities are cast to BilliardsMakeAppOrderInfo below.
            OrderDetailPojo.OrderInfoItem orderInfoItem = (OrderDetailPojo.OrderInfoItem) item;
            helper.setText(R.id.tv_name, orderInfoItem.getName());
            helper.setText(R.id.tv_info, orderInfoItem.getInfo());
        } else if (item.getItemType() == 2) {
            String head1 = "";
            OrderDetailPojo.BilliardsMakeAppOrderInfo orderInfo = (OrderDetailPojo.BilliardsMakeAppOrderInfo) item;
            switch (orderInfo.getPayType()) {
                case 0:
                    head1 = "桌台费";
                    // setGone shows the view for true and removes it from layout for false. Table
                    // fees (pay types 0 and 3) therefore hide both the goods list and the date
                    // row.
                    helper.setGone(R.id.rv_child_order, false);
                    helper.setGone(R.id.ll_date, false);
                    break;
                case 2:
                    head1 = "商品费";
                    helper.setGone(R.id.ll_date, true);
                    helper.setText(R.id.tv_date, orderInfo.getPayDate());
                    // An empty or null goods string hides the nested list instead of parsing it.
                    if (TextUtils.isEmpty(orderInfo.getGoodsList())){
                        helper.setGone(R.id.rv_child_order,false);
                    }else {
                        helper.setGone(R.id.rv_child_order,true);

                        RecyclerView rvChild = helper.getView(R.id.rv_child_order);
                        rvChild.setLayoutManager(new LinearLayoutManager(mContext));
                        // The anonymous TypeToken subclass keeps the generic List<Wine> type, so
                        // Gson can build Wine objects from the JSON array in getGoodsList.
                        Type type = new TypeToken<List<OrderDetailPojo.Wine>>() {

                        }.getType();
                        List<OrderDetailPojo.Wine> list = new Gson().fromJson(orderInfo.getGoodsList(), type);
                        rvChild.setAdapter(new ChildOrderAdapter(list));
                    }
                    break;
                case 3:
                    head1 = "桌台费";
                    helper.setGone(R.id.rv_child_order, false);
                    helper.setGone(R.id.ll_date, false);
                    break;
                case 4:
                    head1 = "报名费";
                    helper.setGone(R.id.ll_date, true);
                    helper.setGone(R.id.rv_child_order, true);
                    helper.setText(R.id.tv_date, orderInfo.getPayDate());
                    // Sign-up fees have no goods string, so one line labelled 报名 carrying the
                    // payment amount is built to fill the same nested list.
                    List<OrderDetailPojo.Wine> wineList = new ArrayList<>();
                    wineList.add(new OrderDetailPojo.Wine("报名",orderInfo.getPayAmount()));
                    RecyclerView rvChild = helper.getView(R.id.rv_child_order);
                    rvChild.setLayoutManager(new LinearLayoutManager(mContext));
                    rvChild.setAdapter(new ChildOrderAdapter(wineList));
                    break;
            }

            helper.setText(R.id.tv_head1, head1);

            String head2 = "";
            // Pay statuses outside 0–3 leave the second heading blank.
            switch (orderInfo.getPayStatus()) {
                case 0:
                    head2 = "未支付";
                    break;
                case 1:
                    head2 = "已支付";
                    break;
                case 2:
                    head2 = "已退款";
                    break;
                case 3:
                    head2 = "发起退款";
                    break;
            }
            helper.setText(R.id.tv_head2, head2);
            // A pay amount of 25, for example, shows as "25元".
            helper.setText(R.id.tv_head3, orderInfo.getPayAmount() + "元");
        }

    }
}
