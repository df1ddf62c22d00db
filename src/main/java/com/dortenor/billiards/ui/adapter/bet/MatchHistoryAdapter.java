/*
 * Binds MatchHistoryPojo.DataList entries to match history cards. Each card shows the venue, a
 * match-state tag, and a subtitle that joins the match name, the current round and a player
 * status. The status can carry HTML font colors, so the subtitle is parsed with the Html helper
 * before it is set. Prize, entry fee and address lines fill the rest of the card.
 */
package com.dortenor.billiards.ui.adapter.bet;

import android.os.Build;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chinalwb.are.android.inner.Html;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.MatchHistoryPojo;

public class MatchHistoryAdapter  extends BaseQuickAdapter<MatchHistoryPojo.DataList,BaseViewHolder> {

    public MatchHistoryAdapter() {
        super(R.layout.item_match_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchHistoryPojo.DataList item) {
        // Subtracting the header count gives the index within the data; the divider shows only on
        // the first data row.
        if ((helper.getAdapterPosition() - getHeaderLayoutCount())==0){
            helper.setGone(R.id.v_divider,true);
        }else{
            helper.setGone(R.id.v_divider,false);
        }

        // The progress view is hidden on every row.
        helper.setGone(R.id.progress1,false);

        helper.setText(R.id.name,item.getBilliardsName());
        String tv_tag = "";
        // Match states 1 to 3 map to waiting, in progress and ended; any other value leaves the
        // tag empty.
        switch (item.getMatchStatus()){
            case 1:
                tv_tag = "等待中";
                break;
            case 2:
                tv_tag = "进行中";
                break;
            case 3:
                tv_tag = "已结束";
                break;
        }
        helper.setText(R.id.tv_tag, tv_tag);//等待中，进行中，已结束
        String status = "";
        // Statuses 0, 1 and 2 are plain text. Status 3 looks at the ranking, and rankings 1 to 4
        // become green place labels. Status 7 is a red elimination label and 8 is a green label.
        // Other statuses, and status 3 with a ranking outside 1 to 4, leave the status empty.
        switch (item.getStatus()){
            case 0:
                status = "等待匹配";
                break;
            case 1:
                status = "等待球桌";
                break;
            case 2:
                status = "进行中";
                break;
            case 3:
                switch (item.getRanking()){
                    case 1:
                        status = "<font color='#2CFFB4'>冠军</font>";
                        break;
                    case 2:
                        status = "<font color='#2CFFB4'>亚军</font>";
                        break;
                    case 3:
                        status = "<font color='#2CFFB4'>季军</font>";
                        break;
                    case 4:
                        status = "<font color='#2CFFB4'>殿军</font>";
                        break;
                }
                break;
            case 7:
                status = "<font color='#FA6262'>淘汰</font>";
                break;
            case 8:
                status = "<font color='#2CFFB4'>二报中</font>";
                break;
        }
        TextView tv_sub_name = helper.getView(R.id.subname);
        // The parts are separated by five spaces; an empty status leaves only the trailing spaces.
        String sub_name = ""+item.getMatchName()+"     "+item.getCurrentScene()+"     "+status;
        // The two-argument overload is used from Android N (API 24) on, and the one-argument form
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_sub_name.setText(Html.fromHtml(sub_name,0));
        } else {
            tv_sub_name.setText(Html.fromHtml(sub_name));
        }
        helper.setText(R.id.shifukuan,"总奖金：￥"+item.getTotalBonus());
        helper.setText(R.id.baomingfei,"报名费：￥"+item.getSignAmount());
        helper.setText(R.id.didian,"地点："+item.getAddress());
    }
}
