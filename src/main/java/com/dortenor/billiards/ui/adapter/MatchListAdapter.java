/*
 * Binds one match summary row per MatchItem: title, distance, venue, cover image, start time,
 * several code-to-label mappings, prize, entry fee and status badge. All the work happens in
 * onBindData, which reads each field of the item and writes it into the views the holder cached.
 * Tapping a row opens MatchDetailsActivity with the match id as a string.
 */
package com.dortenor.billiards.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.MatchItem;
import com.dortenor.billiards.ui.activity.match.MatchDetailsActivity;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.SizeUtils;

import java.math.BigDecimal;

public class MatchListAdapter extends BaseRecyclerViewAdapter<MatchItem, MatchListAdapter.ViewHolder> {

    /**
     * Looks up the row's views once per inflated item, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_distance;
        private ImageView iv_icon;
        private TextView tv_time;
        private TextView tv_description;
        private TextView tv_state;
        private TextView tv_bonus; //总奖金
        private TextView tv_type;  //类型
        private TextView tv_registeryfee;
        private TextView tv_billiard_name;
        private TextView tv_match_type;
        private TextView tv_modeltype;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_bonus = itemView.findViewById(R.id.tv_bonus);
            tv_registeryfee = itemView.findViewById(R.id.tv_registeryfee);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_billiard_name = itemView.findViewById(R.id.tv_billiard_name);
            tv_match_type = itemView.findViewById(R.id.tv_match_type);
            tv_modeltype = itemView.findViewById(R.id.tv_modeltype);
        }
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.match_item;
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, MatchItem item) {
        holder.tv_title.setText(item.getMatchName());
        // A distance above 1 is shown in km; a distance of 1 or less is multiplied by 1000 and
        // shown in m, so 0.5 is formatted from 500 and exactly 1 from 1000. Both branches pass the
        // value through DataOptionUtils.getStringWithRound as a string.
        if (item.getDist() > 1) {
            holder.tv_distance.setText(DataOptionUtils.getStringWithRound(item.getDist() + "") + "km");
        } else {
            holder.tv_distance.setText(DataOptionUtils.getStringWithRound((item.getDist() * 1000) + "") + "m");
        }

        // An empty name and the literal string "null" both show only the prefix, so a null that
        // arrived as text is never displayed.
        if (!TextUtils.isEmpty(item.getBilliardsName()) && !item.getBilliardsName().equals("null"))
            holder.tv_billiard_name.setText("赛场：" + item.getBilliardsName());
        else holder.tv_billiard_name.setText("赛场：");

        // The cover image loads from the network with its corners rounded by 2dp, converted to
        // pixels for the current device.
        ImageManager.getInstance().loadNet(item
                .getHeadImageAdd(), holder.iv_icon, new LoadOption().setRoundRadius(SizeUtils.dp2px(holder.itemView.getContext(), 2)));
        holder.tv_time.setText("开赛时间：" + item.getBeginDate());

        //赛事类型：0奖金赛 1周赛 2月赛 3会员赛 4排位赛 5联赛
        if (item.getMatchType() == 0) {
            // Each of the six codes sets its own label; any other code sets nothing, so the view
            // keeps its earlier text, which on a reused holder belongs to a previous row.
            holder.tv_match_type.setText("奖金赛");
        } else if (item.getMatchType() == 1) {
            holder.tv_match_type.setText("周赛");
        } else if (item.getMatchType() == 2) {
            holder.tv_match_type.setText("月赛");
        } else if (item.getMatchType() == 3) {
            holder.tv_match_type.setText("会员赛");
        } else if (item.getMatchType() == 4) {
            holder.tv_match_type.setText("排位赛");
        } else if (item.getMatchType() == 5) {
            holder.tv_match_type.setText("联赛");
        }

        //赛制 //0 单败 1 双败 2 积分循环
        if (item.getModelType() == 0) {
            // Only 0 and 1 are checked, so every other model type falls through to the last label.
            holder.tv_modeltype.setText("单败");
        } else if (item.getModelType() == 1) {
            holder.tv_modeltype.setText("双败");
        } else {
            holder.tv_modeltype.setText("积分循环");
        }

        //0中式8 1中式9 2斯诺克 3斯诺克107
        if (item.getProjectType() == 0) {
            // Any project type other than 0, 1 and 2 shows the last label.
            holder.tv_type.setText("中式8球");
        } else if (item.getProjectType() == 1) {
            holder.tv_type.setText("中式9球");
        } else if (item.getProjectType() == 2) {
            holder.tv_type.setText("斯诺克");
        } else {
            holder.tv_type.setText("斯诺克107");
        }
        // The total bonus is rounded half up to two decimals, so 100 shows as ¥100.00 and 12.5 as
        // ¥12.50.
        holder.tv_bonus.setText("¥" + new BigDecimal(item.getTotalBonus()).setScale(2, BigDecimal.ROUND_HALF_UP));

        // The entry fee is concatenated exactly as returned, with no rounding.
        holder.tv_registeryfee.setText("报名费：¥" + item.getSignUp());

        //1 报名中 2 进行中 其他 已结束
        if (item.getStatus() == 1) {
            // Every branch sets both the background and the text, so a reused holder never keeps a
            // badge from an earlier row.
            holder.tv_state.setBackgroundResource(R.drawable.progessing_yes_bg);
            holder.tv_state.setText("报名中");
        } else if (item.getStatus() == 2) {
            holder.tv_state.setBackgroundResource(R.drawable.jinxingzhong_bg);
            holder.tv_state.setText("进行中");
        } else {
            holder.tv_state.setBackgroundResource(R.drawable.over_bg);
            holder.tv_state.setText("已结束");
        }

        // The listener is replaced on every bind and captures this row's item, so each row opens
        // its own match; the id is passed as a string.
        holder.itemView.setOnClickListener(view -> {
            MatchDetailsActivity.launch(holder.itemView.getContext(), item.getId() + "");
        });

    }
}
