/*
 * Lists a machine's pay rules as rows like "10元/5次", one per BilliardsToyRulesListBean. Tapping
 * anywhere on a row hands its rule to an OnItemClickListener set by the host.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.CraneMachine;

public class CraneMachineAdapter extends BaseRecyclerViewAdapter<CraneMachine.BilliardsToyRulesListBean, CraneMachineAdapter.ViewHolder> {
    /**
     * Stays null until set; row taps are ignored until then.
     */
    private OnItemClickListener itemClickListener;

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_cranemachine_item;
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, CraneMachine.BilliardsToyRulesListBean data) {
        // Joins amount and count; payAmount 10 and coinCount 5 give "10元/5次".
        holder.tv_config.setText(data.getPayAmount() + "元/" + data.getCoinCount() + "次");
        // The whole row is the tap target, not a single button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The host gets the chosen rule and decides what to do with it.
     */
    public interface OnItemClickListener {
        void onItemClick(CraneMachine.BilliardsToyRulesListBean data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_config;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_config = itemView.findViewById(R.id.tv_config);
        }
    }
}
