/*
 * Binds bookable goods rows through the project's base adapter, which supplies the row layout and
 * builds the view holder. Each row shows a rounded network image, a name, an optional promotion
 * price and the regular cost. The booking button hands the row's goods to a listener that the host
 * registers. If no listener is set, tapping the button does nothing.
 */
package com.dortenor.billiards.ui.adapter.match;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.BallGoods;
import com.dortenor.billiards.utils.SizeUtils;

public class BallTabAdapter extends BaseRecyclerViewAdapter<BallGoods, BallTabAdapter.ViewHolder> {

    /**
     * Stays null until setBallTabBookListener is called, which is why the click handler checks it
     * first.
     */
    private BallTabBookingListener mListener;

    @Override
    protected int childLayoutId() {
        return R.layout.ball_tab_item;
    }

    @Override
    protected ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    protected void onBindData(ViewHolder holder, int position, final BallGoods billiardsGoods) {
        ImageManager.getInstance().loadNet(billiardsGoods.getHeadImage(), holder.iv_head, new LoadOption()
                .setRoundRadius(SizeUtils.dp2px(holder.itemView.getContext(), 4)));
        holder.tv_name.setText(billiardsGoods.getGoodsName());
        // -1 means the goods have no promotion. INVISIBLE hides the line but keeps its space in
        // the layout. An amount of 20 shows as 优惠时段20元/小时.
        if (billiardsGoods.getPromotionAmount() == -1) {
            holder.tv_preferential_price.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_preferential_price.setVisibility(View.VISIBLE);
            holder.tv_preferential_price.setText("优惠时段" + billiardsGoods.getPromotionAmount() + "元/小时");
        }
        // Appending an empty string turns the amount into text. Passing a bare int to setText
        // would be read as a string resource id.
        holder.tv_price.setText(billiardsGoods.getCostAmount() + "");
        // The handler captures this bind's goods and is replaced on every bind, so a recycled row
        // books the item it now shows.
        holder.iv_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.booking(billiardsGoods);
                }
            }
        });

    }

    public void setBallTabBookListener(BallTabBookingListener listener) {
        this.mListener = listener;
    }

    /**
     * Called from the booking button with the goods of the tapped row.
     */
    public interface BallTabBookingListener {
        void booking(BallGoods billiardsGoods);
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind only sets their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_preferential_price;
        private TextView tv_price;
        private ImageView iv_booking;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_preferential_price = itemView.findViewById(R.id.tv_preferential_price);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_booking = itemView.findViewById(R.id.iv_booking);
        }
    }
}
