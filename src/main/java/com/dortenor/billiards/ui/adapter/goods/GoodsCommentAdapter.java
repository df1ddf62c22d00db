/*
 * Renders goods comments in item_goods_comment rows through BaseQuickAdapter's convert. Each row
 * gets the user name, a 4dp rounded avatar that opens the commenter's card screen, the converted
 * comment time and the comment text.
 */
package com.dortenor.billiards.ui.adapter.goods;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.pojo.GoodsComment;
import com.dortenor.billiards.ui.activity.mine.MyCardActivity;
import com.dortenor.billiards.utils.DateUtils;
import com.dortenor.billiards.utils.SizeUtils;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsComment, BaseViewHolder> {
    public GoodsCommentAdapter() {
        super(R.layout.item_goods_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsComment goodsComment) {
        BilliardsUsers billiardsUsers = goodsComment.getBilliardsUsers();
        // Name, avatar and the avatar's profile link come from the comment's user and are cleared when it has none.
        // Time and content are set for every row.
        if (billiardsUsers!=null){
            helper.setText(R.id.tv_user_name,goodsComment.getBilliardsUsers().getUserName());
            ImageView iv_head=helper.getView(R.id.iv_head);
            // The 4dp corner radius is converted to pixels for the screen density before the image
            // is loaded.
            ImageManager.getInstance().loadNet(goodsComment.getBilliardsUsers().getHeadImage(),iv_head,new LoadOption().setRoundRadius(SizeUtils.dp2px(mContext,4)));
            // The lambda captures this comment's user, and the listener is reassigned on each bind
            // so a recycled row links to the right profile.
            iv_head.setOnClickListener(view -> {
                MyCardActivity.launcher(mContext,billiardsUsers.getId());
            });
        } else {
            // Rows are recycled, so without this clearing a comment with no user would keep the
            // previous row's name, avatar and click target.
            helper.setText(R.id.tv_user_name,"");
            ImageView iv_head=helper.getView(R.id.iv_head);
            iv_head.setImageDrawable(null);
            iv_head.setOnClickListener(null);
        }
        helper.setText(R.id.tv_time,DateUtils.converTime(goodsComment.getCommentDate()));
        helper.setText(R.id.tv_content,goodsComment.getCommentContent());
    }
}
