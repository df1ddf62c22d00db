/*
 * Slides in from the right as a filter panel, 90% of the display wide and full height, holding a
 * row of tags that act as single-choice options. Tapping a tag highlights only that tag and stores
 * its position in quickCondition. Reset clears the value to -1 and un-highlights every tag. The
 * complete button passes the current value to the listener given to setOnFilterListenter, so one
 * should be registered before the panel is used.
 */
package com.dortenor.billiards.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.StateButton;
import com.dortenor.billiards.widget.TagLayout;

public class NearbyMatchDFilterDialog extends Dialog{

	TagLayout quickTag;
	/**
	 * -1 means no tag is chosen. Otherwise it is the zero-based child index of the chosen tag
	 * inside the TagLayout.
	 */
	private int quickCondition = -1;
	public NearbyMatchDFilterDialog(@NonNull Context context) {
		super(context, R.style.DialogTheme);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nearbymatch_filter, null);
        view.requestFocus();
		setContentView(view);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		// For example, a 1080-pixel-wide display gives a 972-pixel panel.
		params.width = (int)(getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.9);
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.RIGHT);
        getWindow().setWindowAnimations(R.style.RightAnimation);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        quickTag = view.findViewById(R.id.tag_quick);
        for (int i = 0; i < quickTag.getChildCount(); i ++) {
			// Each child is cast to TextView, so the TagLayout's children are expected to be
			// TextViews.
			TextView childAt = (TextView) quickTag.getChildAt(i);
			// A final per-iteration copy of i for the click lambda to capture.
			int index = i;
			childAt.setOnClickListener(v -> {
				// Every tag is set to the negative background before the tapped one is
				// highlighted, so at most one tag looks selected.
				for(int k=0;k<quickTag.getChildCount();k++){
					((TextView)quickTag.getChildAt(k)).setBackgroundResource(R.drawable.bg_tag_comment_negative);
				}
				childAt.setBackgroundResource(R.drawable.bg_tag_comment_positive);
				quickCondition = index;
			});
		}
        StateButton completeBtn = view.findViewById(R.id.btn_complete);
        StateButton resetBtn = view.findViewById(R.id.btn_reset);

        completeBtn.setOnClickListener(v -> {
			// Sends -1 if nothing was picked or reset was tapped last. The dialog itself is not
			// dismissed here.
			onFilterListenter.onFilter(quickCondition);
		});

        resetBtn.setOnClickListener(v->{
			quickCondition = -1;
			for(int k=0;k<quickTag.getChildCount();k++){
                quickTag.getChildAt(k).setBackgroundResource(R.drawable.bg_tag_comment_negative);
            }
		});
	}


	public void setOnFilterListenter(OnFilterListenter onFilterListenter) {
		this.onFilterListenter = onFilterListenter;
	}

	/**
	 * Receives the chosen tag index, or -1, when complete is tapped.
	 */
	OnFilterListenter onFilterListenter;
	public interface OnFilterListenter{
		void onFilter(int condition);
	}



}
