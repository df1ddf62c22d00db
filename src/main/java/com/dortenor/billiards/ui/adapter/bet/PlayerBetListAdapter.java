/*
 * Binds BetListPojo records to compact battle rows from one player's view: battle type, score, win
 * and loss icons for both sides, and the date. Tapping a row opens BattleDetailDialog for that
 * battle, with setSecond(true) applied before it shows.
 */
package com.dortenor.billiards.ui.adapter.bet;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jrmf360.normallib.base.utils.TimeUtil;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.widget.dialog.BattleDetailDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PlayerBetListAdapter extends BaseQuickAdapter<BetListPojo,BaseViewHolder> {

    private boolean isClose = true;
    public PlayerBetListAdapter() {
        super(R.layout.item_player_battle);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BetListPojo item) {
        helper.setText(R.id.tv_type, DataOptionUtils.getBattleType(item.getBattleType()));
        // The left score is the total minus the opponent's points; for example, allPoint 5 and
        // opponentPoint 2 give "3:2".
        helper.setText(R.id.tv_point,(item.getAllPoint()-item.getOpponentPoint())+":"+item.getOpponentPoint());
        // An isWin of 0 puts the sheng icon on user 1 and fu on user 2; any other value swaps
        // them.
        if (item.getIsWin()==0){
            helper.setImageResource(R.id.iv_result_user1,R.mipmap.sheng);
            helper.setImageResource(R.id.iv_result_user2,R.mipmap.fu);
        }else{
            helper.setImageResource(R.id.iv_result_user1,R.mipmap.fu);
            helper.setImageResource(R.id.iv_result_user2,R.mipmap.sheng);
        }
        // The created string is parsed to milliseconds and formatted again as yyyy-MM-dd in the
        // default locale, so only the date part is shown.
        String created = item.getCreated();
        long milliseconds = TimeUtil.string2Milliseconds(created);
        helper.setText(R.id.tv_time, TimeUtil.milliseconds2String(milliseconds,new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BattleDetailDialog dialog = new BattleDetailDialog(mContext,item.getBattleId());
                dialog.setSecond(true);
                dialog.show();
            }
        });
    }

    public void setMode(boolean isClose){
        this.isClose = isClose;
        notifyDataSetChanged();
    }
}
