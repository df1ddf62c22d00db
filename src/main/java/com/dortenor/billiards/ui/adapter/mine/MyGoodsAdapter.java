/*
 * Shows goods rows in a layout the caller chooses, with the name, price, first image and remark. A
 * tap on the row opens the goods detail. A tap on iv_more goes to the adapter's child-click
 * listener for the caller to handle.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.ui.activity.market.MarketDetailActivity;

public class MyGoodsAdapter extends BaseQuickAdapter<GoodsPojo, BaseViewHolder> {

    public MyGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsPojo pojo) {
        // setGone(id, true) shows the view, so only the first row after any header rows shows
        // v_divider.
        if (helper.getAdapterPosition() - this.getHeaderLayoutCount() == 0) {
            helper.setGone(R.id.v_divider, true);
        } else {
            helper.setGone(R.id.v_divider, false);
        }
        helper.getConvertView().setOnClickListener((v -> {
            MarketDetailActivity.launch(mContext, Integer.valueOf(pojo.getId()));
        }));
        // Registers iv_more so its taps go to the item child click listener, not the row's click
        // handler.
        helper.addOnClickListener(R.id.iv_more);
        helper.setText(R.id.tv_goods_name, pojo.getGoodsName());
        helper.setText(R.id.tv_price, "￥" + pojo.getPrice());
        ImageView ivImg = helper.getView(R.id.iv_goods);
        // Square brackets are removed from the images text, so "[a.jpg]" loads "a.jpg".
        ImageManager.getInstance().loadNet(pojo.getGoodsImages().replace("[", "").replace("]", ""), ivImg);
        // Two full-width spaces put before the remark indent its first line.
        helper.setText(R.id.desc, "　　" + pojo.getRemark());
    }
}
