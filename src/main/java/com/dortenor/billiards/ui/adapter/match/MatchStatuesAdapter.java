/*
 * Binds the prize rows of a match through the project's base adapter. The place number picks a
 * trophy image, a Chinese rank title and an English rank title. The prize amount is shown with 元
 * appended. Only places 1 to 4 have a trophy and titles.
 */
package com.dortenor.billiards.ui.adapter.match;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.MatchBonusPojo;

public class MatchStatuesAdapter extends BaseRecyclerViewAdapter<MatchBonusPojo,MatchStatuesAdapter.ViewHolder> {
    @Override
    protected int childLayoutId() {
        return R.layout.reward_item;
    }

    @Override
    protected ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    protected void onBindData(ViewHolder holder, int position, MatchBonusPojo matchBonusPojo) {
        // For a place outside 1 to 4, no branch runs, so the trophy and both titles keep whatever
        // the row already shows.
        if (matchBonusPojo.getMatchNo()==1){
            holder.iv_trophy.setImageResource(R.mipmap.guan);
            holder.tv_rank.setText("冠军");
            holder.tv_rank_english.setText("Champion");
        }else if(matchBonusPojo.getMatchNo()==2){
            holder.iv_trophy.setImageResource(R.mipmap.ya);
            holder.tv_rank.setText("亚军");
            holder.tv_rank_english.setText("Runner-up");
        }else if(matchBonusPojo.getMatchNo()==3){
            holder.iv_trophy.setImageResource(R.mipmap.ji);
            holder.tv_rank.setText("季军");
            holder.tv_rank_english.setText("Third place");
        }else if(matchBonusPojo.getMatchNo()==4){
            holder.iv_trophy.setImageResource(R.mipmap.dian);
            holder.tv_rank.setText("殿军");
            holder.tv_rank_english.setText("Fourth place");
        }
        // The bonus is set for every place, including places without a title. A bonus of 500 is
        // shown as 500元.
        holder.tv_bonus.setText(matchBonusPojo.getMatchBonus()+"元");
    }

    /**
     * Finds the four views once when the holder is created, so each bind only fills in their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_trophy;
        private TextView tv_rank;
        private TextView tv_rank_english;
        private TextView tv_bonus;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_trophy = itemView.findViewById(R.id.iv_trophy);
            tv_rank = itemView.findViewById(R.id.tv_rank);
            tv_rank_english = itemView.findViewById(R.id.tv_rank_english);
            tv_bonus = itemView.findViewById(R.id.tv_bonus);
        }
    }
}
