/*
 * RecyclerView adapter that shows recharge rules as rows with an amount and a bonus, and draws the
 * row at thisPosition in a highlighted style. setList swaps in the data and redraws everything. A
 * tap on a row only reports its position to the listener given through
 * setOnRecyclerViewItemClickListener. Moving the highlight is left to the caller, which must call
 * setThisPosition and then refresh the adapter.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.ChargeRuleBean;

import java.util.List;

public class RechargeRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<ChargeRuleBean.rechargeRuleList> mList;
    /**
     * Starts at 0, so the first rule is highlighted until the caller picks another row.
     */
    private int thisPosition = 0;
    private OnItemClickListener onRecyclerViewItemClickListener;

    public RechargeRuleAdapter(Context c) {
        this.context = c;
        mInflater = LayoutInflater.from(context);
    }

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Stores the index without notifying, so the new highlight appears only after the caller
     * refreshes the adapter.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public void setList(List<ChargeRuleBean.rechargeRuleList> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_charge_rule, parent, false);
        return new RechargeRuleHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RechargeRuleHolder vh = (RechargeRuleHolder) holder;
        // Builds display text from the bean, so an amount of 100 with a bonus of 20 shows "100元"
        // and "赠20".
        vh.tvChargeNum.setText(mList.get(position).getRechargeAmount() + "元");
        vh.tvChargeFree.setText("赠" + mList.get(position).getGiveAmount());

        // Both branches set the background and both text colours, because a recycled holder still
        // carries the style of the row it showed before.
        if (position != getthisPosition()) {
            vh.rlRecharge.setBackgroundResource(R.drawable.price_bg);
            vh.tvChargeNum.setTextColor(context.getResources().getColor(R.color.white));
            vh.tvChargeFree.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            vh.rlRecharge.setBackgroundResource(R.drawable.bg_unselect_yellow);
            vh.tvChargeNum.setTextColor(context.getResources().getColor(R.color.color_30FFB5));
            vh.tvChargeFree.setTextColor(context.getResources().getColor(R.color.color_30FFB5));
        }
        // The lambda captures the position from bind time, and that is the value reported to the
        // listener.
        vh.itemView.setOnClickListener(view -> {
            onRecyclerViewItemClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads mList before setList has
        // run.
        return mList != null ? mList.size() : 0;
    }

    class RechargeRuleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_charge_num)
        TextView tvChargeNum;
        @BindView(R.id.tv_charge_free)
        TextView tvChargeFree;
        @BindView(R.id.rl_recharge)
        RelativeLayout rlRecharge;

        public RechargeRuleHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
        }

    }


    public void setOnRecyclerViewItemClickListener(OnItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
