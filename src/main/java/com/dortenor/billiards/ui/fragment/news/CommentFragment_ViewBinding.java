/*
 * Binds the views of a CommentFragment layout to the fragment's fields, and sends clicks on eight
 * of those views to the fragment's single onClick method, using ButterKnife helpers. The
 * constructor looks up each view in source by id, casts it to the field's type and stores it on
 * target. For each clickable view it also keeps its own reference, so the listener can be removed
 * later. unbind clears every field it set, detaches every listener it attached, and works only
 * once per binding.
 */
package com.dortenor.billiards.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;

public class CommentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CommentFragment target;

  /**
   * Click views are kept here only so unbind can remove their listeners. iv_sc, iv_share and
   * tv_share have no fragment field, so these are their only references in the binding.
   */
  private View btnSendClickView;

  private View tvGzClickView;

  private View tvZanClickView;

  private View ivArrowClickView;

  private View tvScClickView;

  private View ivScClickView;

  private View ivShareClickView;

  private View tvShareClickView;

  /**
   * Must run on the UI thread. Each required lookup throws if its id is not in source or the view
   * is not of the expected type, so the layout must contain every id used here.
   */
  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first, so one lookup serves both
    // the typed field and the listener.
    View view;
    target.iv_heard = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.tv_playvolume = Utils.findRequiredViewAsType(source, R.id.tv_playvolume, "field 'tv_playvolume'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    btnSendClickView = view;
    // Every listener forwards to the same target.onClick, so the fragment must tell the buttons
    // apart by the view it is given. The debouncing base drops further clicks until the main
    // thread has run again after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_sc = Utils.findRequiredViewAsType(source, R.id.layout_sc, "field 'layout_sc'", LinearLayout.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tv_gz' and method 'onClick'");
    target.tv_gz = Utils.castView(view, R.id.tv_gz, "field 'tv_gz'", RoundTextView.class);
    tvGzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'onClick'");
    target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    tvZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_duan = Utils.findRequiredViewAsType(source, R.id.tv_duan, "field 'tv_duan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow' and method 'onClick'");
    target.iv_arrow = Utils.castView(view, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    ivArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tv_sc' and method 'onClick'");
    target.tv_sc = Utils.castView(view, R.id.tv_sc, "field 'tv_sc'", TextView.class);
    tvScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field, only a click binding, so the lookup description mentions the method
    // alone for any error message.
    view = Utils.findRequiredView(source, R.id.iv_sc, "method 'onClick'");
    ivScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because this.target is already null by then. It
   * is cleared before anything else, so the binding no longer holds the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are nulled. Views bound purely for clicks have no
    // field to clear.
    target.iv_heard = null;
    target.tv_name = null;
    target.video_title = null;
    target.tv_playvolume = null;
    target.tv_createtime = null;
    target.tv_content = null;
    target.mRecycleView = null;
    target.btn_send = null;
    target.layout_sc = null;
    target.edit_comment = null;
    target.mRefreshLayout = null;
    target.tv_gz = null;
    target.tv_zan = null;
    target.tv_duan = null;
    target.iv_arrow = null;
    target.scrollview = null;
    target.tv_fans = null;
    target.tv_sc = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment reachable.
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
    tvGzClickView.setOnClickListener(null);
    tvGzClickView = null;
    tvZanClickView.setOnClickListener(null);
    tvZanClickView = null;
    ivArrowClickView.setOnClickListener(null);
    ivArrowClickView = null;
    tvScClickView.setOnClickListener(null);
    tvScClickView = null;
    ivScClickView.setOnClickListener(null);
    ivScClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
  }
}
