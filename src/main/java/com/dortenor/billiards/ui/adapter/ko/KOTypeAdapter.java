/*
 * Binds course category tiles, each with the category name and a network image. Tapping a tile
 * opens the course list for that category, passing its id and name.
 */
package com.dortenor.billiards.ui.adapter.ko;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.KOClassPojo;
import com.dortenor.billiards.ui.activity.ko.KOListActivity;

public class KOTypeAdapter extends BaseQuickAdapter<KOClassPojo, BaseViewHolder> {
    public KOTypeAdapter() {
        super(R.layout.item_ko_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, KOClassPojo item) {
        helper.setText(R.id.tv_name,item.getcType());
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageManager.getInstance().loadNet(item.getAddress(),iv_img);
        // Integer.valueOf runs inside the lambda, so the id is converted only when the tile is
        // tapped, not when it is bound.
        helper.getConvertView().setOnClickListener(view -> KOListActivity.launcher(mContext,
                Integer.valueOf(item.getId()),item.getcType()));
    }
}
