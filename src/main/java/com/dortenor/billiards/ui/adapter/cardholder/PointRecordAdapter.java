/*
 * Lists records of points earned in the shared recharge-history row layout: the time, the goods
 * name joined to its remark, and the points gained. The layout's extra block (id layout) is hidden
 * on every row.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.GetRecord;

public class PointRecordAdapter extends BaseRecyclerViewAdapter<GetRecord, PointRecordAdapter.ViewHolder> {
    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int childLayoutId() {
        // Shares its layout with PointExchangeRecordAdapter, so both rely on the same view ids.
        return R.layout.item_recharge_history;
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, GetRecord data) {
        holder.tv_time.setText(data.getCreated());
        // Goods name and remark are joined with a full-width colon, as name：remark.
        holder.tv_charge.setText(data.getGoodsName() + "：" + data.getGoodsRemark());
        holder.tv_free.setText("获得积分：" + data.getTransactionPoint());
        // Set on every bind, so no recycled row shows the block.
        holder.layout.setVisibility(View.GONE);
    }

    /**
     * Reuses the recharge-history ids; the time, charge and free views carry this record's fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_time;
        private TextView tv_charge;
        private TextView tv_account;
        private TextView tv_free;
        private LinearLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_recharge_time);
            tv_charge = itemView.findViewById(R.id.tv_charge_total);
            tv_account = itemView.findViewById(R.id.tv_account_total);
            tv_free = itemView.findViewById(R.id.tv_free_total);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
