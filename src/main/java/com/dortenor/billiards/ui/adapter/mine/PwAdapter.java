/*
 * Shows a player's battle history. Each BetListPojo row gets the opponent's avatar and name, a win
 * or loss result and the score split. Tapping a row opens BattleDetailDialog for that battle id.
 * The view holder and row layout are supplied through the hooks of BaseRecyclerViewAdapter.
 */
package com.dortenor.billiards.ui.adapter.mine;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.BetListPojo;
import com.dortenor.billiards.widget.RoundAngleImageView;
import com.dortenor.billiards.widget.dialog.BattleDetailDialog;

public class PwAdapter extends BaseRecyclerViewAdapter<BetListPojo, PwAdapter.ViewHolder> {
    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, BetListPojo item) {

        ImageManager.getInstance().loadNet(item.getOpponentHeadImage(), holder.iv_head);
        holder.tv_user_name.setText(item.getOpponentName());

        // isWin equal to 0 is rendered as a green win; every other value is rendered as a red
        // loss.
        if (item.getIsWin() == 0) {
            holder.tv_result.setTextColor(Color.parseColor("#30FFB5"));
            holder.tv_result.setText("胜利");
        } else {
            holder.tv_result.setTextColor(Color.parseColor("#FA6262"));
            holder.tv_result.setText("失败");
        }

        // Time and type are hidden on every bind, so these rows never show them even though the
        // holder finds both views.
        holder.tv_time.setVisibility(View.GONE);
        holder.tv_type.setVisibility(View.GONE);
        // The player's points are the total minus the opponent's. For example, allPoint 9 and
        // opponentPoint 4 give "5:4".
        holder.tv_point.setText((item.getAllPoint() - item.getOpponentPoint()) + ":" + item.getOpponentPoint());
        holder.itemView.setOnClickListener(view -> {
            // The dialog is built from the row view's context, so it opens over the screen hosting
            // the list.
            BattleDetailDialog dialog = new BattleDetailDialog(holder.itemView.getContext(),item.getBattleId());
            dialog.show();
        });
    }

    @Override
    protected int childLayoutId() {
        return R.layout.item_battle;
    }

    /**
     * Caches the views of item_battle once per inflated row, so onBindData does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView iv_head;
        private TextView tv_result;
        private TextView tv_user_name;
        private TextView tv_point;
        private TextView tv_type;
        private TextView tv_time;
        private ImageView iv_arrow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_result = itemView.findViewById(R.id.tv_result);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_point = itemView.findViewById(R.id.tv_point);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
