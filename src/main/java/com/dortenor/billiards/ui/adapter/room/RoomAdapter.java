/*
 * Fills each billiards-room row from a BilliardsRoomPojo: photo, name, star rating, distance,
 * hours, minimum payment, badges, consumer count and business status. A tap on the whole row opens
 * MerchantDetailActivity for the room's id. Every conditional view is set in both branches, so a
 * recycled row keeps nothing from its previous item.
 */
package com.dortenor.billiards.ui.adapter.room;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.BilliardsRoomPojo;
import com.dortenor.billiards.ui.activity.merchant.MerchantDetailActivity;
import com.dortenor.billiards.utils.DataOptionUtils;

public class RoomAdapter extends BaseQuickAdapter<BilliardsRoomPojo, BaseViewHolder> {

    public RoomAdapter() {
        super(R.layout.item_billiards_room);

    }

    @Override
    protected void convert(BaseViewHolder helper, BilliardsRoomPojo item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageManager.getInstance().loadNet(item.getHeadImage(), ivImg, new LoadOption().setRoundRadius(12));
        helper.setText(R.id.tv_billiards_name, item.getBilliardsName());
        LinearLayout llLevel = helper.getView(R.id.ll_level);
        // Lights the first getBillLevel() children of ll_level and dims the rest. With 5 children
        // and level 3, children 0 to 2 are lit and 3 to 4 are dark. Every child must be an
        // ImageView or the cast fails.
        for (int i = 0; i < llLevel.getChildCount(); i++) {
            ImageView childAt = (ImageView) llLevel.getChildAt(i);
            if (i < item.getBillLevel()) {
                childAt.setImageResource(R.mipmap.ic_start_light);
            } else {
                childAt.setImageResource(R.mipmap.ic_start_dark);
            }
        }
        // Values above 1 are shown in km. Anything else is multiplied by 1000 and shown in m, both
        // after DataOptionUtils.getStringWithRound. So 0.35 is shown in metres as 350, and exactly
        // 1 is shown as 1000 m.
        helper.setText(R.id.tv_distance, item.getDist() > 1 ?
                DataOptionUtils.getStringWithRound(String.valueOf(item.getDist())) + "km" :
                DataOptionUtils.getStringWithRound(String.valueOf(item.getDist() * 1000)) + "m");
        helper.setText(R.id.tv_business_date, "营业时间:" + item.getBusinessDate());
        TextView tvMinimumPayment = helper.getView(R.id.tv_minimum_payment);
        tvMinimumPayment.getPaint().setFakeBoldText(true);
        tvMinimumPayment.setTextSize(18);
        tvMinimumPayment.setText("￥" + item.minimumPaymentD);
        // In this helper, setGone(id, true) shows the view and false sets it to GONE. So the
        // service row appears only when the tag is non-null and non-empty.
        if (item.getTag() == null || item.getTag().isEmpty()) {
            helper.setGone(R.id.ll_service, false);
        } else {
            helper.setGone(R.id.ll_service, true);
        }
        // When examine is not 1, only badge cv_5 shows. Otherwise cv_5 is hidden, cv_4 is shown,
        // and cv_1 to cv_3 appear only when their tag field equals "1".
        if (item.getExamine() != 1) {
            helper.setGone(R.id.cv_1, false);
            helper.setGone(R.id.cv_2, false);
            helper.setGone(R.id.cv_3, false);
            helper.setGone(R.id.cv_4, false);
            helper.setGone(R.id.cv_5, true);
        } else {
            helper.setGone(R.id.cv_1, item.tagReserve.equals("1"));
            helper.setGone(R.id.cv_2, item.tagPro.equals("1"));
            helper.setGone(R.id.cv_3, item.tagMatch.equals("1"));
            helper.setGone(R.id.cv_4, true);
            helper.setGone(R.id.cv_5, false);
        }
        helper.setText(R.id.tv_comment_count, item.reserve.equals("0") ? "0人已消费" : item.reserve + "人已消费");
        // Status 1 gets its own label in text_color_10 and status 2 its own label in text_color_1.
        // Any other value falls to the no-information label.
        if (item.getDoBusiness() == 1) {
            helper.setTextColor(R.id.tv_business_status, mContext.getResources().getColor(R.color.text_color_10));
            helper.setText(R.id.tv_business_status, "（营业中）");
        } else if (item.getDoBusiness() == 2) {
            helper.setTextColor(R.id.tv_business_status, mContext.getResources().getColor(R.color.text_color_1));
            helper.setText(R.id.tv_business_status, "（打烊）");
        } else {
            helper.setTextColor(R.id.tv_business_status, mContext.getResources().getColor(R.color.text_color_1));
            helper.setText(R.id.tv_business_status, "（无信息）");
        }

        // The listener is replaced on each bind, so a recycled row opens the merchant it currently
        // shows.
        helper.getConvertView().setOnClickListener((v) -> {
            MerchantDetailActivity.launcher(mContext, item.getId());
        });


    }
}
