/*
 * Shows each contestant as a row with the user's name and a rounded avatar (7dp corners). The row
 * layout is fixed in the constructor, and convert fills each row.
 */
package com.dortenor.billiards.ui.adapter.roomball;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.ContestantBean;
import com.dortenor.billiards.utils.SizeUtils;

public class ContestantAdapter extends BaseQuickAdapter<ContestantBean,BaseViewHolder> {


    public ContestantAdapter() {
        super(R.layout.layout_contestantitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContestantBean item) {
        helper.setText(R.id.iv_player_name,item.getBilliardsUsers().getUserName());
        ImageView iv_player_head = helper.getView(R.id.iv_player_head);
        ImageManager.getInstance().loadNet(item.getBilliardsUsers().getHeadImage(),iv_player_head,new LoadOption().setRoundRadius(SizeUtils.dp2px(mContext,7)));
        // Registers ll_user2 for the adapter's child-click callback, so the host screen handles
        // taps on it by position.
        helper.addOnClickListener(R.id.ll_user2);
    }

}
