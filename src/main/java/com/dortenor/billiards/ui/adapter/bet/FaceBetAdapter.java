/*
 * Binds CustomNoticePojo.Battle entries to cards showing a battle type label, the begin date and
 * one or two players. The second player's name and avatar are optional, and each is cleared or
 * hidden when empty.
 */
package com.dortenor.billiards.ui.adapter.bet;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.CustomNoticePojo;

public class FaceBetAdapter extends BaseQuickAdapter<CustomNoticePojo.Battle, BaseViewHolder> {
    public FaceBetAdapter() {
        super(R.layout.item_bet_face);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomNoticePojo.Battle item) {
        // Codes 0 to 7 each map to a fixed label; any other code leaves the label empty.
        String type="";
        if (item.getBattleType()==0){
            type="比赛";
        }else if (item.getBattleType()==6){
            type="扫一扫对抗赛";
        }else if (item.getBattleType()==2){
            type="面对面对抗赛";
        }else if (item.getBattleType()==4){
            type="擂台赛";
        }else if (item.getBattleType()==5){
            type="预定";
        }else if (item.getBattleType()==1){
            type="开台";
        }else if (item.getBattleType()==7){
            type="扫一扫排位赛";
        }else if (item.getBattleType()==3){
            type="面对面排位赛";
        }
        helper.setText(R.id.tv_name,type);
        helper.setText(R.id.time,item.getBeginDate());
        helper.setText(R.id.tv_user_name1,item.getUser1Name());
        ImageManager.getInstance().loadNet(item.getUser1HeadImage(),(ImageView)helper.getView(R.id.iv_head_user1));
        if (!TextUtils.isEmpty(item.getUser2Name())){
            helper.setText(R.id.tv_user_name2,item.getUser2Name());
        }else{
            helper.setText(R.id.tv_user_name2,"");
        }
        if (!TextUtils.isEmpty(item.getUser2HeadImage())){
            // With BaseQuickAdapter, setVisible(false) makes the view invisible rather than gone,
            // so the layout keeps the avatar's space.
            helper.setVisible(R.id.iv_head_user2,true);
            ImageManager.getInstance().loadNet(item.getUser2HeadImage(),(ImageView)helper.getView(R.id.iv_head_user2));
        }else{
            helper.setVisible(R.id.iv_head_user2,false);
        }
    }
}
