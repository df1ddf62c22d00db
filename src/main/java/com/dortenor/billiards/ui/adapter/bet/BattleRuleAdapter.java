/*
 * Shows a list of plain rule strings, one per row, in a text view. It plugs into
 * BaseRecyclerViewAdapter by supplying the row layout, a holder factory and a bind step.
 */
package com.dortenor.billiards.ui.adapter.bet;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;

public class BattleRuleAdapter extends BaseRecyclerViewAdapter<String, BattleRuleAdapter.ViewHolder> {
    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, String item) {
        holder.tv_content.setText(item);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.battle_rule_item;
    }

    /**
     * Looks up the text view once, when the holder is created, so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_content;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
