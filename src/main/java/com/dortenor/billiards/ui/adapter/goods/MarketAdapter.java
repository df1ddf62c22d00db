/*
 * Binds GoodsPojo entries to market_item rows. Each ViewHolder looks up its four views once, and
 * onBindData fills in the product image, the name, a two-decimal price and the praise count. A
 * click on the row opens the market detail screen for the entry's id.
 */
package com.dortenor.billiards.ui.adapter.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.ui.activity.market.MarketDetailActivity;

import java.math.BigDecimal;

public class MarketAdapter extends BaseRecyclerViewAdapter<GoodsPojo, MarketAdapter.ViewHolder> {

    @Override
    protected ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, final GoodsPojo item) {
        // Brackets are removed from both the image field and the name, so "[a.jpg]" loads as
        // "a.jpg".
        ImageManager.getInstance().loadTopCircleNet(item.getGoodsImages().replace("[","").replace("]",""),holder.iv_head,4);
        holder.tv_name.setText(item.getGoodsName().replace("[","").replace("]",""));
        // The price is fixed to two decimals with half-up rounding, so 7.5 shows as "7.50" and 5
        // shows as "5.00".
        holder.tv_prive.setText(new BigDecimal(item.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        // The count is followed by a fixed suffix, so 3 shows as "3人想要".
        holder.tv_like.setText(item.getPraiseCount()+"人想要");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context comes from the row's own view. The listener is replaced on each
                // bind, so a recycled row opens its current item.
                MarketDetailActivity.launch(holder.itemView.getContext(),Integer.valueOf(item.getId()).intValue());
            }
        });
    }

    @Override
    protected int childLayoutId() {
        return R.layout.market_item;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_prive;
        private TextView tv_like;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_prive = (TextView) itemView.findViewById(R.id.tv_prive);
            tv_like = (TextView) itemView.findViewById(R.id.tv_like);

        }
    }
}
