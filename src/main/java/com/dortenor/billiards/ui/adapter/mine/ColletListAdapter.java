/*
 * Shows a user's collected items in one list of seven row kinds, where the item type, 0 to 6,
 * picks both the layout and the class the item is cast to. Types 0 to 2 are VideoItem entries (an
 * article, a small video, a full video). Type 3 is a billiards room, 4 a match, 5 goods and 6 a
 * course. convert branches on the type, fills that layout and sets a row tap that launches the
 * matching detail activity. Rows of types 3 to 6 also set their divider from the row's position
 * after the header rows.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.BilliardsMatchPojo;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.pojo.GoodsPojo;
import com.dortenor.billiards.pojo.KOListPojo;
import com.dortenor.billiards.pojo.ListData;
import com.dortenor.billiards.pojo.VideoItem;
import com.dortenor.billiards.ui.activity.course.CourseDetailActivity;
import com.dortenor.billiards.ui.activity.market.MarketDetailActivity;
import com.dortenor.billiards.ui.activity.match.MatchDetailsActivity;
import com.dortenor.billiards.ui.activity.merchant.MerchantDetailActivity;
import com.dortenor.billiards.ui.activity.news.ArticleDetailActivity;
import com.dortenor.billiards.ui.activity.news.SmallVideoActivity;
import com.dortenor.billiards.ui.activity.news.VideoActivity;
import com.dortenor.billiards.utils.DataOptionUtils;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class ColletListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The list starts with no data (null), and each addItemType call binds a type number to its
     * layout. An item whose getItemType has no entry here has no layout to inflate.
     */
    public ColletListAdapter() {
        super(null);
        addItemType(0, R.layout.item_attention_text);
        addItemType(1, R.layout.item_news_small_video);
        addItemType(2, R.layout.item_attention_video);
        addItemType(3, R.layout.item_collect_room);
        addItemType(4, R.layout.item_collect_match);
        addItemType(5, R.layout.item_collect_goods);
        addItemType(6, R.layout.item_collect_ko);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        // Types 0, 1 and 2 share one cast to VideoItem and the title and cover views. An item that
        // reports one of these types but is some other class fails with a ClassCastException.
        if (item.getItemType() < 3) {
            final VideoItem pojo = (VideoItem) item;
            helper.setText(R.id.tv_title, pojo.getTitle());
            ImageView ivCover = helper.getView(R.id.iv_cover);
            switch (item.getItemType()) {
                case 0:
                    // Articles get a cover with 4 dp rounded corners, converted to pixels for this
                    // context, and a circular author head.
                    ImageManager.getInstance()
                            .loadNet(pojo.getConverImageAdd(), ivCover, new LoadOption().setRoundRadius(SizeUtils.dp2px(mContext, 4)));
                    helper.setText(R.id.tv_time, DateUtils.converTime(pojo.getCreated()));
                    helper.setText(R.id.tv_user, pojo.getUserName());
                    ImageView ivHead = helper.getView(R.id.iv_head);
                    ImageManager.getInstance().loadNet(pojo.getUserHeadImage(), ivHead, new LoadOption().setIsCircle(true));
                    helper.getConvertView().setOnClickListener((v -> {
                        // The article screen gets the content info as well as the id.
                        ArticleDetailActivity.launch(mContext, pojo.getId(), pojo.getContentInfo());
                    }));
                    break;
                case 1:

                    ImageManager.getInstance().loadNet(pojo.getConverImageAdd(), ivCover);
                    helper.getConvertView().setOnClickListener((v -> {
                        // The viewer gets a one-item list, so indexOf always returns 0 and no
                        // swiping to other collected videos is possible.
                        List<VideoItem> listPojos = new ArrayList<>();
                        listPojos.add(pojo);
                        ListData listdata = new ListData(listPojos);
                        SmallVideoActivity.start(mContext, listdata, listPojos.indexOf(pojo));
                    }));

                    ImageManager.getInstance().loadNet(pojo.getConverImageAdd(), ivCover);
                    break;
                case 2:
                    // The length is shown as the raw value from getViewLongtime with no
                    // formatting.
                    helper.setText(R.id.tv_video_length, "" + pojo.getViewLongtime());
                    ImageManager.getInstance().loadNet(pojo.getConverImageAdd(), ivCover);
                    helper.setText(R.id.tv_time, DateUtils.converTime(pojo.getCreated()));
                    helper.setText(R.id.tv_user, pojo.getUserName());
                    ImageView ivHead1 = helper.getView(R.id.iv_head);
                    ImageManager.getInstance().loadNet(pojo.getUserHeadImage(), ivHead1, new LoadOption().setIsCircle(true));
                    helper.getConvertView().setOnClickListener((new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VideoActivity.launcher(mContext, pojo.getId());
                        }
                    }));
                    break;
            }
        } else if (item.getItemType() == 3) {
            final BilliardsRoomPojo pojo = (BilliardsRoomPojo) item;
            // BaseViewHolder.setGone(id, true) makes the view visible and false hides it.
            // Subtracting the header count makes the first data row 0, so only that row shows
            // v_divider. Setting both branches keeps a recycled row from keeping the last row's
            // state.
            if (helper.getAdapterPosition() - this.getHeaderLayoutCount() == 0) {
                helper.setGone(R.id.v_divider, true);
            } else {
                helper.setGone(R.id.v_divider, false);
            }
            ImageView ivImg = helper.getView(R.id.iv_img);
            ImageManager.getInstance().loadNet(pojo.getHeadImage(), ivImg);
            helper.setText(R.id.tv_billiards_name, pojo.getBilliardsName());
            LinearLayout llLevel = helper.getView(R.id.ll_level);
            // Lights the first getBillLevel star images and darkens the rest: a level of 3 across
            // five child images gives three light stars and two dark ones. A level of 0 or less
            // darkens them all.
            for (int i = 0; i < llLevel.getChildCount(); i++) {
                ImageView img = (ImageView) llLevel.getChildAt(i);
                if (i < pojo.getBillLevel()) {
                    img.setImageResource(R.mipmap.ic_start_light);
                } else {
                    img.setImageResource(R.mipmap.ic_start_dark);
                }
            }
            helper.setText(R.id.tv_distance, "直线距离:" + DataOptionUtils.calculateLineDistance(pojo.getPositionLatitude(), pojo.getPositionLongitude()));
            helper.setText(R.id.tv_business_date, "营业时间:" + pojo.getBusinessDate());
            helper.setText(R.id.tv_minimum_payment, "￥" + pojo.minimumPaymentD);
            // The tag row is shown only when the tag is neither null nor empty.
            if (pojo.getTag() == null || pojo.getTag().isEmpty()) {
                helper.setGone(R.id.ll_tag, false);
            } else {
                helper.setGone(R.id.ll_tag, true);
            }
            helper.setText(R.id.tv_comment_count, pojo.getAppraiseCount() + "条");
            helper.setText(R.id.tv_location, pojo.getPosition());

            // A doBusiness of 1 shows the open label, 2 the closed label, each with its own color.
            // Any other value empties the text.
            if(pojo.getDoBusiness() == 1){
                helper.setTextColor(R.id.tv_business_status,mContext.getResources().getColor(R.color.text_color_10));
                helper.setText(R.id.tv_business_status,"(营业中)");
            }else if(pojo.getDoBusiness() == 2){
                helper.setTextColor(R.id.tv_business_status,mContext.getResources().getColor(R.color.text_color_1));
                helper.setText(R.id.tv_business_status,"(打烊)");
            }else{
                helper.setText(R.id.tv_business_status,"");
            }

            helper.getConvertView().setOnClickListener((v -> {
                // The room id is passed as a String.
                MerchantDetailActivity.launcher(mContext, "" + pojo.getBilliardsId());
            }));
        } else if (item.getItemType() == 4) {
            final BilliardsMatchPojo pojo = (BilliardsMatchPojo) item;
            if (helper.getAdapterPosition() - this.getHeaderLayoutCount() == 0) {
                helper.setGone(R.id.v_divider, true);
            } else {
                helper.setGone(R.id.v_divider, false);
            }

            BilliardsMatchPojo.BilliardsInfo billiardsInfo = pojo.getBilliardsInfo();//球房信息
            ImageView ivImg = helper.getView(R.id.iv_head_image_add);
            ImageManager.getInstance().loadNet(pojo.getHeadImageAdd(), ivImg);
            helper.setText(R.id.tv_match_name, pojo.getMatchName());
            // Without billiards info, the position and distance are cleared on this bind.
            if (billiardsInfo != null) {
                helper.setText(R.id.tv_position, billiardsInfo.getPosition());
                helper.setText(R.id.tv_distance, "直线距离:" + DataOptionUtils.calculateLineDistance(billiardsInfo.getPositionLatitude(), billiardsInfo.getPositionLongitude()));
            } else {
                helper.setText(R.id.tv_position, "");
                helper.setText(R.id.tv_distance, "");
            }
            helper.setText(R.id.tv_begin_date, "比赛时间:" + pojo.getBeginDate());
            helper.setText(R.id.tv_total_bonus, "总奖金:" + pojo.getTotalBonus() + "元");

            helper.getConvertView().setOnClickListener((v -> {
                // The match id is turned into a String by adding "".
                MatchDetailsActivity.launch(mContext, pojo.getId() + "");
            }));
        } else if (item.getItemType() == 5) {
            final GoodsPojo pojo = (GoodsPojo) item;
            if (helper.getAdapterPosition() - this.getHeaderLayoutCount() == 0) {
                helper.setGone(R.id.v_divider, true);
            } else {
                helper.setGone(R.id.v_divider, false);
            }
            helper.getConvertView().setOnClickListener((v -> {
                // The goods detail screen takes the id as an Integer built with Integer.valueOf
                // from getId.
                MarketDetailActivity.launch(mContext, Integer.valueOf(pojo.getId()));
            }));
            helper.setText(R.id.tv_goods_name, pojo.getGoodsName());
            helper.setText(R.id.tv_price, "￥" + pojo.getPrice());
            ImageView ivImg = helper.getView(R.id.iv_goods);
            // Square brackets are removed from the images field before loading, so "[a.jpg]" is
            // loaded as "a.jpg".
            ImageManager.getInstance().loadNet(pojo.getGoodsImages().replace("[", "").replace("]", ""), ivImg);
            helper.setText(R.id.desc, pojo.getRemark());
        } else if (item.getItemType() == 6) {
            final KOListPojo pojo = (KOListPojo) item;
            if (helper.getAdapterPosition() - this.getHeaderLayoutCount() == 0) {
                helper.setGone(R.id.v_divider, true);
            } else {
                helper.setGone(R.id.v_divider, false);
            }
            ImageView ivImg = helper.getView(R.id.iv_img);
            ImageManager.getInstance().loadNet(pojo.getImageAdd(), ivImg);
            helper.setText(R.id.tv_title, pojo.getTitle());
            helper.setText(R.id.tv_info, pojo.getInfo());
            helper.getConvertView().setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Courses open with their id and a second argument fixed at 0.
                    CourseDetailActivity.launcher(mContext, pojo.getId(), 0);
                }
            }));
        }
    }
}
