/*
 * Shows one day's hourly slots and lets the user pick a run of consecutive free hours with two
 * taps. onBindData styles each cell from its select flag and booking counts, then installs a click
 * handler. That handler updates the shared start, end and clickNum fields, marks every slot in
 * [start, end] as selected, redraws the whole list and sends the selected slots to the
 * ICheckItemClickListener. replaceAll clears that range state, so a new list starts with no
 * selection.
 */
package com.dortenor.billiards.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.BallGoods;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SubscribeAdapter extends BaseRecyclerViewAdapter<BallGoods.WeekJson, SubscribeAdapter.ViewHolder> {
    private ICheckItemClickListener mListener;

    /**
     * Inclusive list positions of the chosen range; -1 means nothing has been picked yet.
     */
    private int                     start  = -1;
    private int                     end    = -1;
    /**
     * Counts accepted taps; an odd value means the last tap opened a range and the next one may
     * close it.
     */
    private int                     clickNum;

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, BallGoods.WeekJson o) {
        // Cells have three looks: selected cells get the highlight outline and the tick; full
        // cells are greyed out with a booked label; free cells show their price, in red when
        // promoted.
        if (o.isSelect()) {
            holder.viewItem.getDelegate().setStrokeColor(Color.parseColor("#F1A82A"));
            holder.tv_time.setTextColor(Color.parseColor("#F1A82A"));
            holder.tv_price.setTextColor(Color.parseColor("#F1A82A"));
            holder.tv_hook.setVisibility(View.VISIBLE);
            // A getIsPromo value of 1 shows getPromotionAmount; any other value shows
            // getCostAmount.
            if (o.getIsPromo() == 1) {
                holder.tv_price.setText("优惠价" + o.getPromotionAmount());
            } else {
                holder.tv_price.setText("正常价" + o.getCostAmount());
            }
        } else {
            holder.tv_hook.setVisibility(View.GONE);
            // A slot counts as full when its orders reach or pass its table count, for example 3
            // orders for 3 tables.
            if (o.getOrderNumber() >= o.getTableNumber()) {
                holder.viewItem.getDelegate().setStrokeColor(Color.parseColor("#474B52"));
                holder.tv_time.setTextColor(Color.parseColor("#474B52"));
                holder.tv_price.setTextColor(Color.parseColor("#474B52"));
                holder.tv_price.setText("已被预定");
            } else {
                holder.viewItem.getDelegate().setStrokeColor(Color.parseColor("#A0A0A0"));
                holder.tv_time.setTextColor(Color.parseColor("#A0A0A0"));

                if (o.getIsPromo() == 1) {
                    holder.tv_price.setText("优惠价" + o.getPromotionAmount());
                    holder.tv_price.setTextColor(Color.parseColor("#FA6262"));
                } else {
                    holder.tv_price.setText("正常价" + o.getCostAmount());
                    holder.tv_price.setTextColor(Color.parseColor("#A0A0A0"));
                }
            }
        }

        // fromat turns clock 9 into "09:00" and 14 into "14:00".
        holder.tv_time.setText(fromat("" + o.getClock()));

        // The handler captures this bind's position and item, so it relies on notifyDataSetChanged
        // rebinding every cell after the list changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on full slots are ignored and leave the range and the counter untouched.
                if (o.getOrderNumber() >= o.getTableNumber()) {
                    return;
                }

                ++clickNum;

                // An odd count is the first tap of a pair, so the range collapses to the tapped
                // slot alone.
                if (clickNum % 2 != 0) {
                    start = position;
                    end = position;
                } else {

                    // Second tap. Hour 0 counts as 24 so a run across midnight stays continuous:
                    // slots 23 and 0 at adjacent positions give an hour gap of 1, matching the
                    // position gap of 1.
                    int targetInt = o.getClock();
                    if (targetInt == 0) {
                        targetInt = 24;
                    }
                    int currenInt = mListObject.get(start).getClock();
                    if (currenInt == 0) {
                        currenInt = 24;
                    }
                    // The local start holds the hour gap and pos the list gap. A range is kept
                    // only when they match and no slot in it is booked out. Positions 2 and 5 with
                    // hours 10 and 13 give 3 and 3, so the range is kept; hours 10 and 14 are
                    // rejected.
                    int start = Math.abs(targetInt - currenInt);
                    int pos = Math.abs(position - SubscribeAdapter.this.start);

                    // On a rejected pair the extra increment makes clickNum odd again, so this tap
                    // starts a new range instead of closing one. Tapping the start slot again
                    // gives a gap of 0 on both sides and keeps just that slot.
                    if (start != pos || hasBookedOut(SubscribeAdapter.this.start, position)) {
                        ++clickNum;
                        SubscribeAdapter.this.start = position;
                        SubscribeAdapter.this.end = position;
                    } else {
                        // The two taps may come in either order; start always ends up as the lower
                        // position.
                        if (position > SubscribeAdapter.this.start) {
                            SubscribeAdapter.this.end = position;
                        } else {
                            SubscribeAdapter.this.end = SubscribeAdapter.this.start;
                            SubscribeAdapter.this.start = position;
                        }
                    }
                }

                // Every slot's select flag is rewritten, so anything outside the new range is
                // cleared; checkList keeps list order.
                List<BallGoods.WeekJson> checkList = new ArrayList<>();

                for (int i = 0; i < mListObject.size(); i++) {
                    if (i >= SubscribeAdapter.this.start && i <= SubscribeAdapter.this.end) {
                        mListObject.get(i).setSelect(true);
                        checkList.add(mListObject.get(i));
                    } else {
                        mListObject.get(i).setSelect(false);
                    }
                }
                // A full refresh, because any cell in the list may have changed its selected look.
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.checkItemClick(checkList);
                }
            }
        });
    }

    /**
     * Pads a one-character hour with a leading zero and appends the minutes; longer strings are
     * left as they are.
     */
    private String fromat(String str) {
        StringBuffer buffer = new StringBuffer();

        if (str.length() <= 1) {
            buffer.append("0");
        }

        return buffer.append(str).append(":00").toString();
    }

    /**
     * Checks both ends inclusively and accepts them in either order; it returns true as soon as
     * any slot in between is full.
     */
    private boolean hasBookedOut(int from, int to) {
        for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
            BallGoods.WeekJson item = mListObject.get(i);
            if (item.getOrderNumber() >= item.getTableNumber()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new slot list (another day) starts with nothing picked, so a range begun on the old list
     * is not closed against the new one.
     */
    @Override
    public void replaceAll(Collection<BallGoods.WeekJson> collection) {
        start = -1;
        end = -1;
        clickNum = 0;
        super.replaceAll(collection);
    }

    public void setCheckListener(ICheckItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.item_subscribe;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundLinearLayout viewItem;
        private TextView          tv_time;
        private TextView          tv_price;
        private TextView          tv_hook;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            viewItem = (RoundLinearLayout) itemView.findViewById(R.id.itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_hook = (TextView) itemView.findViewById(R.id.tv_hook);
        }
    }

    public interface ICheckItemClickListener {
        void checkItemClick(List<BallGoods.WeekJson> list);
    }
}
