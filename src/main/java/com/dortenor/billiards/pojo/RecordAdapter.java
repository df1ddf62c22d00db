/*
 * Binds the same recharge history records as RechangeAdapter into a different row layout, showing
 * the update time, the amount with a minus sign in front and the balance. Every bind writes all
 * three TextViews, so a reused holder never keeps an earlier row's text.
 */
package com.dortenor.billiards.pojo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;

public class RecordAdapter extends BaseRecyclerViewAdapter<RechargeHisBean.DataList, RecordAdapter.ViewHolder> {
    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, RechargeHisBean.DataList data) {
        holder.tv_recharge_time.setText(data.getUpdated());
        // Concatenation only adds text in front: an amount of "30" is shown as "-30" without any
        // parsing.
        holder.tv_charge_total.setText("-"+data.getAmount());
        holder.tv_account_total.setText("账户余额："+data.getRechargeAmount());

    }

    @Override
    protected int childLayoutId() {
        return R.layout.item_record_history;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_recharge_time;
        private TextView tv_charge_total;
        private TextView tv_account_total;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_recharge_time=itemView.findViewById(R.id.tv_recharge_time);
            tv_charge_total=itemView.findViewById(R.id.tv_charge_total);
            tv_account_total=itemView.findViewById(R.id.tv_account_total);
        }
    }
}
