/*
 * Shows the player's member cards, one row per MyCardHolder, with the hall's name, a round head
 * image and a phone line that appears only when a number exists. Four tap targets (hall, group
 * chat, a VIP icon and the phone icon) each forward the row's card to a matching method of one
 * OnCardClickListener. With no listener set, taps do nothing.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.MyCardHolder;

public class CardListAdapter extends BaseRecyclerViewAdapter<MyCardHolder, CardListAdapter.ViewHolder> {

    /**
     * Shared by all four tap handlers; null until the host sets it.
     */
    private OnCardClickListener mListener;

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int childLayoutId() {
        // Row layout; it must contain the seven ids the ViewHolder looks up.
        return R.layout.card_list_item;
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, MyCardHolder data) {
        holder.tv_name.setText(data.getBilliardsInfo().getBilliardsName());
        // TextUtils.isEmpty is true for both null and "", so either hides the phone icon and text.
        if (TextUtils.isEmpty(data.getBilliardsInfo().getPhoneNumber())) {
            // GONE drops the views from layout, so the row closes the gap.
            holder.iv_phone.setVisibility(View.GONE);
            holder.tv_phone.setVisibility(View.GONE);
        } else {
            // Both views are set visible again because a recycled row may have hidden them.
            holder.iv_phone.setVisibility(View.VISIBLE);
            holder.tv_phone.setVisibility(View.VISIBLE);
            holder.tv_phone.setText(data.getBilliardsInfo().getPhoneNumber());
        }
        // Loads the hall head image from the network, cropped to a circle.
        ImageManager.getInstance().loadNet(data.getBilliardsInfo().getHeadImage(), holder.iv_heard, new LoadOption().setIsCircle(true));
        // Each handler captures this row's data and reads mListener at tap time, so a later
        // setOnCardClickListener still works.
        holder.btn_hall.setOnClickListener(l -> {
            if (mListener != null) {
                mListener.goHall(data);
            }
        });
        holder.btn_group.setOnClickListener(l -> {
            if (mListener != null) {
                mListener.goGroupChat(data);
            }
        });
        holder.iv_yundian.setOnClickListener(l -> {
            if (mListener != null) {
                mListener.goVIP(data);
            }
        });
        holder.iv_phone.setOnClickListener(l->{
            if (mListener != null) {
                mListener.goPhone(data);
            }
        });
    }

    /**
     * One listener serves all rows and all four actions; a new call replaces the old one.
     */
    public void setOnCardClickListener(OnCardClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The host implements these to open the hall, its group chat, the VIP screen or a phone call.
     */
    public interface OnCardClickListener {
        void goHall(MyCardHolder cardHolder);

        void goGroupChat(MyCardHolder cardHolder);

        void goVIP(MyCardHolder cardHolder);

        void goPhone(MyCardHolder cardHolder);
    }

    /**
     * Caches the row's text views, the hall and group buttons and the three images.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;

        private ImageView btn_hall;

        private ImageView btn_group;

        private TextView tv_phone;

        private ImageView iv_heard;

        private ImageView iv_yundian;

        private ImageView iv_phone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            btn_hall = itemView.findViewById(R.id.btn_hall);
            btn_group = itemView.findViewById(R.id.btn_group);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            iv_heard = itemView.findViewById(R.id.iv_heard);
            iv_yundian = itemView.findViewById(R.id.iv_yundian);
            iv_phone = itemView.findViewById(R.id.iv_phone);
        }
    }
}
