/*
 * Shows a list of users, each with a name, a head image and a follow button. Two flags apply to
 * every row at once. isFans switches the button between the mutual-follow text in white and the
 * follow text in the 2AF19D color. isEditable shows a check mark in place of the button. Each
 * setter stores its flag and redraws every row, so a change shows on rows already on screen.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.BilliardsUsers;

public class FansAdapter extends BaseQuickAdapter<BilliardsUsers, BaseViewHolder> {

    public FansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper,final BilliardsUsers pojo) {
        helper.setText(R.id.tv_user_name,pojo.getUserName());
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageManager.getInstance().loadNet(pojo.getHeadImage(),ivHead);

        RoundTextView btnAttention = helper.getView(R.id.btn_attention);

        // Text and stroke color are set in both branches, so a recycled row shows only the current
        // mode.
        if(isFans){
            btnAttention.setText("互相关注");
            btnAttention.setTextColor(mContext.getResources().getColor(R.color.white));
            btnAttention.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.white));
        }else{
            btnAttention.setText("关注");
            btnAttention.setTextColor(mContext.getResources().getColor(R.color.color_2AF19D));
            btnAttention.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.color_2AF19D));
        }

        // In edit mode iv_check is shown and the follow button removed, and outside it the
        // reverse.
        if(isEditable){
            helper.setGone(R.id.iv_check,true);
            helper.setGone(R.id.btn_attention,false);
        }else {
            helper.setGone(R.id.iv_check,false);
            helper.setGone(R.id.btn_attention,true);
        }
    }

    /**
     * Set through setFans; it is read for every row, not per user.
     */
    private boolean isFans;
    public void setFans(boolean isFans){
        this.isFans = isFans;
        notifyDataSetChanged();
    }
    /**
     * Set through setEditable; it is read for every row to switch between the check mark and the
     * follow button.
     */
    private boolean isEditable;
    public void setEditable(boolean isEditable){
        this.isEditable = isEditable;
        notifyDataSetChanged();
    }
}
