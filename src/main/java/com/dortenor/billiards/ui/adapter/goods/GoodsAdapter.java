/*
 * Binds goods entries into item_goods rows through BaseQuickAdapter's convert callback. Each
 * recycled row is filled with the goods name, seller, praise count, price, product image and a
 * circular seller avatar. Clicking a row opens the market detail screen for that entry's id.
 */
package com.dortenor.billiards.ui.adapter.goods;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.ui.activity.market.MarketDetailActivity;
import com.dortenor.billiards.utils.SizeUtils;

public class GoodsAdapter extends BaseQuickAdapter<GoodsPojo, BaseViewHolder> {
    public GoodsAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsPojo goodsPojo) {
        LinearLayout ll_parent = helper.getView(R.id.ll_parent);
        // Even and odd adapter positions mirror each other: position 0 gets 8dp left and 2.5dp
        // right padding with left gravity, while position 1 gets 2.5dp left and 8dp right padding
        // with right gravity.
        if (helper.getAdapterPosition() % 2==0){
            ll_parent.setPadding(SizeUtils.dp2px(mContext,8),0,SizeUtils.dp2px(mContext,2.5f),0);
            ll_parent.setGravity(Gravity.LEFT);
        }else{
            ll_parent.setPadding(SizeUtils.dp2px(mContext,2.5f),0,SizeUtils.dp2px(mContext,8),0);
            ll_parent.setGravity(Gravity.RIGHT);
        }
        // The listener is replaced on every bind, so a recycled row opens the entry it currently
        // shows.
        helper.getConvertView().setOnClickListener(view -> {
            MarketDetailActivity.launch(mContext,Integer.valueOf(goodsPojo.getId()));
        });
        helper.setText(R.id.tv_goods_name,goodsPojo.getGoodsName());
        helper.setText(R.id.tv_user_name,goodsPojo.getUserName());
        helper.setText(R.id.tv_parise_count,goodsPojo.getPraiseCount()+"");
        helper.setText(R.id.tv_price,"￥"+goodsPojo.getPrice());
        ImageView ivGoods=helper.getView(R.id.iv_goods);
        // Square brackets are stripped and whatever remains is loaded as one address, so "[a.jpg]"
        // becomes "a.jpg".
        ImageManager.getInstance().loadNet(goodsPojo.getGoodsImages().replace("[","").replace("]",""),ivGoods);
        ImageView ivHead=helper.getView(R.id.iv_head);
        LoadOption loadOption = new LoadOption().setIsCircle(true);
        ImageManager.getInstance().loadNet(goodsPojo.getUserHeadImage(),ivHead,loadOption);
    }
}
