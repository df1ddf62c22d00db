/*
 * Shows a user's head images in a grid. Each image shows a delete icon unless it is the main head,
 * which shows the main-head badge. The entry whose id equals UrlConstant.ADDIMAGE shows the add
 * icon with neither. Taps on the image, the delete icon and the badge are all passed to the item
 * child click listener for the caller to act on.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.HeadImagePojo;

public class MyHeadListAdapter extends BaseQuickAdapter<HeadImagePojo.HeadImageListPojo, BaseViewHolder> {
    public MyHeadListAdapter() {
        super(R.layout.item_choose_image);
    }

    /**
     * Replaced on every bind, so after binding it holds the badge view of the last row bound, not
     * any one image.
     */
    RelativeLayout mainHead;

    @Override
    protected void convert(BaseViewHolder helper, HeadImagePojo.HeadImageListPojo pojo) {
        ImageView idImg = helper.getView(R.id.fiv);
        ImageView idIvDel = helper.getView(R.id.iv_del);
        mainHead = helper.getView(R.id.is_main_head);
        // Images load with a corner radius of 12.
        ImageManager.getInstance().loadNet(pojo.getImagesPath(), idImg, new LoadOption().setRoundRadius(12));
        // Visibility is reset before the checks below, so a recycled view does not keep the
        // previous image's badge or delete icon.
        idIvDel.setVisibility(View.VISIBLE);
        mainHead.setVisibility(View.GONE);
        if (pojo.isMainHead) {
            idIvDel.setVisibility(View.GONE);
            mainHead.setVisibility(View.VISIBLE);
        }
        // The add entry comes last and overrides both flags, so it never shows a badge or delete
        // icon. getId must not be null here.
        if (pojo.getId().equals(UrlConstant.ADDIMAGE)) {
            ImageManager.getInstance().loadRes(R.mipmap.ic_add, idImg);
            idIvDel.setVisibility(View.GONE);
            mainHead.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.fiv);
        helper.addOnClickListener(R.id.is_main_head);
    }
}
