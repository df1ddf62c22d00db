/*
 * Fills one card per merged table from MergeApp records: elapsed time, start time, hourly price,
 * the user who opened the table, goods and table name, table charge, and the count and cost of
 * hung goods with their total. Each bind hides the bottom area and the status label, shows the
 * cancel-merge label and numbers the cards from one. Taps on the cancel label and on the goods
 * area go to a MergeDetailListener set through setMergeDetailListener, together with the bound
 * record.
 */
package com.dortenor.billiards.ui.adapter.table;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.MergeApp;
import com.dortenor.billiards.ui.adapter.ShopListAdapter;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.widget.MaxHeightRecyclerView;

import java.math.BigDecimal;
import java.util.Date;

public class MergeDetailAdapter extends BaseRecyclerViewAdapter<MergeApp, MergeDetailAdapter.ViewHolder> {

    /**
     * Optional; clicks are dropped while it is null. It is read at click time, so setting it after
     * rows are bound still takes effect.
     */
    private MergeDetailListener mListener;

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, MergeApp data) {
        Date begin = DateUtils.parseDatetime(data.getBeginDate());
        Date end = DateUtils.parseDatetime(data.getEndDate());
        // The duration is end minus begin in milliseconds, formatted by DateUtils.parseDate; for
        // example, 10:00 to 11:30 gives 5,400,000.
        long b = begin.getTime(), e = end.getTime();
        holder.tv_duration.setText("累计时长："+DateUtils.parseDate(e - b));
        holder.tv_create.setText(data.getBeginDate());
        // Amounts are rounded half up to two decimals, so 12.125 shows as 12.13.
        holder.tv_price.setText("¥"+ new BigDecimal(data.getCostPrice()).setScale(2,BigDecimal.ROUND_HALF_UP)+"/小时");
        holder.tv_username.setText("开台用户："+data.getBeginUserName());
        holder.tv_tabname.setText(data.getGoodsName()+"-"+data.getTableName());
        holder.tv_realamount.setText("合并球台费：¥"+ new BigDecimal(data.getRealAmount()).setScale(2,BigDecimal.ROUND_HALF_UP));
        holder.tv_good_count.setText("挂单商品数："+data.getHookGoodsNumber());
        holder.tv_good_price.setText("挂单商品费：¥"+ new BigDecimal(data.getHookAmount()).setScale(2,BigDecimal.ROUND_HALF_UP));
        // The total adds the two raw amounts before rounding, so it can differ from the sum of the
        // rounded lines: 10.125 and 5.125 show as 10.13 and 5.13, but the total shows 15.25.
        holder.tv_totalprice.setText("总计：¥"+(new BigDecimal(data.getRealAmount()).add(new BigDecimal(data.getHookAmount()))).setScale(2,BigDecimal.ROUND_HALF_UP));
        // Visibility is set on every bind so a recycled holder never keeps the previous row's
        // state.
        holder.layout_bottom.setVisibility(View.GONE);
        // Cards are numbered from 1, so position 0 is labelled with 1.
        holder.tv_position.setText("并台"+(position+1));
        holder.tv_state.setVisibility(View.GONE);
        holder.tv_cencle_merge.setVisibility(View.VISIBLE);
        // Each bind installs new lambdas that capture this row's record, replacing the ones from
        // the holder's previous row.
        holder.tv_cencle_merge.setOnClickListener(v -> {
            if (mListener != null) mListener.cencleMerge(data);
        });
        holder.layout_goods.setOnClickListener(v -> {
            // The hung goods are requested only when the record has at least one, so a tap on an
            // empty goods area does nothing.
            if (mListener != null && data.getHookGoodsNumber() > 0) mListener.getHookGoods(data);
        });
    }

    public void setMergeDetailListener(MergeDetailListener listener){
        mListener = listener;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.merge_detail_item;
    }

    /**
     * Looks up all row views once per holder and gives the nested list a vertical layout and its
     * own ShopListAdapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private MaxHeightRecyclerView mRecyclerView;
        private ShopListAdapter mAdapter;
        private TextView tv_position,tv_username,tv_tabname,tv_realamount,tv_good_count,tv_good_price,tv_totalprice,tv_price,tv_create,tv_duration,tv_state,tv_cencle_merge;
        private LinearLayout layout_bottom,layout_goods;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recycleView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            mAdapter = new ShopListAdapter();
            mRecyclerView.setAdapter(mAdapter);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_tabname = itemView.findViewById(R.id.tv_tabname);
            tv_realamount = itemView.findViewById(R.id.tv_realamount);
            tv_good_count = itemView.findViewById(R.id.tv_good_count);
            tv_good_price = itemView.findViewById(R.id.tv_good_price);
            tv_totalprice = itemView.findViewById(R.id.tv_totalprice);
            layout_goods = itemView.findViewById(R.id.layout_goods);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_create = itemView.findViewById(R.id.tv_create);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            layout_bottom = itemView.findViewById(R.id.layout_bottom);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_cencle_merge = itemView.findViewById(R.id.tv_cencle_merge);
        }
    }

    /**
     * Callbacks for the two tappable areas of a card; each receives that card's MergeApp.
     */
    public interface MergeDetailListener {
        void getHookGoods(MergeApp data);
        void cencleMerge(MergeApp mergeApp);
    }
}
