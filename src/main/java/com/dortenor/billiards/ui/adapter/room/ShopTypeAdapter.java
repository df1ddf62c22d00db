/*
 * Binds GoodsType categories into adapter_type_item rows as round text labels and outlines the
 * selected one. Row taps are reported, with the item and its position, to an OnClickTypeListener.
 * The adapter never changes selection itself; the select flags in its data decide which label is
 * outlined on the next bind.
 */
package com.dortenor.billiards.ui.adapter.room;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flyco.roundview.RoundTextView;
import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.GoodsType;

public class ShopTypeAdapter extends BaseRecyclerViewAdapter<GoodsType,ShopTypeAdapter.ViewHolder> {

    private OnClickTypeListener mListener;

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, final  GoodsType item) {
        holder.tv_type_name.setText(item.getStockTypeName());
        // A selected type gets a stroke of width 1 in a fixed green and the selected state. Others
        // get zero stroke colour and width, so recycled rows lose any outline.
        if(item.isSelect()){
            holder.tv_type_name.getDelegate().setStrokeColor(Color.parseColor("#2AF19D"));
            holder.tv_type_name.getDelegate().setStrokeWidth(1);
            holder.tv_type_name.setSelected(true);
        }else {
            holder.tv_type_name.getDelegate().setStrokeColor(0);
            holder.tv_type_name.getDelegate().setStrokeWidth(0);
            holder.tv_type_name.setSelected(false);
        }

        // The position passed is the one captured at this bind. Nothing happens when no listener
        // is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onTypeItem(item,position);
                }
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RoundTextView tv_type_name;


        public ViewHolder(@NonNull View view) {
            super(view);
            tv_type_name= (RoundTextView) view.findViewById(R.id.tv_type_name);
        }
    }

    public interface OnClickTypeListener{
        void onTypeItem(GoodsType item,int position);
    }

    public void setOnClickTypeListener(OnClickTypeListener listener){
        this.mListener = listener;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_type_item;
    }
}
