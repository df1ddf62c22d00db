/*
 * Shows one line per Goods entry: the name, the unit price times the quantity, and the line total,
 * all set in onBindData from the getters on Goods.
 */
package com.dortenor.billiards.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.Goods;

public class ShopListAdapter extends BaseRecyclerViewAdapter<Goods,ShopListAdapter.ViewHolder> {

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ShopListAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, Goods goods) {

        holder.tv_name.setText(goods.getWineName());
        // Joins the price and the quantity with " X " between them, without computing anything.
        holder.tv_unit.setText("¥ "+goods.getPrice() +" X "+goods.getNumber());
        // Multiplication binds tighter than string concatenation, so the product is computed
        // first: a price of 12 and a number of 3 show a total of 36, not the digits 12 and 3
        // joined together.
        holder.tv_price.setText("¥ " + goods.getPrice() * goods.getNumber());
    }

    @Override
    protected int childLayoutId() {
        return R.layout.shop_item;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_name;
        private TextView tv_unit;
        private TextView tv_price;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }

}
