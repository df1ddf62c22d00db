/*
 * Lists cabinet open records, each with its time, who opened it and how. The open type picks the
 * label and colour: types 0 and 2 mark an administrator opening in orange with a prefixed name,
 * and every other type is a plain open in green with the bare user name.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.CabinetRecord;

public class CabinetRecordAdapter extends BaseRecyclerViewAdapter<CabinetRecord, CabinetRecordAdapter.ViewHolder> {

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int childLayoutId() {
        // Row layout; it must hold the tv_time, tv_name and tv_state ids.
        return R.layout.adapter_cabinet_record;
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, CabinetRecord data) {
        holder.tv_time.setText(data.getOpenDate());
        // Every branch sets both texts and both colours, so recycled rows carry no stale state.
        if (data.getOpenType() == 0) {
            holder.tv_state.setText("保养开柜");
            holder.tv_name.setText("管理员 - " + data.getUserName());
            holder.tv_state.setTextColor(Color.parseColor("#FF8E0B"));
            holder.tv_name.setTextColor(Color.parseColor("#FF8E0B"));
        } else if (data.getOpenType() == 2) {
            holder.tv_state.setText("商户开锁");
            holder.tv_name.setText("管理员 - " + data.getUserName());
            holder.tv_state.setTextColor(Color.parseColor("#FF8E0B"));
            holder.tv_name.setTextColor(Color.parseColor("#FF8E0B"));
        } else {
            holder.tv_state.setText("开柜");
            holder.tv_name.setText(data.getUserName());
            holder.tv_state.setTextColor(Color.parseColor("#2AF19D"));
            holder.tv_name.setTextColor(Color.parseColor("#2AF19D"));
        }
    }

    /**
     * Caches the three text views of a record row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_time;

        private TextView tv_name;

        private TextView tv_state;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_state = itemView.findViewById(R.id.tv_state);
        }
    }
}
