/*
 * Binds ranking rows from RankItem: rank number, a medal background for the first three rows, a
 * circular avatar, the user name, and either a tier or a combat value. The type passed to the
 * constructor decides which of the last two is shown, and it applies to every row. Holders are
 * marked non-recyclable when they are created.
 */
package com.dortenor.billiards.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.pojo.RankItem;
import com.dortenor.billiards.utils.DataOptionUtils;

public class RankUserInfoAdapter extends BaseRecyclerViewAdapter<RankItem, RankUserInfoAdapter.ViewHolder> {

    /**
     * A value of 0 shows the tier block; any other value shows the combat line instead.
     */
    private int type;

    public RankUserInfoAdapter(int type) {
        this.type = type;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_heard;
        private TextView tv_position;
        private TextView tv_name;
        private TextView tv_duan;
        private ImageView iv_duan_icon;
        private TextView tv_zl;
        private LinearLayout layout_duan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_heard = itemView.findViewById(R.id.iv_heard);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_duan = itemView.findViewById(R.id.tv_duan);
            iv_duan_icon = itemView.findViewById(R.id.iv_duan_icon);
            tv_zl = itemView.findViewById(R.id.tv_zl);
            layout_duan = itemView.findViewById(R.id.layout_duan);
        }
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        //禁止复用该holder
        viewHolder.setIsRecyclable(false);

        return viewHolder;
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_rank_user_item;
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, RankItem item) {
        // Concatenating with an empty string selects the CharSequence overload of setText rather
        // than the one that takes a resource id.
        holder.tv_position.setText(item.getRank() + "");

        // Medal backgrounds follow list position, not the rank value; position 3 and later clear
        // the background by passing 0.
        if (position == 0) {
            holder.iv_heard.setBackgroundResource(R.drawable.champion_icon);
        } else if (position == 1) {
            holder.iv_heard.setBackgroundResource(R.drawable.second_icon);
        } else if (position == 2) {
            holder.iv_heard.setBackgroundResource(R.drawable.third_icon);
        } else {
            holder.iv_heard.setBackgroundResource(0);
        }

        // The avatar is loaded into the same ImageView that carries the medal background.
        ImageManager.getInstance().loadNet(item.getHeadImage(), holder.iv_heard, new LoadOption().setIsCircle(true));
        holder.tv_name.setText(item.getUserName());
        if (type == 0) {
            holder.layout_duan.setVisibility(View.VISIBLE);
            holder.tv_zl.setVisibility(View.GONE);
            // Type 0 requires getRankingConfigurtion() to be non-null; its No value picks the tier
            // icon through DataOptionUtils.getduanwei.
            holder.tv_duan.setText(item.getRankingConfigurtion().getCurrentDuan());
            holder.iv_duan_icon.setImageResource(DataOptionUtils.getduanwei(item.getRankingConfigurtion().getNo()));

        } else {
            holder.layout_duan.setVisibility(View.GONE);
            holder.tv_zl.setVisibility(View.VISIBLE);
            // DataOptionUtils.getZhanli formats the combat value before the prefix is added.
            holder.tv_zl.setText("战力：" + DataOptionUtils.getZhanli(item.getCombat()));
        }
    }
}
