/*
 * Binds SelectTimePojo time slots into item_select_time rows. Each row is styled by its selected
 * flag and labels its amount as a discounted or normal price according to its active flag.
 */
package com.dortenor.billiards.ui.adapter.room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.SelectTimePojo;

public class SelectTimeAdapter extends BaseQuickAdapter<SelectTimePojo, BaseViewHolder> {

    public SelectTimeAdapter() {
        super(R.layout.item_select_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTimePojo item) {
        // Selection sets the tv_time colour and the ll_time background together. Both branches set
        // both, so recycled rows always reset.
        if (item.isSelected()){
            helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.text_color_6));
            helper.setBackgroundRes(R.id.ll_time,R.drawable.bg_select_time_selected);
        }else {
            helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.text_color_3));
            helper.setBackgroundRes(R.id.ll_time,R.drawable.bg_select_time_un_selected);
        }
        // Active slots show the amount in red with the discount prefix. Others show it in
        // text_color_3 with the normal-price prefix.
        if (item.isActive()){
            helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.red));
            helper.setText(R.id.tv_price,"优惠价" + item.getAmount());
        }else {
            helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.text_color_3));
            helper.setText(R.id.tv_price,"正常价" + item.getAmount());
        }
        helper.setText(R.id.tv_time,item.getClock());
    }
}
