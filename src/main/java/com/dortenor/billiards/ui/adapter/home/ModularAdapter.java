/*
 * Binds each home tile's icon and title and gives the tile a click that routes by its exact title
 * text to a screen. Tiles whose title matches none of the listed cases fall back to the icon
 * resource. A tile matching neither a title nor one of the two icons does nothing when tapped.
 */
package com.dortenor.billiards.ui.adapter.home;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.ModularPojo;
import com.dortenor.billiards.ui.activity.BetActivity;
import com.dortenor.billiards.ui.activity.course.KOClassActivity;
import com.dortenor.billiards.ui.activity.market.SecondMarketActivity;
import com.dortenor.billiards.ui.activity.match.MatchNearbyActivity;
import com.dortenor.billiards.ui.activity.merchant.NearbyBallRoomActivity;
import com.dortenor.billiards.ui.activity.news.VideoNewsActivity;
import com.dortenor.billiards.ui.activity.rank.CheckRankActivity;

/**
 * The home module grid: icon and title per tile; a tap opens the screen its title names. Of the
 * "敬请期待" tiles the one with the KO icon opens the courses, the one with the 附近比赛 icon the
 * nearby matches.
 */
public class ModularAdapter extends BaseQuickAdapter<ModularPojo, BaseViewHolder> {

    public ModularAdapter() {
        super(R.layout.item_modular);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModularPojo item) {
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_title, item.getTitle());
        // The listener is set on every bind, replacing the one a recycled row had, so it always
        // acts on the item currently shown.
        helper.getConvertView().setOnClickListener(v -> {
            // Switching on a String compares with equals; a null title would throw
            // NullPointerException here when the tile is tapped.
            switch (item.getTitle()) {
                case "面面对战":
                    mContext.startActivity(new Intent(mContext, BetActivity.class));
                    break;
                case "二手市场":
                    SecondMarketActivity.launcher(mContext);
                    break;
                case "视频头条":
                    mContext.startActivity(new Intent(mContext, VideoNewsActivity.class));
                    break;
                case "附近球房":
                    NearbyBallRoomActivity.start(mContext);
                    break;
                case "排行榜":
                    mContext.startActivity(new Intent(mContext, CheckRankActivity.class));
                    break;
                default:
                    // Here the icon resource, not the title, picks the target, so tiles sharing
                    // one title can still open different screens.
                    if (item.getIcon() == R.drawable.ko_no_icon) {
                        mContext.startActivity(new Intent(mContext, KOClassActivity.class));
                    } else if (item.getIcon() == R.drawable.fjbs_no_icon) {
                        MatchNearbyActivity.start(mContext);
                    }
                    break;
            }
        });
    }
}
