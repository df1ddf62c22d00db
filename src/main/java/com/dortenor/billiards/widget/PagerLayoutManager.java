/*
 * Turns a RecyclerView into one-page-at-a-time paging. A PagerSnapHelper settles each scroll on a
 * single item. Listener calls report the first page laid out, the page that is snapped to when
 * scrolling stops, and each page that leaves the window. Attaching to the window hooks up the snap
 * helper and this manager as the child listener. Each scroll records its delta so that a release
 * can say which way the list moved.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 一屏一页的列表：滑动停下时对齐到一页，并告诉监听者哪一页被选中、哪一页被划走
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Also used when scrolling stops, to find the view it snapped to.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    /** Direction of the last scroll: positive toward the next page. */
    private int mDrift;
    /**
     * Makes onInitComplete fire only once, on the first layout that has children and a listener.
     */
    private boolean mInitDone;

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Adding the child listener here and removing it on detach keeps a single registration
        // while attached.
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
    }

    /**
     * The first page laid out is the one the list starts on.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!mInitDone && getChildCount() > 0 && mListener != null) {
            mInitDone = true;
            // Child 0 is the first view laid out, which is the page the list opens on.
            mListener.onInitComplete(getChildAt(0));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            // findSnapView gives the page that was snapped to. Positions count from 0, so with 5
            // items the last page is position 4.
            View view = mSnapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                mListener.onPageSelected(position, position == getItemCount() - 1, view);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the delta before scrolling: positive means moving toward later items. Releases
        // that follow read it to tell the direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (mListener != null) {
            // mDrift >= 0 reports true for a forward scroll, and also before any scroll has
            // happened, since mDrift starts at 0.
            mListener.onPageRelease(mDrift >= 0, getPosition(view), view);
        }
    }
}
