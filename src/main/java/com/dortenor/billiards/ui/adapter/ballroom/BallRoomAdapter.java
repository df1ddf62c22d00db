/*
 * Turns a list of BallRoomBean tables into grid cells that show the table label and whether it is
 * in use. The status string picks the background, the status icon and whether the mask overlay
 * shows.
 */
package com.dortenor.billiards.ui.adapter.ballroom;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.BallRoomBean;

/**
 * 描   述： 场馆球桌适配器
 */
public class BallRoomAdapter extends BaseQuickAdapter<BallRoomBean, BaseViewHolder> {
    public BallRoomAdapter() {
        super(R.layout.layout_ballroomitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, BallRoomBean item) {
        // The label is the type name and the table name joined by a hyphen.
        helper.setText(R.id.tv_table_name,item.getTypeName()+"-"+item.getTableName());
        // Only the exact string "ON" counts as in use; every other status falls through to the
        // idle look.
        if(item.getDeviceStatusTypeEnum().equals("ON")){
                helper.setImageResource(R.id.tv_table_status, R.drawable.btn_duiju_icon);
                helper.setBackgroundRes(R.id.iv_bg,R.drawable.table_use_bg);
                // In BaseQuickAdapter, setGone with false hides the view, so the mask is hidden on
                // tables in use and shown on idle ones.
                helper.setGone(R.id.tv_mask,false);
        }else {//关灯（空闲）
            helper.setBackgroundRes(R.id.iv_bg,R.drawable.table_kongxian_bg);
            helper.setImageResource(R.id.tv_table_status, R.drawable.btn_kongxian_icon);
            helper.setGone(R.id.tv_mask,true);
        }
    }
}
