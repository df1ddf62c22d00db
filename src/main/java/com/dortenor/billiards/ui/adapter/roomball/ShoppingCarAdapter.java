/*
 * Shows the shopping cart. Each row has the goods image, name, current count and line total (price
 * times count). The plus button adds units without any stock check. The minus button lowers the
 * count, reports the new totals together with the changed item's id and count, and removes the row
 * when the count reaches zero. The listener is called before the row is removed, so the host sees
 * the zero count for that item.
 */
package com.dortenor.billiards.ui.adapter.roomball;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.WinePojo;

public class ShoppingCarAdapter extends BaseQuickAdapter<WinePojo, BaseViewHolder> {

    private OnGoodsCountChangedListener onGoodsCountChangedListener;

    public void setOnGoodsCountChangedListener(OnGoodsCountChangedListener onGoodsCountChangedListener) {
        this.onGoodsCountChangedListener = onGoodsCountChangedListener;
    }

    public ShoppingCarAdapter() {
        super(R.layout.layout_roomstoreitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, WinePojo item) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        ImageManager.getInstance().loadNet(item.getImagePath(), iv_goods);
        helper.setText(R.id.tv_goods_name, item.getWineName());

        ImageView del = helper.getView(R.id.btn_del);
        TextView count = helper.getView(R.id.tv_goods_count);

            // The count and minus button are always shown, since the layout is shared with the
            // store list, where they can be hidden.
            count.setText("" + item.getCount());

            del.setVisibility(View.VISIBLE);
            count.setVisibility(View.VISIBLE);

        // Shows the line total rather than the unit price; price 6.0 with count 3 is shown as
        // "￥18.0".
        helper.setText(R.id.tv_goods_price, "￥" + item.getWinePrice()*item.getCount());

        helper.setOnClickListener(R.id.btn_add, v -> {
            WinePojo entity = mData.get(helper.getAdapterPosition());
            // Unlike the store list, the increment has no upper bound here.
            int c = entity.getCount() + 1;
            entity.setCount(c);

            notifyItemChanged(helper.getAdapterPosition());

            if (onGoodsCountChangedListener != null) {
                int goodsCount = 0;
                double money = 0;
                for (WinePojo goodsItem : mData) {
                    if (goodsItem.getCount() > 0) {
                        goodsCount += goodsItem.getCount();
                        money += (goodsItem.getWinePrice() * goodsItem.getCount());
                    }

                }
                // Along with the totals, the host receives the id and new count of the changed
                // item, so it can update that one entry.
                onGoodsCountChangedListener.onGoodsCountChanged(goodsCount, money,entity.getId(),entity.getCount());
            }
        });

        helper.setOnClickListener(R.id.btn_del, v -> {
            WinePojo entity = mData.get(helper.getAdapterPosition());
            int c = entity.getCount() - 1;
            c = c < 0 ? 0 : c;
            entity.setCount(c);

            // Totals skip items whose count is zero, so an item just reduced to zero is already
            // left out of count and money when the listener runs.
            if (onGoodsCountChangedListener != null) {
                int goodsCount = 0;
                double money = 0;
                for (WinePojo goodsItem : mData) {
                    if (goodsItem.getCount() > 0) {
                        goodsCount += goodsItem.getCount();
                        money += (goodsItem.getWinePrice() * goodsItem.getCount());
                    }

                }
                onGoodsCountChangedListener.onGoodsCountChanged(goodsCount, money,entity.getId(),entity.getCount());
            }
            // At zero the row is removed from mData and from the view; otherwise it is rebound to
            // refresh the count and the line total.
            if (c==0){
                mData.remove(item);
                notifyItemRemoved(helper.getAdapterPosition());
            }else {
                entity.setCount(c);
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Adds the changed goods id and its new count to the cart totals.
     */
    public interface OnGoodsCountChangedListener {
        void onGoodsCountChanged(int count, double money,int goodsId, int goodsCount);
    }
}
