/*
 * Binds BilliardsUsers to rows that show an avatar, loaded from the head image address, and a
 * display name.
 */
package com.dortenor.billiards.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.BilliardsUsers;
import com.dortenor.billiards.widget.RoundAngleImageView;

public class VideoUserAdapter extends BaseRecyclerViewAdapter<BilliardsUsers, VideoUserAdapter.ViewHolder> {

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, BilliardsUsers item) {
        // The avatar is loaded on every bind, so a recycled row shows the new user's image.
        ImageManager.getInstance().loadNet(item.getHeadImage(),holder.iv_heard);
        // Falls back to the login name when the user name is null or empty, since
        // TextUtils.isEmpty covers both cases.
        if (TextUtils.isEmpty(item.getUserName())) {
            holder.tv_name.setText(item.getLoginName());
        }else {
            holder.tv_name.setText(item.getUserName());
        }
    }

    @Override
    protected int childLayoutId() {
        return R.layout.user_item;
    }

    /**
     * Looks up the avatar, certification icon and name views once for each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView iv_heard;
        ImageView iv_certification;
        TextView tv_name;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        iv_heard = (RoundAngleImageView) itemView.findViewById(R.id.iv_heard);
        iv_certification = (ImageView) itemView.findViewById(R.id.iv_certification);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
    }
}
}
