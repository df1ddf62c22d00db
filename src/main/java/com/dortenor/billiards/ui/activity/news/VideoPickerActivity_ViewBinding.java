/*
 * Connects a VideoPickerActivity to its layout using Butter Knife. The constructor looks up the
 * video player and the list view and stores them in the activity's fields. It also attaches click
 * listeners to the cancel and next buttons, and both listeners send the click to the activity's
 * onClick. The two buttons are kept here so that unbind can detach their listeners later. unbind
 * may run only once.
 */
package com.dortenor.billiards.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.video.MyVideoView;

public class VideoPickerActivity_ViewBinding implements Unbinder {
    private VideoPickerActivity target;

    private View view2131296524;
    private View view2131296566;

    @UiThread
    public VideoPickerActivity_ViewBinding(VideoPickerActivity target) {
        // Lookups start from the window's decor view, so they search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPickerActivity_ViewBinding(final VideoPickerActivity target, View source) {
        this.target = target;

        View view;
        // This throws if the id is absent or the view has another type. The string names the field
        // in that error.
        target.detailPayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'detailPayer'", MyVideoView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view2131296524 = view;
        // The debouncing listener filters out rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        view2131296566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPickerActivity target = this.target;
        // A null target marks bindings that are already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailPayer = null;
        target.recyclerView = null;

        // Removing the listeners stops the views from holding the anonymous classes, which keep a
        // reference to the activity.
        view2131296524.setOnClickListener(null);
        view2131296524 = null;
        view2131296566.setOnClickListener(null);
        view2131296566 = null;
    }
}
