/*
 * Binds BetListPojo records to battle history rows: opponent avatar and name, a win or loss label,
 * the score, time and battle type. The isClose flag, which setMode changes, hides or shows the
 * time, type and arrow on all rows. Tapping a row opens BattleDetailDialog for that battle's id.
 */
package com.dortenor.billiards.ui.adapter.bet;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.widget.dialog.BattleDetailDialog;

public class BetListAdapter extends BaseQuickAdapter<BetListPojo,BaseViewHolder> {

    /**
     * Starts true, so time, type and arrow stay hidden until setMode(false) is called.
     */
    private boolean isClose = true;
    public BetListAdapter() {
        super(R.layout.item_battle);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BetListPojo item) {
        ImageManager.getInstance().loadNet(item.getOpponentHeadImage(),(ImageView)helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_user_name,item.getOpponentName());
        TextView tv = helper.getView(R.id.tv_result);
        // An isWin of 0 means a win, shown in green; any other value is shown as a red loss.
        if (item.getIsWin()==0){
            tv.setTextColor(Color.parseColor("#30FFB5"));
            tv.setText("胜利");
        }else{
            tv.setTextColor(Color.parseColor("#FA6262"));
            tv.setText("失败");
        }
        if (isClose){
            helper.setGone(R.id.tv_time,false);
            helper.setGone(R.id.tv_type,false);
            helper.setGone(R.id.iv_arrow,false);
        }else{
            helper.setGone(R.id.tv_time,true);
            helper.setGone(R.id.tv_type,true);
            helper.setGone(R.id.iv_arrow,true);
        }
        // The own score is the total minus the opponent's points; for example, allPoint 7 and
        // opponentPoint 3 give "4:3".
        helper.setText(R.id.tv_point,(item.getAllPoint()-item.getOpponentPoint())+":"+item.getOpponentPoint());
        helper.setText(R.id.tv_time,item.getCreated());
        // The numeric battle type becomes display text through DataOptionUtils.
        helper.setText(R.id.tv_type, DataOptionUtils.getBattleType(item.getBattleType()));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BattleDetailDialog dialog = new BattleDetailDialog(mContext,item.getBattleId());
                dialog.show();
            }
        });
    }

    /**
     * Rebinds all rows so the new visibility applies right away.
     */
    public void setMode(boolean isClose){
        this.isClose = isClose;
        notifyDataSetChanged();
    }
}
