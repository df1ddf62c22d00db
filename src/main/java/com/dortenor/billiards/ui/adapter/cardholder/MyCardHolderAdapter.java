/*
 * Shows the user's member cards as tiles with the hall name and a background that cycles through
 * three images by row position. Tapping a tile opens MyCardDetailActivity for that card, using the
 * context passed in at construction.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.MyCardHolder;
import com.dortenor.billiards.ui.activity.cardholder.MyCardDetailActivity;
import com.dortenor.billiards.utils.CommonUtils;
import com.dortenor.billiards.utils.log.LogUtil;

public class MyCardHolderAdapter extends BaseQuickAdapter<MyCardHolder, BaseViewHolder> {
    /**
     * Used to start the detail screen, so it must be able to start an activity.
     */
    private Context context;

    public MyCardHolderAdapter(Context context) {
        super(R.layout.item_my_card_holder);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCardHolder item) {
        TextView t = helper.getView(R.id.tv_billiard_hall);
        RelativeLayout rl = helper.getView(R.id.rl_billiard);
        t.setText(item.getBilliardsInfo().getBilliardsName());

        // Cycles the three backgrounds; for example position 4 gives 4 % 3 = 1, the second image.
        int position = helper.getPosition() % 3;
        // Skipping id 0 keeps the modulo below from having a zero divisor.
        if (item.getBilliardsInfo().getBilliardsId() != 0) {
            LogUtil.Tree(CommonUtils.getUserId() % item.getBilliardsInfo().getBilliardsId());
        }
        // A position % 3 for a non-negative position is only 0, 1 or 2, so one case always
        // matches.
        switch (position) {
            case 0:
                rl.setBackgroundResource(R.mipmap.my_cardholder_default);
                break;
            case 1:
                rl.setBackgroundResource(R.mipmap.my_cardholder_default1);
                break;
            case 2:
                rl.setBackgroundResource(R.mipmap.my_cardholder_default2);
                break;
        }
        rl.setOnClickListener(v -> {
            MyCardDetailActivity.launcher(context,item);
        });
    }
}
