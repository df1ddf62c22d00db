/*
 * Shows a user's published works in one list, with three row layouts chosen by each VideoItem's
 * item type: an article card, a short-video tile and a video card. Every row gets a title and
 * cover. Its click opens the matching detail screen with the item's id, or with the item itself
 * for short videos.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.activity.news.ArticleDetailActivity;
import com.dortenor.billiards.ui.activity.news.SmallVideoActivity;
import com.dortenor.billiards.ui.activity.news.VideoActivity;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyWorksAdapter extends BaseMultiItemQuickAdapter<VideoItem, BaseViewHolder> {

    public MyWorksAdapter() {
        // Starts with no data, and rows are supplied later through the base adapter. Each
        // addItemType call ties an item type to the layout inflated for it; 0, 1 and 2 are the
        // only types mapped here and the only ones convert handles.
        super(null);
        addItemType(0, R.layout.item_attention_text);
        addItemType(1, R.layout.item_news_small_video);
        addItemType(2, R.layout.item_attention_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItem item) {
        // Title and cover are bound before the switch, so tv_title and iv_cover are looked up in
        // each of the three layouts.
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_cover);
        switch (item.getItemType()) {

            case 0:
                // Article covers get 4dp rounded corners, converted to pixels for the current
                // screen density.
                ImageManager.getInstance().loadNet(item.getConverImageAdd(), imageView, new LoadOption().setRoundRadius(SizeUtils.dp2px(mContext, 4.0F)));
                helper.setText(R.id.tv_time, DateUtils.converTime(item.getCreated()));
                helper.setText(R.id.tv_user, item.getUserName());

                ImageView imageHead = helper.getView(R.id.iv_head);
                ImageManager.getInstance().loadNet(item.getUserHeadImage(), imageHead, new LoadOption().setIsCircle(true));

                helper.getConvertView().setOnClickListener(v -> ArticleDetailActivity.launch(mContext, item.getId(),item.getContentInfo()));
                break;
            case 1:
                ImageManager.getInstance().loadNet(item.getConverImageAdd(), imageView);

                helper.getConvertView().setOnClickListener(v -> {
                    // The short-video screen takes a list and a start index. Wrapping this single
                    // item gives a one-element list, so the index passed is 0.
                    List<VideoItem> dataList = new ArrayList<>();
                    dataList.add(item);
                    ListData<VideoItem> listData = new ListData<>(dataList);
                    SmallVideoActivity.start(mContext,listData,dataList.indexOf(item));
                });
                ImageManager.getInstance().loadNet(item.getConverImageAdd(),imageView);
                break;
            case 2:
                helper.setText(R.id.tv_video_length,item.getViewLongtime()+"");
                ImageManager.getInstance().loadNet(item.getConverImageAdd(), imageView);

                // Video cards repeat the article card's author, avatar and relative-time binding,
                // but use a square cover and add the length text above.
                helper.setText(R.id.tv_time, DateUtils.converTime(item.getCreated()));
                helper.setText(R.id.tv_user, item.getUserName());

                ImageView iv_head = helper.getView(R.id.iv_head);
                ImageManager.getInstance().loadNet(item.getUserHeadImage(), iv_head, new LoadOption().setIsCircle(true));

                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoActivity.launcher(mContext,item.getId());
                    }
                });
                break;
        }


    }
}
