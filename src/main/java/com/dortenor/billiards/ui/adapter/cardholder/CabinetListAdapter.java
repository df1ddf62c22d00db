/*
 * Binds each Cabinet to a row with its name, a status label, a price-or-date line and a pay card.
 * The status code picks one of three colour schemes and what the price line shows. Tapping the pay
 * card opens CabinetPayActivity with that cabinet, but only when its status is 5.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.Cabinet;
import com.dortenor.billiards.ui.activity.cardholder.CabinetPayActivity;

public class CabinetListAdapter extends BaseRecyclerViewAdapter<Cabinet, CabinetListAdapter.ViewHolder> {

    /**
     * Wraps the inflated row so onBindData can reach its views without looking them up again.
     */
    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Row layout for this list; it must contain every id the ViewHolder looks up.
     */
    @Override
    protected int childLayoutId() {
        return R.layout.adapter_cabinet;
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, Cabinet cabinet) {
        holder.tv_name.setText(cabinet.getCabinetName());
        // Each branch sets all six properties (label text and colour, card colour, pay colour,
        // price text and colour), so a recycled row never keeps the previous cabinet's look.
        if (cabinet.getStatus() == 0) {
            holder.tv_statues.setText("使用中");
            holder.tv_statues.setTextColor(Color.parseColor("#2AF19D"));
            holder.cardPay.setCardBackgroundColor(Color.parseColor("#343A41"));
            holder.tv_pay.setTextColor(Color.parseColor("#454B51"));
            holder.tv_price.setText(cabinet.getEndDate());
            holder.tv_price.setTextColor(Color.parseColor("#2AF19D"));
        } else if (cabinet.getStatus() == 1) {
            holder.tv_statues.setText("请维护");
            holder.tv_statues.setTextColor(Color.parseColor("#B2B2B2"));
            holder.cardPay.setCardBackgroundColor(Color.parseColor("#343A41"));
            holder.tv_pay.setTextColor(Color.parseColor("#454B51"));
            holder.tv_price.setText(cabinet.getEndDate());
            holder.tv_price.setTextColor(Color.parseColor("#2AF19D"));
        } else {
            holder.tv_statues.setText("空 - 无人使用");
            holder.tv_statues.setTextColor(Color.parseColor("#B2B2B2"));
            holder.cardPay.setCardBackgroundColor(Color.parseColor("#FF8E0B"));
            holder.tv_pay.setTextColor(Color.parseColor("#FFFFFF"));
            // Needs a non-null cost rule; for example dayOne 30 and amount 50 give "30天/50元".
            holder.tv_price.setText(cabinet.getBilliardsCabinetCostRule().getDayOne() + "天/" + cabinet.getBilliardsCabinetCostRule().getAmount() + "元");
            holder.tv_price.setTextColor(Color.parseColor("#F4CD2D"));
        }

        // A fresh listener is set on every bind so a recycled card reports the cabinet now shown,
        // not an earlier one.
        holder.cardPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read when the tap happens; any status other than 5 makes the tap do
                // nothing.
                if (cabinet.getStatus() == 5) {
                    CabinetPayActivity.launcher(holder.itemView.getContext(), cabinet);
                }
            }
        });
    }

    /**
     * Holds the views of one cabinet row, looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;

        private TextView tv_price;

        private TextView tv_statues;

        private TextView tv_pay;

        /**
         * Pay button container, whose background colour marks whether the cabinet can be paid for.
         */
        private CardView cardPay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_statues = itemView.findViewById(R.id.tv_statues);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            cardPay = itemView.findViewById(R.id.card_pay);
        }
    }
}
