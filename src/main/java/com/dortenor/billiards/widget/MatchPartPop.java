/*
 * Lists season names in a popup, one text row per SeasonPojo, with the chosen row shown darker
 * than the others. setData rebuilds the rows and marks the first. A tap recolours the rows,
 * reports the index, then dismisses. The rows live in the container found by initViews, so setData
 * depends on that lookup having happened.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zyyoona7.lib.BaseCustomPopup;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.SeasonPojo;
import com.dortenor.billiards.utils.SizeUtils;

import java.util.List;

/**
 * Popup listing the seasons (赛季). Tapping a row reports its index, highlights it and closes the
 * popup.
 */
public class MatchPartPop extends BaseCustomPopup {

    public interface OnSelectedListener {
        void onSelected(int index);
    }

    private LinearLayout seasonLayout;
    /**
     * Optional, and read at tap time.
     */
    private OnSelectedListener onSelectedListener;

    public MatchPartPop(Context context) {
        super(context);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_match_part);
        setWidth(SizeUtils.dp2px(getContext(), 160));
        // The height wraps the rows, so the popup grows with the number of seasons.
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true);
    }

    @Override
    protected void initViews(View view) {
        seasonLayout = getView(R.id.ll_season);
    }

    /**
     * One row per season, the first highlighted.
     */
    public void setData(List<SeasonPojo> seasons) {
        seasonLayout.removeAllViews();
        int padding = SizeUtils.dp2px(getContext(), 8);
        for (int i = 0; i < seasons.size(); i++) {
            // A final copy of i for the lambda; it equals the season's index in the list.
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(seasons.get(i).getCompetitionSeasonName());
            row.setTextSize(14);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                // The highlight changes before the listener runs and before dismissal, so
                // reopening the same popup shows the last choice.
                select(index);
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(index);
                }
                dismiss();
            });
            seasonLayout.addView(row);
        }
        // The first row starts highlighted. With an empty list, select finds no rows and does
        // nothing.
        select(0);
    }

    /**
     * Colours every row: #656565 for the selected one and #A0A0A0 for the rest, so an index
     * outside the rows leaves all of them grey. The cast holds because setData clears the
     * container and adds only TextViews.
     */
    private void select(int index) {
        for (int i = 0; i < seasonLayout.getChildCount(); i++) {
            ((TextView) seasonLayout.getChildAt(i)).setTextColor(Color.parseColor(i == index ? "#656565" : "#A0A0A0"));
        }
    }
}
