/*
 * Binds each Appointment to one row of item_room_bet and picks how to fill it by competition type:
 * 0 for cash matches, 5 for table reservations, 1 for scan-to-open self-service tables, and any
 * other value for ranked or contest games. Each branch fills the status tag, the three progress
 * bars, the icons, the names, the amounts and the location from its own fields. Types 0 and 5 also
 * fill the timeline labels. Type 1 and the fallback branch share setStatus for the tag and bars.
 * Phone and map taps are registered for every row after the branch runs.
 */
package com.dortenor.billiards.ui.adapter.bet;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.Appointment;
import com.dortenor.billiards.utils.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RoomBetAdapter extends BaseQuickAdapter<Appointment, BaseViewHolder> {

    /**
     * Every appointment type shares the single item_room_bet layout, so each branch of convert
     * reuses the same views, and a recycled row keeps any value that a branch does not set again.
     */
    public RoomBetAdapter() {
        super(R.layout.item_room_bet);
    }

    /**
     * Maps status 0 to 3 onto the tag text, the tag colour and the one progress bar that gets the
     * bg_bet_progress1 highlight: 0 marks progress3, 1 and 3 mark progress2, and 2 marks
     * progress1. Any other value leaves the tag and the bars as they were.
     */
    private void setStatus(BaseViewHolder helper, int status) {
        if (status == 0) {
            helper.setText(R.id.tv_tag, "未开始");
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#2DFFB4"));
            helper.setBackgroundRes(R.id.progress3, R.drawable.bg_bet_progress1);
            helper.setBackgroundRes(R.id.progress2, R.color.transparent);
            helper.setBackgroundRes(R.id.progress1, R.drawable.bg_bet_progress);
        } else if (status == 1) {
            helper.setText(R.id.tv_tag, "已开始");
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#FA6262"));
            helper.setBackgroundRes(R.id.progress3, R.color.transparent);
            helper.setBackgroundRes(R.id.progress2, R.drawable.bg_bet_progress1);
            helper.setBackgroundRes(R.id.progress1, R.drawable.bg_bet_progress);
        } else if (status == 2) {
            helper.setText(R.id.tv_tag, "已结束");
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#FA6262"));
            helper.setBackgroundRes(R.id.progress3, R.color.transparent);
            helper.setBackgroundRes(R.id.progress2, R.color.transparent);
            helper.setBackgroundRes(R.id.progress1, R.drawable.bg_bet_progress1);
        } else if (status == 3) {
            helper.setText(R.id.tv_tag, "未付款");
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#FA6262"));
            helper.setBackgroundRes(R.id.progress3, R.color.transparent);
            helper.setBackgroundRes(R.id.progress2, R.drawable.bg_bet_progress1);
            helper.setBackgroundRes(R.id.progress1, R.drawable.bg_bet_progress);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Appointment item) {

        // With BaseViewHolder, setGone with true makes the view visible, so the tag starts shown,
        // and only the match branch with an order type other than 1 hides it again.
        helper.setGone(R.id.tv_tag, true);
        if (item.getCompetitionType() == 0) {
//            比赛
            helper.setGone(R.id.tv_hide, true);

            // Order type 1 shows the registered tag with the progress3 bar highlighted and the
            // registration cover. Any other order type hides the tag, highlights the middle bar
            // and uses the match cover.
            if (item.getOrderType() == 1) {
                helper.setText(R.id.tv_tag, "已报名");
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#2DFFB4"));
                helper.setBackgroundRes(R.id.progress3, R.drawable.bg_bet_progress1);
                helper.setBackgroundRes(R.id.progress2, R.color.transparent);
                helper.setBackgroundRes(R.id.progress1, R.drawable.bg_bet_progress);
                helper.setImageResource(R.id.iv_type_cover, R.drawable.dingdan_bao);

            } else {
                helper.setGone(R.id.tv_tag, false);
                helper.setBackgroundRes(R.id.progress3, R.color.transparent);
                helper.setBackgroundRes(R.id.progress2, R.drawable.bg_bet_progress1);
                helper.setBackgroundRes(R.id.progress1, R.drawable.bg_bet_progress);
                helper.setImageResource(R.id.iv_type_cover, R.mipmap.dingdanbisai);
            }

            // Match and reservation rows show progress1, while the self-service and fallback
            // branches hide it.
            helper.setGone(R.id.progress1, true);
            helper.setImageResource(R.id.iv_type, R.mipmap.dingdanbisaixiaotubiao);
            // Match rows reach the hall through getBilliardsMatchInfo, unlike the other types,
            // which call getBilliardsInfo on the appointment itself.
            helper.setText(R.id.name, item.getBilliardsMatchInfo().getBilliardsInfo().getBilliardsName());
            helper.setText(R.id.subname, "现金赛");

            // Amounts are shown with two decimals, rounded half-up, so a bonus of 50 is displayed
            // as 50.00.
            helper.setText(R.id.desc, "总奖金：" + new BigDecimal(item.getBilliardsMatchInfo().getTotalBonus()).setScale(2, RoundingMode.HALF_UP));
            helper.setText(R.id.shifukuan, "报名费：" + new BigDecimal(item.getRealAmount()).setScale(2, RoundingMode.HALF_UP));

            helper.setText(R.id.shijian, "时间：" + item.getCreated());
            helper.setText(R.id.didian, "地点：" + item.getBilliardsMatchInfo().getBilliardsInfo().getPosition());

            helper.setText(R.id.name1, "报名时间");
            helper.setText(R.id.name2, "比赛开始");
            helper.setText(R.id.name3, "比赛结束");
            helper.setText(R.id.shijian1, item.getCreated());
            helper.setText(R.id.shijian2, item.getBilliardsMatchInfo().getBeginDate());
            // Matches have no end time to show, so the third timeline slot is cleared and not left
            // with a value from a recycled row.
            helper.setText(R.id.shijian3, "");


        } else if (item.getCompetitionType() == 5) {
//            预约
            helper.setGone(R.id.tv_hide, false);

            // Status 0 and status 1 each get their own label and highlighted bar. Every other
            // status falls into the ended style, with progress1 highlighted.
            if (item.getStatus() == 0) {
                helper.setText(R.id.tv_tag, "未到预定时间");
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#2DFFB4"));
                helper.setBackgroundRes(R.id.progress3, R.drawable.bg_bet_progress1);
                helper.setBackgroundRes(R.id.progress2, R.color.transparent);
                helper.setBackgroundRes(R.id.progress1, R.drawable.bg_bet_progress);
            } else if (item.getStatus() == 1) {
                helper.setText(R.id.tv_tag, "已到预定时间");
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#FA6262"));
                helper.setBackgroundRes(R.id.progress3, R.color.transparent);
                helper.setBackgroundRes(R.id.progress2, R.drawable.bg_bet_progress1);
                helper.setBackgroundRes(R.id.progress1, R.drawable.bg_bet_progress);
            } else {
                helper.setText(R.id.tv_tag, "已结束");
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#FA6262"));
                helper.setBackgroundRes(R.id.progress3, R.color.transparent);
                helper.setBackgroundRes(R.id.progress2, R.color.transparent);
                helper.setBackgroundRes(R.id.progress1, R.drawable.bg_bet_progress1);
            }

            helper.setGone(R.id.progress1, true);
            helper.setImageResource(R.id.iv_type, R.mipmap.dingdanyudingxiaotubiao);
            helper.setText(R.id.name, item.getBilliardsInfo().getBilliardsName());
            helper.setImageResource(R.id.iv_type_cover, R.mipmap.dingdanyuding);
            helper.setText(R.id.subname, item.getBilliardsGoodsName());

            // One second is taken off the start so that an end at :59:59 still counts as a full
            // hour. For example, 14:00:00 to 15:59:59 gives 7199 s plus 1, which is 7200 s and so
            // 2 hours. The integer divisions drop any remainder, so a 90-minute booking shows 1
            // hour.
            Long beginTime = DateUtils.dateToStamp(item.getBeginDate()) - 1000;
            Long endTime = DateUtils.dateToStamp(item.getEndDate());
            helper.setText(R.id.desc, "预定时长：" + (endTime - beginTime) / 1000 / 60 / 60 + "小时");

            helper.setText(R.id.shifukuan, "实付款：" + new BigDecimal(item.getRealAmount()).setScale(2, RoundingMode.HALF_UP));
            helper.setText(R.id.didian, "地点：" + item.getBilliardsInfo().getPosition());
            helper.setText(R.id.shijian, "时间：" + item.getCreated());

            helper.setText(R.id.name1, "预定下单");
            helper.setText(R.id.name2, "预定开始");
            helper.setText(R.id.name3, "预定结束");
            helper.setText(R.id.shijian1, item.getCreated());
            helper.setText(R.id.shijian2, item.getBeginDate());
            helper.setText(R.id.shijian3, item.getEndDate());
        } else if (item.getCompetitionType() == 1) {
//            自助开台
            helper.setGone(R.id.tv_hide, false);

            // Self-service rows take their tag and bars from setStatus, and their subtitle and
            // description texts are fixed.
            setStatus(helper, item.getStatus());

            helper.setText(R.id.name, item.getBilliardsInfo().getBilliardsName());
            helper.setGone(R.id.progress1, false);
            helper.setImageResource(R.id.iv_type, R.mipmap.dingdanyujuxiaotubiao);

            helper.setText(R.id.subname, "扫一扫自助开台");

            helper.setText(R.id.desc, "自助开台");

            helper.setImageResource(R.id.iv_type_cover, R.drawable.zizhukaitai);

            helper.setText(R.id.shijian, "时间：" + item.getCreated());
            helper.setText(R.id.didian, "地点：" + item.getBilliardsInfo().getPosition());

        } else {
//            排位赛/对抗赛
            helper.setGone(R.id.tv_hide, false);

            // Every competition type other than 0, 5 and 1 lands here and is shown with the ranked
            // or contest cover and fixed texts.
            setStatus(helper, item.getStatus());
            helper.setGone(R.id.progress1, false);
            helper.setText(R.id.name, item.getBilliardsInfo().getBilliardsName());
            helper.setImageResource(R.id.iv_type, R.mipmap.dingdanyujuxiaotubiao);
            helper.setImageResource(R.id.iv_type_cover, R.mipmap.dingdanyueju);

            helper.setText(R.id.subname, "扫一扫排位赛/对抗赛");
            helper.setText(R.id.desc, "排位赛/对抗赛");


            helper.setText(R.id.shijian, "时间：" + item.getCreated());
            helper.setText(R.id.didian, "地点：" + item.getBilliardsInfo().getPosition());

        }


        // Taps on the phone and map areas go to the adapter's item-child click callback and are
        // not handled here. They are registered for every type.
        helper.addOnClickListener(R.id.ll_phone);
        helper.addOnClickListener(R.id.ll_map);

    }
}
