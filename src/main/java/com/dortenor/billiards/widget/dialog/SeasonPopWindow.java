/*
 * Shows a list of seasons in a popup, with one row per SeasonPojo in the given list, each row
 * showing the season name followed by a fixed suffix. It builds on StyleAlphaPopWindow, which dims
 * the host activity window when the popup is shown. The dismiss listener here fades that window
 * back to full opacity.
 */
package com.dortenor.billiards.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.pojo.SeasonPojo;

import java.util.List;

public class SeasonPopWindow extends StyleAlphaPopWindow {

    public SeasonPopWindow(Context context, List<SeasonPojo> seasonPojoList){
        super(LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Replaces the translucent ColorDrawable that the superclass constructor set with this
        // drawable.
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.match_detail_w_bg));

        RecyclerView rv = (RecyclerView) getContentView().findViewById(R.id.recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        SeasonAdapter adapter = new SeasonAdapter();
        rv.setAdapter(adapter);

        // Loads the season list into the adapter once, when the popup is built.
        adapter.replaceAll(seasonPojoList);


        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reverses the dim started on show, animating the activity window alpha from 0.7
                // back to 1.0 over the shared animator's duration.
                showTransBackground(false);
            }
        });

    }


    class SeasonAdapter extends BaseRecyclerViewAdapter<SeasonPojo, SeasonAdapter.ViewHolder> {
        @Override
        protected int childLayoutId() {
            return R.layout.season_item;
        }

        @Override
        protected ViewHolder createViewHolder(View contentView) {
            return new ViewHolder(contentView);
        }

        @Override
        protected void onBindData(ViewHolder holder, int position, SeasonPojo data) {
            // The name is concatenated as is, so a null season name would show as the text null
            // before the suffix.
            holder.tvSeason.setText(data.getCompetitionSeasonName() + "赛季");
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvSeason;

            public ViewHolder(@NonNull View view) {
                super(view);
                tvSeason = (TextView) view.findViewById(R.id.tvSeason);
            }
        }
    }
}
