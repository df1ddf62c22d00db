package com.dortenor.billiards.ui.adapter.room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.AlbumBean;
import com.dortenor.billiards.R;

/**
 * Row adapter whose every item is inflated from layout_albumactivity and shows the AlbumBean's photo.
 */
public class AlbumAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    public AlbumAdapter() {
        super(R.layout.layout_albumactivity);

    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        ImageManager.getInstance().loadNet(item.getUrl(), helper.getView(R.id.iv_img));
    }
}
