/*
 * Binds GoodsNewPojo goods into adapter_shop_item rows showing name, price, unit and image. The
 * quantity and minus control appear once the count is above zero, and a line total appears in cart
 * mode. Taps on plus and minus only hand the item to the OnComputeClickListener; the adapter never
 * changes addCount itself, so the count shown comes from the data present when a row binds.
 */
package com.dortenor.billiards.ui.adapter.room;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.GoodsNewPojo;

import java.math.BigDecimal;

public class ShopAdapter extends BaseRecyclerViewAdapter<GoodsNewPojo, ShopAdapter.ViewHolder> {

    private OnComputeClickListener mListener;
    /**
     * Cart-mode flag, set only by the one-argument constructor. The no-argument constructor leaves
     * it false, which hides the line total.
     */
    private boolean  isCar ;
    public ShopAdapter(){
        super();
    }
    public ShopAdapter(boolean  isCar){
        super();
        this.isCar=isCar;
    }
    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, GoodsNewPojo item) {
        holder.tv_name.setText(item.getGoodsName());
        holder.tv_privce.setText(item.getSalePrice()+"");
        holder.tv_unit.setText("元/"+item.getCompanyName());
        ImageManager.getInstance().loadLeftCircleNet(item.getHeadImage(),holder.iv_head,4);
        // A zero count hides both the minus button and the count text, so a row with nothing added
        // offers only the plus control.
        if (item.getAddCount() == 0){
            holder.iv_del.setVisibility(View.GONE);
            holder.tv_count.setVisibility(View.GONE);
        }else {
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(""+item.getAddCount());
        }
        if(isCar){
            holder.tv_totalprice.setVisibility(View.VISIBLE);
            // The line total is salePrice times addCount, rounded half-up to two decimals. For
            // example, price 12.5 with count 3 shows "¥ 37.50".
            holder.tv_totalprice.setText("¥ "+ new BigDecimal(item.getSalePrice()).multiply(new BigDecimal(item.getAddCount())).setScale(2,BigDecimal.ROUND_HALF_UP));
        }else {
            holder.tv_totalprice.setVisibility(View.GONE);
        }
        // Without a listener, taps on plus and minus do nothing. The item passed is the one bound
        // at this time.
        holder.iv_add.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onAddCompute(item);
            }
        });
        holder.iv_del.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onDelCompute(item);
            }
        });


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_privce;
        private TextView tv_unit;
        private ImageView iv_del;
        private ImageView iv_add;
        private TextView tv_count;
        private TextView tv_totalprice;
        public ViewHolder(@NonNull View view) {
            super(view);
            iv_head= (ImageView) view.findViewById(R.id.iv_head);
            tv_name= (TextView) view.findViewById(R.id.tv_name);
            // The price view with id tv_price is held in the field tv_privce.
            tv_privce= (TextView) view.findViewById(R.id.tv_price);
            tv_unit=  (TextView) view.findViewById(R.id.tv_unit);
            iv_del= (ImageView) view.findViewById(R.id.iv_del);
            iv_add= (ImageView) view.findViewById(R.id.iv_add);
            tv_count= (TextView) view.findViewById(R.id.tv_count);
           tv_totalprice= (TextView) view.findViewById(R.id.tv_totalprice);
        }
    }

    public interface OnComputeClickListener{
        void onAddCompute(GoodsNewPojo item);
        void onDelCompute(GoodsNewPojo item);
    }

    /**
     * Passing null turns off both the plus and minus callbacks.
     */
    public void setOnComputeClickListener(OnComputeClickListener listener){
        this.mListener = listener;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_shop_item;
    }
}
