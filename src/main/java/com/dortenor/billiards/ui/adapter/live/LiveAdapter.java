/*
 * Binds live entries by setting only the row's padding and gravity from its position; nothing from
 * the bound item is read.
 */
package com.dortenor.billiards.ui.adapter.live;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.LivePojo;
import com.dortenor.billiards.utils.SizeUtils;

public class LiveAdapter extends BaseQuickAdapter<LivePojo, BaseViewHolder> {
    public LiveAdapter() {
        super(R.layout.item_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePojo item) {
        LinearLayout llParent = helper.getView(R.id.ll_parent);
        // Even positions get 8dp on the left and 2.5dp on the right and lean left; odd positions
        // mirror this. The position includes any header views, so adding a header would swap the
        // sides.
        if(helper.getAdapterPosition() % 2 == 0){
            llParent.setPadding(SizeUtils.dp2px(mContext,8),0,SizeUtils.dp2px(mContext,2.5f),0);
            llParent.setGravity(Gravity.LEFT);
        }else{
            llParent.setPadding(SizeUtils.dp2px(mContext,2.5f),0,SizeUtils.dp2px(mContext,8),0);
            llParent.setGravity(Gravity.RIGHT);
        }
    }
}
