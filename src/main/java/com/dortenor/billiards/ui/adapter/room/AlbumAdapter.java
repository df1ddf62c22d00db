package com.dortenor.billiards.ui.adapter.room;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.pojo.AlbumBean;
import com.dortenor.billiards.R;

/**
 * Row adapter whose every item is inflated from layout_albumactivity; rows are not bound from
 * AlbumBean fields here.
 */
public class AlbumAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    public AlbumAdapter() {
        super(R.layout.layout_albumactivity);

    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {

    }
}
