/*
 * Binds one payment record per row of R.layout.item_payment. The date and club name are shown as
 * given, the numeric order type and pay channel become fixed Chinese labels, and the amount is
 * signed and coloured by pay type.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.MyPaymentItem;

public class MyPaymentListAdapter extends BaseQuickAdapter<MyPaymentItem,BaseViewHolder> {





    public MyPaymentListAdapter() {
        super(R.layout.item_payment);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPaymentItem item) {
        helper.setText(R.id.tv_date,item.getTransctionDate());
        // Starts empty, so an order type outside 0–3 shows a blank label rather than text left
        // over from a recycled row; payWay below works the same way.
        String orderType="";
        switch (item.getOrderType()){
            case 0:
                orderType="开台";
                break;
            case 1:
                orderType = "报名";
                break;
            case 2:
                orderType ="酒水";
                break;
            case 3:
                orderType ="预定球桌";
                break;
        }

        String payWay="";
        switch (item.getPayChannel()){
            case 0:
                payWay ="微信支付";
                break;
            case 1:
                payWay ="支付宝支付";
                break;
            case 2:
                payWay ="微信公众号支付";
                break;
        }

        helper.setText(R.id.tv_name,orderType);
        helper.setText(R.id.tv_billiards_name,item.getBilliardsName());
        helper.setText(R.id.tv_pay_type,payWay);
        // Pay type 0 is shown as money going out, so an amount of 30 becomes a red "-30". Any
        // other value shows an orange "+30".
        if (item.getPayType() == 0){
            helper.setTextColor(R.id.tv_amount, Color.parseColor("#FA6262"));
            helper.setText(R.id.tv_amount,"-"+ item.getTransctionAmount());
        }else {
            helper.setTextColor(R.id.tv_amount,Color.parseColor("#F1A82A"));
            helper.setText(R.id.tv_amount,"+"+ item.getTransctionAmount());
        }

    }
}
