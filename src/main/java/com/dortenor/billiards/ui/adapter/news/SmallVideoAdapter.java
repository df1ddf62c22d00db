/*
 * Binds short news videos into item_small_video_detail rows, where each bind sets the player's
 * address to loop and sets the video show type.
 */
package com.dortenor.billiards.ui.adapter.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.NewsItem;
import com.dortenor.billiards.widget.video.EmptyControlVideo;

/**
 * @ClassName: SmallVideoAdapter
 * @PackageName: com.dortenor.billiards.ui.adapter.news
 */
public class SmallVideoAdapter extends BaseQuickAdapter<NewsItem, BaseViewHolder> {
    public SmallVideoAdapter() {
        super(R.layout.item_small_video_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsItem item) {
        EmptyControlVideo video = helper.getView(R.id.video_player);
        video.setUp(item.getAddress(), true, "");
        video.setLooping(true);
        // This is a static call on GSYVideoType, so it sets the show type for the player library
        // globally and runs again on every bind.
        GSYVideoType.setShowType(-4);
    }
}
