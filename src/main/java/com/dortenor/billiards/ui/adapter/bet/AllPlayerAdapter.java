/*
 * Binds BetListPojo rows to a list of opponents, each with avatar, name, a win or loss label and
 * current rank. A shared isClose flag, changed through setMode, hides or shows the action buttons,
 * rank and arrow on every row. Tapping a row opens BattleListDialog for that opponent. The two
 * buttons open the opponent's profile or start a one-to-one chat, both keyed by the opponent's
 * user id as a string.
 */
package com.dortenor.billiards.ui.adapter.bet;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.dortenor.billiards.R;
import com.dortenor.billiards.im.contact.activity.UserProfileActivity;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.widget.dialog.BattleListDialog;

public class AllPlayerAdapter extends BaseQuickAdapter<BetListPojo,BaseViewHolder> {

    /**
     * Starts false, so rows show their buttons, rank and arrow until setMode(true) is called.
     */
    private boolean isClose = false;
    public AllPlayerAdapter() {
        super(R.layout.item_all_player);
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
        // setGone(id, false) hides the view, so a true flag hides all four views and a false flag
        // shows them.
        if (isClose){
            helper.setGone(R.id.btn_add_friend,false);
            helper.setGone(R.id.btn_message,false);
            helper.setGone(R.id.tv_cur_duan,false);
            helper.setGone(R.id.iv_arrow,false);
        }else{
            helper.setGone(R.id.btn_add_friend,true);
            helper.setGone(R.id.btn_message,true);
            helper.setGone(R.id.tv_cur_duan,true);
            helper.setGone(R.id.iv_arrow,true);
        }
        helper.setText(R.id.tv_cur_duan,item.getOpponentDw());
        // Listeners are set again on every bind because holders are recycled and must point at the
        // item now shown.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BattleListDialog dialog = new BattleListDialog(mContext,item.getOpponentUserId(),item.getOpponentDw(),item.getOpponentName(),item.getOpponentHeadImage());
                dialog.show();
            }
        });
        helper.getView(R.id.btn_add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric opponent id is turned into a string by appending an empty string.
                UserProfileActivity.start(mContext,item.getOpponentUserId()+"");
            }
        });
        helper.getView(R.id.btn_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NimUIKit.startP2PSession(mContext, item.getOpponentUserId()+"");
            }
        });
    }

    /**
     * Rebinds every visible row so the new flag takes effect at once.
     */
    public void setMode(boolean isClose){
        this.isClose = isClose;
        notifyDataSetChanged();
    }
}
