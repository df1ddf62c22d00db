/*
 * Binds billiards room records into RecyclerView rows. Each row shows a rounded image, name,
 * formatted distance, consumption count and minimum payment, plus three tag badges and a
 * certification badge. childLayoutId supplies the row layout, and createViewHolder wraps the row
 * view in a ViewHolder that looks up its child views once. onBindData then fills those views for
 * each item. A tap on the row opens the room detail screen, and the dating button opens the room
 * screen with the id parsed to an int.
 */
package com.dortenor.billiards.ui.adapter.roomball;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.ui.activity.merchant.BallRoomDetailActivity;
import com.dortenor.billiards.ui.activity.room.BallRoomActivity;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.SizeUtils;

import java.math.BigDecimal;

public class BallRoomListAdapter extends BaseRecyclerViewAdapter<BilliardsRoomPojo, BallRoomListAdapter.ViewHolder> {

    @Override
    protected ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindData(ViewHolder holder, int i, BilliardsRoomPojo billiardsRoomPojo) {
        // The 4dp corner radius is converted to pixels for the current device density before the
        // network image is loaded.
        ImageManager.getInstance()
                .loadNet(billiardsRoomPojo.getHeadImage(), holder.iv_icon, new LoadOption().setRoundRadius(SizeUtils.dp2px(holder.itemView.getContext(), 4)));
        holder.tv_name.setText(billiardsRoomPojo.getBilliardsName());
        String d;
        // Distance is treated as kilometres: values above 1 keep the km unit, and anything up to
        // and including 1 is multiplied by 1000 and shown in metres. For example, 2.4 gives a
        // rounded value plus "km", 0.35 becomes 350.0 and is shown with "m", and exactly 1 shows
        // as metres.
        if (billiardsRoomPojo.getDist() > 1) {
            d = DataOptionUtils.getStringWithRound(String.valueOf(billiardsRoomPojo.getDist())) + "km";
        } else {
            d = DataOptionUtils.getStringWithRound(String.valueOf(billiardsRoomPojo.getDist() * 1000)) + "m";
        }
        holder.tv_distance.setText(d);
        // An empty or null reserve and the string "0" both produce the zero-consumption text; any
        // other string is shown as-is before the suffix.
        if (!TextUtils.isEmpty(billiardsRoomPojo.reserve)) {
            if (!billiardsRoomPojo.reserve.equals("0")) {
                holder.tv_consumption.setText(billiardsRoomPojo.reserve + "人已消费");
            } else {
                holder.tv_consumption.setText("0人已消费");
            }
        } else {
            holder.tv_consumption.setText("0人已消费");
        }
        // The minimum payment is turned into a BigDecimal and scaled to two decimals with half-up
        // rounding, so 12.5 is shown as "12.50".
        holder.tv_price.setText("" + new java.math.BigDecimal(billiardsRoomPojo.minimumPaymentD).setScale(2,BigDecimal.ROUND_HALF_UP));
        // For each tag, the value "1" hides its badge and any other value shows it. Both branches
        // set visibility explicitly, because a recycled row would otherwise keep the previous
        // item's badge state.
        if(billiardsRoomPojo.tagReserve.equals("1")){
            holder.tv_booking.setVisibility(View.GONE);
        } else {
            holder.tv_booking.setVisibility(View.VISIBLE);
        }
        if(billiardsRoomPojo.tagPro.equals("1")){
            holder.tv_promotion.setVisibility(View.GONE);
        } else {
            holder.tv_promotion.setVisibility(View.VISIBLE);
        }
        if(billiardsRoomPojo.tagMatch.equals("1")){
            holder.tv_match.setVisibility(View.GONE);
        } else {
            holder.tv_match.setVisibility(View.VISIBLE);
        }
        // An examine value of 1 selects the uncertified label and any other value selects the
        // certified one. The RoundTextView delegate's stroke colour and the text colour are
        // changed together so the outline and the text always match.
        if(billiardsRoomPojo.getExamine() == 1) {
            holder.tv_certification.setText("未认证");
            holder.tv_certification.getDelegate().setStrokeColor(Color.parseColor("#FA6262"));
            holder.tv_certification.setTextColor(Color.parseColor("#FA6262"));
        } else {
            holder.tv_certification.setText("认证");
            holder.tv_certification.getDelegate().setStrokeColor(Color.parseColor("#F1A82A"));
            holder.tv_certification.setTextColor(Color.parseColor("#F1A82A"));
        }
        // The lambda captures this item's id, so a recycled holder gets a fresh listener with the
        // current id on every bind.
        holder.itemView.setOnClickListener(view -> BallRoomDetailActivity.start(holder.itemView.getContext(), billiardsRoomPojo.getId()));
        holder.tv_dating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getId is parsed with Integer.parseInt, so an id that is not numeric throws
                // NumberFormatException when tapped.
                BallRoomActivity.launcher(holder.tv_dating.getContext(),Integer.parseInt(billiardsRoomPojo.getId()),billiardsRoomPojo.getBilliardsName());
            }
        });
    }

    @Override
    protected int childLayoutId() {
        return R.layout.ballroom_item;
    }

    /**
     * Caches the row's child views so onBindData can reach them without repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private TextView tv_name;
        private TextView tv_distance;
        private TextView tv_consumption;
        private TextView tv_states;
        private RoundTextView tv_booking;
        private RoundTextView tv_promotion;
        private RoundTextView tv_match;
        private RoundTextView tv_certification;
        private TextView tv_price;
        private RoundTextView tv_dating;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_consumption = itemView.findViewById(R.id.tv_consumption);
            tv_states = itemView.findViewById(R.id.tv_states);
            tv_booking = itemView.findViewById(R.id.tv_booking);
            tv_promotion = itemView.findViewById(R.id.tv_promotion);
            tv_match = itemView.findViewById(R.id.tv_match);
            tv_certification = itemView.findViewById(R.id.tv_certification);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_dating = itemView.findViewById(R.id.tv_dating);

        }
    }
}
