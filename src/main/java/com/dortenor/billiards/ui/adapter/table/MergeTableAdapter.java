/*
 * Shows the billiard tables that can be picked for a merge. replaceAll keeps only tables whose off
 * flag is 1 and whose order exists and is not of type 3. Each cell shows the table name, a
 * background chosen by order type and the time since the order began. Tapping a cell hands its
 * table status to the SendMergeMessage listener.
 */
package com.dortenor.billiards.ui.adapter.table;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.TableItem;
import com.dortenor.billiards.utils.DateUtils;

import java.util.Collection;
import java.util.Date;

public class MergeTableAdapter extends BaseRecyclerViewAdapter<TableItem.BilliardsDeviceStatus, MergeTableAdapter.ViewHolder> {
    private SendMergeMessage mListener;


    @Override
    public void replaceAll(Collection<TableItem.BilliardsDeviceStatus> newData) {
        // The list is cleared before filtering, so it holds only the kept new entries; an empty
        // input gives an empty list.
        mListObject.clear();
        // keep only occupied tables with an order that is not of type 3
        for (TableItem.BilliardsDeviceStatus statu:newData) {
            if (statu.getOff()==1&&statu.getBilliardsMakeAppOrder()!=null&&statu.getBilliardsMakeAppOrder().getOrderType()!=3) mListObject.add(statu);
        }
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, TableItem.BilliardsDeviceStatus data) {
        holder.tv_name.setText(data.getTableName());
        // The order is read without a null check, which relies on replaceAll having kept only
        // tables that have one.
        if (data.getBilliardsMakeAppOrder().getOrderType()==0){
            holder.layout_content.setBackgroundResource(R.drawable.zzkt_bg);
        }else if (data.getBilliardsMakeAppOrder().getOrderType()==5){
            holder.layout_content.setBackgroundResource(R.drawable.xxkt_bg);
        }else {
            ViewCompat.setBackground(holder.layout_content, holder.defaultBackground);
        }

        // Elapsed time is measured when the row is bound and does not advance until it is bound
        // again; an order begun at 14:00 and bound at 15:30 passes 5,400,000 ms.
        Date begin = DateUtils.parseDatetime(data.getBilliardsMakeAppOrder().getBeginDate());
        Date now = new Date(System.currentTimeMillis());
        long b = begin.getTime(), e = now.getTime();
        holder.tv_time.setText(DateUtils.parseHMMDate(e-b));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, and the tap is ignored while it is null.
                if (mListener!=null)  {
                    mListener.sendMerge(data);
                }
            }
        });

    }

    public void setSendMerge(SendMergeMessage listener){
        this.mListener = listener;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_table_item;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_time;
        private LinearLayout layout_content;
        private Drawable defaultBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name =  itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            layout_content = itemView.findViewById(R.id.layout_content);
            // Saved once from the inflated layout so later binds can reset to it.
            defaultBackground = layout_content.getBackground();
        }
    }

    public interface  SendMergeMessage{
        void sendMerge(TableItem.BilliardsDeviceStatus type);
    }
}
