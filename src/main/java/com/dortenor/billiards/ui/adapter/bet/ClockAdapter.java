/*
 * Shows each Integer as an hour label in the item_clock cell.
 */
package com.dortenor.billiards.ui.adapter.bet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;

public class ClockAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ClockAdapter() {
        super(R.layout.item_clock);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // No zero padding is added: 9 shows as "9:00" and 14 as "14:00".
        helper.setText(R.id.tv_clock, item+":00");
    }
}
