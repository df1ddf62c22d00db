/*
 * Shows the user's past battles, marking each as won or lost from the current user's side. The row
 * shows the battle type with the score, the venue name when there is one, and the end date. A tap
 * opens MyBattleDetailActivity with the whole item.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.MyBattleItem;
import com.dortenor.billiards.ui.activity.mine.MyBattleDetailActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.DataOptionUtils;

public class MyBattleAdapter extends BaseQuickAdapter<MyBattleItem, BaseViewHolder> {
    public MyBattleAdapter() {
        super(R.layout.item_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyBattleItem item) {
        boolean isWin = false;
        // A tie counts as a win from either seat. If the current user is user 1, they win when
        // user1Point >= user2Point. Otherwise they win unless user 1 scored more. For a score of
        // 7:3, user 1 wins and user 2 loses. At 5:5 both win.
        if (item.getUserId1() == CommonUtils.getUserId()) {
            if (item.getUser1Point() >= item.getUser2Point()) {
                isWin = true;
            } else {
                isWin = false;
            }
        } else {
            if (item.getUser1Point() > item.getUser2Point()) {
                isWin = false;
            } else {
                isWin = true;
            }
        }
        if (isWin) {
            helper.setBackgroundRes(R.id.ll_parent, R.mipmap.fu);
            helper.setText(R.id.tv_status, "胜");
        } else {
            helper.setBackgroundRes(R.id.ll_parent, R.mipmap.sheng);
            helper.setText(R.id.tv_status, "负");
        }
        // Puts the battle type name and the score on two lines, for example the type name, a line
        // break, then "7:3".
        helper.setText(R.id.tv_battle_type, DataOptionUtils.getBattleType(item.getBattleType()) + "\n" + item.getUser1Point() + ":" + item.getUser2Point());
        // An empty or null venue name removes the view, so no blank line is left in the row.
        if (TextUtils.isEmpty(item.getBilliardsName())) {
            helper.setGone(R.id.tv_billiards_name, false);
        } else {
            helper.setText(R.id.tv_billiards_name, item.getBilliardsName());
            helper.setGone(R.id.tv_billiards_name, true);
        }
        helper.setText(R.id.tv_date, item.getEndDate());
        helper.getConvertView().setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBattleDetailActivity.launcher(mContext, item);
            }
        }));
    }
}
