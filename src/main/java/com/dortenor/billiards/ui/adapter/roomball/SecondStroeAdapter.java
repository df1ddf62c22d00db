/*
 * Lists goods of one category, chosen by wineType, and lets the user raise or lower the quantity
 * of each. Every item stays in mData, and rows whose type differs from wineType are only set to
 * GONE. Counts live on the WinePojo objects themselves, so they survive category switches and
 * rebinds. After each change the whole list is re-summed and the totals go to the optional
 * listener. wineType is read at bind time, so a new value affects only rows bound after
 * setWineType.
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
import com.dortenor.billiards.utils.ToastUtils;

public class SecondStroeAdapter extends BaseQuickAdapter<WinePojo, BaseViewHolder> {


    /**
     * Optional; when null, count changes still update the rows but no totals are computed.
     */
    private OnGoodsCountChangedListener onGoodsCountChangedListener;

    /**
     * Category whose rows are visible; it defaults to 0 until setWineType is called.
     */
    int wineType;

    public void setWineType(int wineType) {
        this.wineType = wineType;
    }

    public void setOnGoodsCountChangedListener(OnGoodsCountChangedListener onGoodsCountChangedListener) {
        this.onGoodsCountChangedListener = onGoodsCountChangedListener;
    }

    public SecondStroeAdapter() {
        super(R.layout.layout_roomstoreitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, WinePojo item) {
        // Visibility is set in both branches, because a recycled view hidden for one item must
        // become visible again for the next item.
        if (item.getWineType() != wineType) {
            helper.getConvertView().setVisibility(View.GONE);
        } else {
            helper.getConvertView().setVisibility(View.VISIBLE);
        }
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        ImageManager.getInstance().loadNet(item.getImagePath(), iv_goods);
        helper.setText(R.id.tv_goods_name, item.getWineName());
        helper.setText(R.id.tv_goods_desc, item.getWineName() + "x1");
        helper.setText(R.id.tv_goods_price, "￥" + item.getWinePrice());
        helper.setText(R.id.tv_goods_unit, "/" + item.getWineUnit());

        ImageView del = helper.getView(R.id.btn_del);
        TextView count = helper.getView(R.id.tv_goods_count);

        // At zero the minus button and count are hidden, leaving only the plus button; any
        // positive count shows both.
        if (item.getCount() == 0) {
            del.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
        } else {
            count.setText("" + item.getCount());
            del.setVisibility(View.VISIBLE);
            count.setVisibility(View.VISIBLE);
        }

        helper.setOnClickListener(R.id.btn_add, v -> {
            // The entity is looked up by the holder's current adapter position. The new count is
            // capped at the item's stock (saveCount): with count 3 and saveCount 3, c becomes 4,
            // is reset to 3, and the low-stock toast is shown.
            WinePojo entity = mData.get(helper.getAdapterPosition());
            int c = entity.getCount() + 1;
            if (c > item.getSaveCount()) {
                c = item.getSaveCount();
                ToastUtils.showToast("库存剩余不足");
            }
            entity.setCount(c);

            // Rebinding this row refreshes the count text and the minus button's visibility.
            notifyItemChanged(helper.getAdapterPosition());

            if (onGoodsCountChangedListener != null) {
                int goodsCount = 0;
                double money = 0;
                // Totals cover every item in mData, including categories that are hidden now. For
                // example, 2 units at 5.0 and 1 unit at 8.0 give a count of 3 and money of 18.0.
                for (WinePojo goodsItem : mData) {
                    if (goodsItem.getCount() > 0) {
                        goodsCount += goodsItem.getCount();
                        money += (goodsItem.getWinePrice() * goodsItem.getCount());
                    }

                }
                onGoodsCountChangedListener.onGoodsCountChanged(goodsCount, money);
            }
        });

        helper.setOnClickListener(R.id.btn_del, v -> {
            WinePojo entity = mData.get(helper.getAdapterPosition());
            int c = entity.getCount() - 1;
            // The count is clamped at zero so repeated taps never go negative; at zero the rebind
            // hides the minus button and the count.
            c = c < 0 ? 0 : c;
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
                onGoodsCountChangedListener.onGoodsCountChanged(goodsCount, money);
            }
        });

    }

    /**
     * Receives the total units and the sum of price times count across all goods with a positive
     * count.
     */
    public interface OnGoodsCountChangedListener {
        void onGoodsCountChanged(int count, double money);
    }
}
