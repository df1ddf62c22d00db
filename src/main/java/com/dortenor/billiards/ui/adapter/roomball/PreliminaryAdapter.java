/*
 * Renders preliminary-round match rows: the table name, the first player's name and circular
 * avatar, an optional second player, and a status label. The label is derived from the item's
 * status and isDirectWin codes. convert is called for every bound row and overwrites every field
 * it touches, so recycled rows show only their current item.
 */
package com.dortenor.billiards.ui.adapter.roomball;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.PreliminaryBean;

public class PreliminaryAdapter extends BaseQuickAdapter<PreliminaryBean.DataList,BaseViewHolder> {

    public PreliminaryAdapter() {
        super(R.layout.layout_preliminaryfragment);
    }

    @Override
    protected void convert(BaseViewHolder holder, PreliminaryBean.DataList item) {
        holder.setText(R.id.tv_user_name1,item.getUserOne().getUserName());
        holder.setText(R.id.tv_table_name,item.getTableName());
        ImageView imageView1 = holder.getView(R.id.iv_head_user1);
        ImageManager.getInstance().loadNet(item.getUserOne().getHeadImage(),imageView1,new LoadOption().setIsCircle(true));
        // This default label stays in place for any status outside 0 to 3. It also stays when
        // status is 3 and isDirectWin is neither 0 nor 1.
        String status = "对战中";
        switch (item.getStatus()) {
            case 0:
                status = "匹配中";
                break;
            case 1:
                status = "等待中";
                break;
            case 2:
                status = "进行中";
                break;
            case 3:
                // A finished match (status 3) is split further: isDirectWin 0 gives the advanced
                // label and 1 gives the ended label.
                switch (item.getIsDirectWin()) {
                    case 0:
                        status = "晋级";
                        break;
                    case 1:
                        status = "结束";
                        break;
                }
                break;

        }
        holder.setText(R.id.tv_battle_status,status);

        // The second player is optional; name and avatar are set when userTwo exists, else cleared.
        if (item.getUserTwo() != null) {
            holder.setText(R.id.tv_user_name2,item.getUserTwo().getUserName());
            ImageView imageView2 = holder.getView(R.id.iv_head_user2);
            ImageManager.getInstance().loadNet(item.getUserTwo().getHeadImage(),imageView2,new LoadOption().setIsCircle(true));
        } else {
            // Clearing matters because holders are reused; without it, a row with no userTwo would
            // keep the previous row's name and avatar.
            holder.setText(R.id.tv_user_name2,"");
            ImageView imageView2 = holder.getView(R.id.iv_head_user2);
            imageView2.setImageDrawable(null);
        }
    }

}
