/*
 * Shows one row per PromotionData week: the week value as text, plus a nested seven-column grid of
 * that week's clock hours. Each bind gives the inner RecyclerView a new GridLayoutManager and a
 * new ClockAdapter filled from the item's clocks.
 */
package com.dortenor.billiards.ui.adapter.bet;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.PromotionData;

public class PromotionAdapter extends BaseQuickAdapter<PromotionData,BaseViewHolder> {
    public PromotionAdapter() {
        super(R.layout.item_week);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionData item) {
        helper.setText(R.id.tv_week,""+item.getWeek());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Seven columns per grid row; a week with 10 clock entries fills one full row and three
        // cells of a second.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,7));
        // A new inner adapter on every bind keeps a recycled row from showing another week's
        // clocks.
        ClockAdapter clockAdapter = new ClockAdapter();
        recyclerView.setAdapter(clockAdapter);
        clockAdapter.setNewData(item.getClocks());
    }
}
