/*
 * Binds each of the user's goods to a list row showing image, name, remark, price, message count
 * and a status label derived from the review code and online flag. Tapping the row opens
 * MarketDetailActivity with a numeric state computed from the same two fields. Tapping the action
 * icon goes to the registered OnItemClickListener, which MyMarketFragment uses to open its menu.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.utils.SizeUtils;

import java.math.BigDecimal;

public class MyMarketAdapter extends BaseRecyclerViewAdapter<GoodsPojo, MyMarketAdapter.ViewHolder> {


    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.my_market_item;
    }

    @Override
    protected void onBindData(final ViewHolder holder, final int position, final GoodsPojo pojo) {
        // The 4dp corner radius is converted to pixels for the current screen density before the
        // image loads.
        ImageManager.getInstance().loadNet(pojo.getGoodsImages(),
                holder.iv_heard, new LoadOption().setRoundRadius(SizeUtils.dp2px(holder.itemView.getContext(), 4)));
        holder.tv_goodname.setText(pojo.getGoodsName());
        holder.tv_remark.setText(pojo.getRemark());
        // The price is rounded half up to two decimals, so 12.5 shows as "¥ 12.50" and 3.456 as "¥
        // 3.46".
        holder.tv_price.setText("¥ " + new BigDecimal(pojo.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
        holder.tv_message_count.setText("留言" + pojo.getMessageCount());
        // Only three cases get a label: examine 1 with online status 0 (approved but not online),
        // examine 2 and examine 3. Every other combination, including approved and online, shows
        // an empty label.
        if (pojo.getExamine() == 1 && pojo.getIsOnlineStatus() == 0) {
            holder.tv_statues.setText("审核通过待上架");
        } else if (pojo.getExamine() == 2) {
            holder.tv_statues.setText("审核失败");
        } else if (pojo.getExamine() == 3) {
            holder.tv_statues.setText("未审核");
        } else {
            holder.tv_statues.setText("");
        }
        // Rows with review code 2 or 3 never forward the tap, so the menu opens only for other
        // codes. The position passed on is the one captured when this row was bound.
        holder.iv_action.setOnClickListener(view -> {
            if (pojo.getExamine() == 2 || pojo.getExamine() == 3) {
                //审核失败，或者时未审核状态下都不进行弹窗
                return;
            }
            if (mListener != null) {
                mListener.onItemClick(pojo, holder.iv_action, position);
            }
        });
        // These are the same branches as the label above, turned into a number for the detail
        // screen. An id that is not an integer makes Integer.parseInt throw.
        holder.itemView.setOnClickListener(view -> {
            //审核失败是4，未审核是3，待上架是2，其余是1
            int state;
            if (pojo.getExamine() == 1 && pojo.getIsOnlineStatus() == 0) {
                state = 2;
            } else if (pojo.getExamine() == 2) {
                state = 4;
            } else if (pojo.getExamine() == 3) {
                state = 3;
            } else {
                state = 1;
            }
            MarketDetailActivity.launch(holder.itemView.getContext(), Integer.parseInt(pojo.getId()), state);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(GoodsPojo goodsId, View view, int position);
    }

    /**
     * While this is null, taps on the action icon do nothing.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Looks up the row's views once, so each bind only sets text and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_heard, iv_action;
        private TextView tv_goodname,
                tv_statues,
                tv_remark,
                tv_price,
                tv_message_count;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_heard = (ImageView) itemView.findViewById(R.id.iv_heard);
            tv_goodname = (TextView) itemView.findViewById(R.id.tv_goodname);
            tv_statues = (TextView) itemView.findViewById(R.id.tv_statues);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_message_count = (TextView) itemView.findViewById(R.id.tv_message_count);
            iv_action = (ImageView) itemView.findViewById(R.id.iv_action);
        }
    }

}
