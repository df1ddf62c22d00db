/*
 * Shows the goods in the points mall, each with an image rounded at the top corners, name,
 * description, point cost and an exchange button. Tapping exchange passes the row's PointsGoods to
 * an OnPointsExchangeListener set by the host; with none set, the tap does nothing.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.PointsGoods;
import com.dortenor.billiards.utils.SizeUtils;

public class PointsMallAdapter extends BaseRecyclerViewAdapter<PointsGoods, PointsMallAdapter.ViewHolder> {

    /**
     * Null until set; read at tap time, so setting it after binding still works.
     */
    private OnPointsExchangeListener mListener;

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_points_mall;
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, PointsGoods data) {
        // The corner radius is 4dp turned into pixels for the image view's own display, so corners
        // look the same on any screen density.
        ImageManager.getInstance().loadTopCircleNet(data.getPointGoodsImage(), holder.iv_head, SizeUtils.dp2px(holder.iv_head.getContext(), 4));

        holder.tv_name.setText(data.getPointGoodsName());

        holder.tv_content.setText(data.getPointGoodsRemark());
        // A cost of 200 shows as "200积分".
        holder.tv_points.setText(data.getTransactionPoint() + "积分");

        // Only the exchange button reacts; the rest of the row has no tap handler here.
        holder.tv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onExchange(data);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null turns off exchange taps.
     */
    public void setOnPointsExchangeListener(OnPointsExchangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The host runs the exchange for the goods that was tapped.
     */
    public interface OnPointsExchangeListener {
        void onExchange(PointsGoods goods);
    }

    /**
     * Caches the image, name, description, points text and the round exchange button.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_content;

        private ImageView iv_head;

        private TextView tv_name;

        private TextView tv_points;

        private RoundTextView tv_exchange;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_content = itemView.findViewById(R.id.tv_content);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_points = itemView.findViewById(R.id.tv_points);
            tv_exchange = itemView.findViewById(R.id.tv_exchange);
        }
    }
}
