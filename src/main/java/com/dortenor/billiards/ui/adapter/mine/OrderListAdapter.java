/*
 * Lists the user's orders, one card per OrderPojo: club name, payment line, type artwork and
 * labels chosen by pay type, time, place, and a click that opens OrderDetailActivity for the order
 * id. Pay types 4, 3, 2 and 0 each have their own artwork. Self-service orders (type 0) take their
 * label from the linked order's competition type, and competition type 0 switches the card to the
 * match artwork.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.OrderPojo;
import com.dortenor.billiards.ui.activity.mine.OrderDetailActivity;

/**
 * 我的订单
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderPojo, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPojo item) {

        // Subtracting the header count turns the adapter position into a data index, so the
        // divider is visible only on the first order. With one header, for example, adapter
        // position 1 gives index 0.
        if (helper.getAdapterPosition() - getHeaderLayoutCount() == 0) {
            helper.setGone(R.id.v_divider, true);
        } else {
            helper.setGone(R.id.v_divider, false);
        }

        BilliardsRoomPojo billiardsRoomPojo = item.getBilliardsInfo();
        helper.setText(R.id.name, billiardsRoomPojo.getBilliardsName());
        // Pay status 0 means unpaid, and the payment line becomes a red reminder instead of the
        // amount. Status 1 with amount 20 shows "实付款:￥20" in orange.
        if (item.getPayStatus() == 0) {
            helper.setTextColor(R.id.shifukuan, Color.parseColor("#F34914"));
            helper.setText(R.id.shifukuan,"请尽快支付,以免影响使用");
        } else {
            helper.setTextColor(R.id.shifukuan, Color.parseColor("#F1A82A"));
            helper.setText(R.id.shifukuan, "实付款:￥" + item.getPayAmount());
        }

        if (item.getPayType() == 4) {
            helper.setImageResource(R.id.iv_type, R.mipmap.dingdanbisaixiaotubiao);
            helper.setImageResource(R.id.iv_type_cover, R.mipmap.dingdanbisai);
            helper.setText(R.id.tv_tag, "比赛");
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_dingdanbisai);
            helper.setText(R.id.subname, "现金赛");
            helper.setText(R.id.diangdanleixing, "报名费");
        } else if (item.getPayType() == 3) {
            helper.setImageResource(R.id.iv_type, R.mipmap.dingdanyudingxiaotubiao);
            helper.setImageResource(R.id.iv_type_cover, R.mipmap.dingdanyuding);
            helper.setText(R.id.tv_tag, "预定");
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_dingdanyuding);
            helper.setText(R.id.subname, "预定");
            // The goods name comes from the linked app order; appending an empty string turns it
            // into text.
            helper.setText(R.id.diangdanleixing, item.getBilliardsMakeAppOrder().getGoodsName() + "");
        } else if (item.getPayType() == 2) {
            helper.setImageResource(R.id.iv_type, R.mipmap.dingdanleitaixiaotubiao);
            helper.setImageResource(R.id.iv_type_cover, R.mipmap.dingdanleitai);
            helper.setText(R.id.tv_tag, "商铺");
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_dingdanleitai);
            helper.setText(R.id.subname, "球房商铺");
            // Shop orders always read as self-service ordering, with no further lookup.
            String info = "自助点单";
            helper.setText(R.id.diangdanleixing, info);
        } else if (item.getPayType() == 0) {
            helper.setImageResource(R.id.iv_type, R.mipmap.dingdanyujuxiaotubiao);
            helper.setImageResource(R.id.iv_type_cover, R.mipmap.dingdanyueju);
            helper.setText(R.id.tv_tag, "自助");
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_dingdanyuju);
            helper.setText(R.id.subname, "扫一扫自助开台");

            // Competition types other than 7, 6, 1 and 0 leave this label empty.
            String info = "";
            if (item.getBilliardsMakeAppOrder().getCompetitionType() == 7) {
                info = "排位赛";
            } else if (item.getBilliardsMakeAppOrder().getCompetitionType() == 6) {
                info = "对抗赛";
            } else if (item.getBilliardsMakeAppOrder().getCompetitionType() == 1) {//开台
                info = "自助开台";
            } else if (item.getBilliardsMakeAppOrder().getCompetitionType() == 0) {
                info = "比赛对局";
                // Competition type 0 replaces the self-service artwork and tag set just above with
                // the match versions. This row then looks like a pay type 4 card except for its
                // label.
                helper.setImageResource(R.id.iv_type, R.mipmap.dingdanbisaixiaotubiao);
                helper.setImageResource(R.id.iv_type_cover, R.mipmap.dingdanbisai);
                helper.setText(R.id.tv_tag, "比赛");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.bg_dingdanbisai);
                helper.setText(R.id.subname, "现金赛");
            }
            helper.setText(R.id.diangdanleixing, info);
        }

        helper.setText(R.id.shijian, "时间:" + item.getPayDate());
        helper.setText(R.id.didian, "地点:" + billiardsRoomPojo.getPosition());

        // The click listener is set again on every bind, so a recycled card opens the order it
        // currently shows.
        helper.getConvertView().setOnClickListener(v -> OrderDetailActivity.launcher(mContext, item.getAppOrderId()));

    }
}
