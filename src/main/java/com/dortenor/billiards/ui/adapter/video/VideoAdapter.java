/*
 * Binds each VideoPojo into an item_live row and mirrors its container by position parity, so that
 * neighbouring items get opposite gravity and opposite padding. Only the ll_parent padding and
 * gravity are set here.
 */
package com.dortenor.billiards.ui.adapter.video;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.VideoPojo;
import com.dortenor.billiards.utils.SizeUtils;

public class VideoAdapter extends BaseQuickAdapter<VideoPojo, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoPojo item) {
        LinearLayout ll_parent = helper.getView(R.id.ll_parent);
        // The parity comes from the adapter position. For example, position 0 (even) gets 8dp left
        // and 2.5dp right padding with LEFT gravity, and position 1 (odd) gets 2.5dp left and 8dp
        // right with RIGHT gravity.
        if (helper.getAdapterPosition() % 2 == 0) {
            ll_parent.setPadding(SizeUtils.dp2px(mContext, 8), 0, SizeUtils.dp2px(mContext, 2.5f), 0);
            ll_parent.setGravity(Gravity.LEFT);
        } else {
            ll_parent.setPadding(SizeUtils.dp2px(mContext, 2.5f), 0, SizeUtils.dp2px(mContext, 8), 0);
            ll_parent.setGravity(Gravity.RIGHT);
        }
    }
}
