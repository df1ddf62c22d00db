/*
 * Lays out key labels as key_board_item rows and reports the tapped label's text to the single
 * listener set through setOnItemClickListener.
 */
package com.dortenor.billiards.ui.adapter.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;

public class KeyBoardAdapter extends BaseRecyclerViewAdapter<String, KeyBoardAdapter.ViewHolder> {
    
    /**
     * May stay null, in which case clicks are ignored.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
        void onItemClick(String str);
    }

    @Override
    protected ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, final String item) {
        holder.tv_content.setText(item);
        // The listener is read at click time, not bind time, so a listener set after the rows are
        // bound still receives clicks. The label string is captured on each bind, so a recycled
        // row reports its current key.
        holder.itemView.setOnClickListener(view -> {
            if (mListener!=null){
               mListener.onItemClick(item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.key_board_item;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
