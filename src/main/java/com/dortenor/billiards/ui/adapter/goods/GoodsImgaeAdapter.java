/*
 * Shows locally chosen images, each item a file path, in item_choose_image rows with the
 * main-image marker hidden. Clicks on the delete icon and on the image are registered as child
 * clicks, so BaseQuickAdapter forwards them to its item-child click listener.
 */
package com.dortenor.billiards.ui.adapter.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;

import java.io.File;

public class GoodsImgaeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsImgaeAdapter() {
        super(R.layout.item_choose_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView fiv=helper.getView(R.id.fiv);
        RelativeLayout rlm=helper.getView(R.id.is_main_head);
        rlm.setVisibility(View.GONE);
        // The radius 20 is passed as is, not through dp2px.
        ImageManager.getInstance().loadFile(new File(item),fiv,new LoadOption().setRoundRadius(20));
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.fiv);
    }



}
