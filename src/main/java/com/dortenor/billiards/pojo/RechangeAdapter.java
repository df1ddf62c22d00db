/*
 * Binds recharge history records into list rows. childLayoutId names the row layout, and
 * createViewHolder wraps a row view in a ViewHolder that looks up four TextViews once. onBindData
 * then writes the update time and the balance, and writes the two remark amounts only when the
 * remark has a non-empty second part.
 */
package com.dortenor.billiards.pojo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;

public class RechangeAdapter extends BaseRecyclerViewAdapter<RechargeHisBean.DataList, RechangeAdapter.ViewHolder> {
    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, RechargeHisBean.DataList data) {
        holder.tv_time.setText(data.getUpdated());
        // getRechargeAmount returns the record's totalBalance field, which is why it follows the
        // balance label.
        holder.tv_account.setText("账户余额："+data.getRechargeAmount());
        // remark holds "charged,free"
        holder.tv_charge.setText("");
        holder.tv_free.setText("");
        // Both views are cleared before this check because holders are reused. Without that, a row
        // with an empty or one-part remark would keep the amounts written for an earlier row.
        if(!data.getRemark().equals("")){
            String[] remark=data.getRemark().split(",");
            // split drops trailing empty parts. "100,20" fills charge with 100 and free with 20,
            // while "100" or "100," yields one part and leaves both views empty.
            if(remark.length>1&&!remark[1].equals("")){
                holder.tv_charge.setText(remark[0]);
                holder.tv_free.setText(remark[1]);
            }
        }
    }

    @Override
    protected int childLayoutId() {
        return R.layout.item_recharge_history;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_time;
        private TextView tv_charge;
        private TextView tv_account;
        private TextView tv_free;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_time=itemView.findViewById(R.id.tv_recharge_time);
            tv_charge=itemView.findViewById(R.id.tv_charge_total);
            tv_account=itemView.findViewById(R.id.tv_account_total);
            tv_free=itemView.findViewById(R.id.tv_free_total);

        }

    }
}
