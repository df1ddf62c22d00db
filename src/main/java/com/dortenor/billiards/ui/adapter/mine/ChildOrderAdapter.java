/*
 * Lists the Wine lines of an order detail, one row each, with the name, the unit price and
 * quantity, and the line total.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.OrderDetailPojo;

import java.util.List;

public class ChildOrderAdapter extends BaseQuickAdapter<OrderDetailPojo.Wine, BaseViewHolder> {

    public ChildOrderAdapter(@Nullable List<OrderDetailPojo.Wine> data) {
        super(R.layout.item_order_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailPojo.Wine wine) {
        helper.setText(R.id.tv_head1, wine.getWineName());
        // A positive number shows "price x number" and their product: a price of 12 and a number
        // of 3 gives a total of 36. Zero or less blanks the quantity text and shows the price
        // alone.
        if (wine.getNumber() > 0) {
            helper.setText(R.id.tv_head2, "￥" + wine.getPrice() + "x" + wine.getNumber());
            helper.setText(R.id.tv_head3, "￥" + wine.getPrice() * wine.getNumber());
        } else {
            helper.setText(R.id.tv_head2, "");
            helper.setText(R.id.tv_head3, "￥" + wine.getPrice());
        }
    }
}
