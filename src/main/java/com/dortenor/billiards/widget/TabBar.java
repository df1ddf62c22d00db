/*
 * A bottom tab row built through addTab. Each tab is an equal-width FrameLayout holding an icon
 * above its text, and optionally a red round badge. Tabs and their views sit in parallel lists by
 * index, which setCurrentItem walks to swap icons and text colours. A tap checks the tab first and
 * then tells the listener. Only one badge view is kept, so upUnReadCount updates the badge of the
 * last tab added with showUnRead.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortenor.billiards.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航: tabs of icon + text side by side. The checked tab shows its pressed icon and checked
 * colour; a tab added with showUnRead carries the unread badge (hidden at 0).
 */
public class TabBar extends LinearLayout {

    /**
     * Parallel to mTabViews: index i in both lists is the i-th tab added.
     */
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<View> mTabViews = new ArrayList<>();
    /**
     * The badge of the most recent tab added with showUnRead. It stays null when no tab asked for
     * one, and then upUnReadCount does nothing.
     */
    private TextView mUnReadView;
    private OnTabCheckListener mListener;

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TabBar addTab(Tab tab, boolean showUnRead) {
        // The index is the count before adding, so the first tab gets 0; the click lambda keeps
        // it.
        int index = mTabs.size();
        FrameLayout item = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        // A new tab starts unchecked, with its normal icon and colour, until setCurrentItem is
        // called.
        icon.setImageResource(tab.normalIcon);
        content.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView text = new TextView(getContext());
        text.setText(tab.text);
        text.setTextSize(11);
        text.setTextColor(tab.color);
        content.addView(text);
        item.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (showUnRead) {
            mUnReadView = new TextView(getContext());
            mUnReadView.setTextColor(Color.WHITE);
            mUnReadView.setTextSize(10);
            mUnReadView.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            mUnReadView.setBackground(dot);
            // A 16 dp badge anchored at the top centre, then moved 18 dp right and 4 dp down
            // toward the icon's upper-right corner.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(16), dp(16),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.leftMargin = dp(18);
            params.topMargin = dp(4);
            item.addView(mUnReadView, params);
            // Shows or hides the new badge according to the tab's own unread text.
            upUnReadCount(tab.unRead);
        }
        item.setOnClickListener(v -> {
            // Checks the tab before notifying, so the listener already sees the new state.
            setCurrentItem(index);
            if (mListener != null) {
                mListener.onTabSelected(v, index);
            }
        });
        // A width of 0 with weight 1 shares the bar's width evenly among the tabs.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        mTabViews.add(item);
        return this;
    }

    public void setOnTabCheckListener(OnTabCheckListener listener) {
        mListener = listener;
    }

    /**
     * Marks the tab at index as checked and the others as not.
     */
    public void setCurrentItem(int index) {
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            // Relies on the layout built in addTab: child 0 of the frame is the content, and its
            // children 0 and 1 are the icon and the text.
            LinearLayout content = (LinearLayout) ((FrameLayout) mTabViews.get(i)).getChildAt(0);
            ((ImageView) content.getChildAt(0)).setImageResource(i == index ? tab.pressedIcon : tab.normalIcon);
            ((TextView) content.getChildAt(1)).setTextColor(i == index ? tab.checkedColor : tab.color);
        }
    }

    public void upUnReadCount(String unRead) {
        if (mUnReadView == null) {
            return;
        }
        // Empty, null or "0" hides the badge; any other text, such as "99+", is shown as it is.
        boolean none = TextUtils.isEmpty(unRead) || "0".equals(unRead);
        mUnReadView.setText(unRead);
        mUnReadView.setVisibility(none ? GONE : VISIBLE);
    }

    private int dp(int dp) {
        return SizeUtils.dp2px(getContext(), dp);
    }

    public interface OnTabCheckListener {

        void onTabSelected(View target, int index);
    }

    /**
     * Builder-style settings for one tab, each setter returning the Tab for chaining. The text is
     * read once in addTab, but icons and colours are read again by setCurrentItem, so later
     * changes to them show up on the next check.
     */
    public static class Tab {

        private int checkedColor;
        private int color;
        private int normalIcon;
        private int pressedIcon;
        private String text;
        private String unRead;

        public Tab setCheckedColor(int checkedColor) {
            this.checkedColor = checkedColor;
            return this;
        }

        public Tab setColor(int color) {
            this.color = color;
            return this;
        }

        public Tab setNormalIcon(int normalIcon) {
            this.normalIcon = normalIcon;
            return this;
        }

        public Tab setPressedIcon(int pressedIcon) {
            this.pressedIcon = pressedIcon;
            return this;
        }

        public Tab setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * The starting badge text, read only when the tab is added with showUnRead.
         */
        public Tab setUNRead(String unRead) {
            this.unRead = unRead;
            return this;
        }
    }
}
