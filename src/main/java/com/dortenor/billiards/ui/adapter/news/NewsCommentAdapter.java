/*
 * Binds news comments into item_news_comment rows through BaseQuickAdapter, which calls convert
 * for each visible item. It sets the round avatar, user name, content and creation time, and keeps
 * the reply count hidden.
 */
package com.dortenor.billiards.ui.adapter.news;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.NewsCommentItem;

public class NewsCommentAdapter extends BaseQuickAdapter<NewsCommentItem, BaseViewHolder> {

    public NewsCommentAdapter() {
        super(R.layout.item_news_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsCommentItem item) {
        ImageView headView = helper.getView(R.id.iv_head);
        ImageManager.getInstance().loadNet(item.getUserHeadImage(), headView, new LoadOption().setIsCircle(true));
        helper.setText(R.id.tv_user_name,item.getUserName());
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getCreated());
        // With false, setGone sets the view to GONE, so this layout never shows a reply count.
        helper.setGone(R.id.tv_reply_count, false);
        // Taps on the avatar are delivered to the adapter's item-child click listener rather than
        // handled here.
        helper.addOnClickListener(R.id.iv_head);
    }
}
