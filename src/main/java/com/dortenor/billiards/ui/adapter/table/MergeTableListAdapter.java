/*
 * Lists table groups, each showing the group's goods name above a three-column grid of its tables,
 * which a nested MergeTableAdapter filters and displays. Each nested adapter receives the
 * SendMergeMessage listener when its holder is created, so setSendMergeMessage must be called
 * before rows are created; holders made earlier keep a null listener.
 */
package com.dortenor.billiards.ui.adapter.table;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.TableItem;

public class MergeTableListAdapter extends BaseRecyclerViewAdapter<TableItem, MergeTableListAdapter.ViewHolder> {
    private MergeTableAdapter.SendMergeMessage mListener;

    public void setSendMergeMessage(MergeTableAdapter.SendMergeMessage listener){
        this.mListener = listener;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, TableItem data) {
        holder.tv_type.setText(data.getGoodsName());
        // The nested adapter is reused across rebinds; replaceAll clears it and applies
        // MergeTableAdapter's filter to this group's tables.
        holder.mAdapter.replaceAll(data.getBilliardsDeviceStatus());
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_table_merge_item;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private RecyclerView recycleView;
        private MergeTableAdapter mAdapter;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type =  itemView.findViewById(R.id.tv_type);
            recycleView = itemView.findViewById(R.id.recycleView);
            recycleView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            mAdapter = new MergeTableAdapter();
            // The outer listener is read only once, at this point.
            mAdapter.setSendMerge(mListener);
            recycleView.setAdapter(mAdapter);
        }
    }

}
