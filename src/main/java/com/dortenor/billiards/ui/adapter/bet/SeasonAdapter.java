/*
 * Binds each BetListPojo to an expandable season card that shows the rank, the scene count, the
 * win rate, the opponent count and the head-to-head tallies. Whether a card is expanded is held in
 * each item's selected flag. Tapping the header flips that flag in mData and calls
 * notifyItemChanged, and this reruns convert for that row to swap the header background and the
 * arrow and to show or hide ll_content. Because the flag lives on the data object, the expanded
 * state survives view recycling.
 */
package com.dortenor.billiards.ui.adapter.bet;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.widget.CircularStatisticsView;

public class SeasonAdapter extends BaseQuickAdapter<BetListPojo, BaseViewHolder> {

    public SeasonAdapter() {
        super(R.layout.item_season);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BetListPojo item) {
        helper.setText(R.id.tv_season, item.getSeasonName());
        helper.setImageResource(R.id.iv_user_at, DataOptionUtils.getduanwei(item.getRankNo()));
        helper.setText(R.id.tv_user_at, item.getRankName());

        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.ll_header, R.mipmap.season_bg_selected);
            helper.setImageResource(R.id.iv_arrow, R.mipmap.arrow_down_w);
            helper.setGone(R.id.ll_content, true);
        } else {
            helper.setBackgroundRes(R.id.ll_header, R.mipmap.history_season_bg);
            helper.setImageResource(R.id.iv_arrow, R.mipmap.arrow_right_w);
            helper.setGone(R.id.ll_content, false);
        }

        CircularStatisticsView cir_player = helper.getView(R.id.cir_player);
        CircularStatisticsView cir_win_rate = helper.getView(R.id.cir_win_rate);
        CircularStatisticsView cir_scene = helper.getView(R.id.cir_scene);


        cir_scene.setText(item.getTotalScene() + "");

        // The win-rate string loses its percent sign and is multiplied by 100, so "65.5%" becomes
        // progress 6550. Any string that is not a number, once the sign is removed, makes
        // Float.valueOf throw.
        cir_win_rate.setProgress((int)(Float.valueOf(item.getWinning().replace("%", ""))*100));

        cir_player.setText(item.getAllOpponent() + "");

        helper.setText(R.id.tv_fucker, item.getDefeat() + "人");
        helper.setText(R.id.tv_win_fail, item.getMutualPerson() + "人");
        helper.setText(R.id.tv_fuck_me, item.getUndefeat() + "人");


        // A new listener is set on each bind, and it reads the adapter position only when tapped,
        // so it acts on the row's current position, not the position the row had at bind time.
        helper.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean selected = mData.get(helper.getAdapterPosition()).isSelected();
                mData.get(helper.getAdapterPosition()).setSelected(!selected);
                notifyItemChanged(helper.getAdapterPosition());
            }
        });

    }


}
