/*
 * Looks up each view by id with Utils.findRequiredView, which throws when the view is missing, and
 * casts it to the field's type. iv_back has no field in the activity and is wired for clicks only.
 * The six clickable views are kept in fields so unbind can detach their listeners. Every click
 * goes through a DebouncingOnClickListener to the same onClick, which tells the views apart by id.
 */
package com.dortenor.billiards.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

/**
 * Butter Knife binding for VideoNewsActivity. It finds the required views in the decor view and
 * sends clicks on the search icon, the camera icon, the three tabs and back to onClick.
 */
public class VideoNewsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws IllegalStateException.
     */
    private VideoNewsActivity target;

    /**
     * Kept only so unbind can remove the click listeners; ivBackView is the only reference held to
     * the back view, since the activity has no field for it.
     */
    private View ivSearchView;
    private View tabAttentionView;
    private View tabVideoView;
    private View tabSmallvideoView;
    private View ivBackView;
    private View ivCameraView;

    @UiThread
    public VideoNewsActivity_ViewBinding(VideoNewsActivity target) {
        // Looks views up in the whole window, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoNewsActivity_ViewBinding(VideoNewsActivity target, View source) {
        this.target = target;

        // statusbar is a plain View field, so it is stored without a cast.
        target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
        target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        ivSearchView = view;
        // Butter Knife's debouncing listener shares one enabled flag across all bound views and
        // resets it on the next main-thread pass, so a second tap before that reset is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tv_title'", TextView.class);

        View view5;
        view5 = Utils.findRequiredView(source, R.id.iv_camera, "field 'iv_camera' and method 'onClick'");
        target.iv_camera = Utils.castView(view5, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
        ivCameraView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view1;
        view1 = Utils.findRequiredView(source, R.id.tab_attention, "field 'tab_attention' and method 'onClick'");
        target.tab_attention = Utils.castView(view1, R.id.tab_attention, "field 'tab_attention'", TextView.class);
        tabAttentionView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view2;
        view2 = Utils.findRequiredView(source, R.id.tab_video, "field 'tab_video' and method 'onClick'");
        target.tab_video = Utils.castView(view2, R.id.tab_video, "field 'tab_video'", TextView.class);
        tabVideoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view3;
        view3 = Utils.findRequiredView(source, R.id.tab_smallvideo, "field 'tab_smallvideo' and method 'onClick'");
        target.tab_smallvideo = Utils.castView(view3, R.id.tab_smallvideo, "field 'tab_smallvideo'", TextView.class);
        tabSmallvideoView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);

        View view4;
        // The message names only the method because iv_back has no field to assign.
        view4 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first, then each click listener is removed and its stored view
        // reference dropped, so the views no longer call back into the activity.
        target.statusbar = null;
        target.layout_edit = null;
        target.iv_camera = null;
        target.iv_search = null;
        target.edit_search = null;
        target.tv_title = null;
        target.tab_attention = null;
        target.tab_video = null;
        target.tab_smallvideo = null;
        target.mViewPager = null;

        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tabAttentionView.setOnClickListener(null);
        tabAttentionView = null;
        tabVideoView.setOnClickListener(null);
        tabVideoView = null;
        tabSmallvideoView.setOnClickListener(null);
        tabSmallvideoView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCameraView.setOnClickListener(null);
        ivCameraView = null;
    }
}
