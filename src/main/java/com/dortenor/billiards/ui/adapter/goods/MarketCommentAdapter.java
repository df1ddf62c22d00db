/*
 * Binds goods comments to item_good_comment rows. Each ViewHolder caches five views, and
 * onBindData fills in the commenter's circular avatar, display name and current rank along with
 * the comment text and date. The user views are cleared for comments that have no user. The date
 * string is shown as stored, without conversion.
 */
package com.dortenor.billiards.ui.adapter.goods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.GoodsComment;

public class MarketCommentAdapter extends BaseRecyclerViewAdapter<GoodsComment, MarketCommentAdapter.ViewHolder> {

    @Override
    protected ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, GoodsComment item) {
        // A comment without a user binds its content and date and clears the user views.
        if (item.getBilliardsUsers() == null) {
            // Clearing matters because rows are recycled; otherwise the previous row's avatar,
            // name and rank would stay visible.
            holder.iv_comment_heard.setImageDrawable(null);
            holder.tv_name.setText(null);
            holder.tv_duan.setText(null);
            holder.tv_content.setText(item.getCommentContent());
            holder.tv_comment_create.setText(item.getCommentDate());
            return;
        }
        ImageManager.getInstance().loadNet(item.getBilliardsUsers().getHeadImage(),holder.iv_comment_heard,new LoadOption().setIsCircle(true));

        // The real name wins when present. TextUtils.isEmpty treats null and "" alike, so a user
        // whose real name is "" or null shows the user name instead.
        holder.tv_name.setText(TextUtils.isEmpty(item.getBilliardsUsers().getUserRealName())?
                item.getBilliardsUsers().getUserName():item.getBilliardsUsers().getUserRealName());
        holder.tv_content.setText(item.getCommentContent());
        holder.tv_comment_create.setText(item.getCommentDate());
        // A user without a ranking configuration gets the rank text cleared, again so that a
        // recycled row does not keep an old rank.
        if (item.getBilliardsUsers()!=null && item.getBilliardsUsers().getRankingConfigurtion()!=null){
            holder.tv_duan.setText(item.getBilliardsUsers().getRankingConfigurtion().getCurrentDuan());
        } else {
            holder.tv_duan.setText(null);
        }
    }

    @Override
    protected int childLayoutId() {
        return R.layout.item_good_comment;
    }

    /**
     * Holds the five row views, found once when the holder is created, so each bind only sets
     * their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_comment_heard;
        private TextView tv_name;
        private TextView tv_duan;
        private TextView tv_content;
        private TextView tv_comment_create;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_comment_heard = (ImageView) itemView.findViewById(R.id.iv_comment_heard);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_duan = (TextView) itemView.findViewById(R.id.tv_duan);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_comment_create = (TextView) itemView.findViewById(R.id.tv_comment_create);

        }
    }
}
