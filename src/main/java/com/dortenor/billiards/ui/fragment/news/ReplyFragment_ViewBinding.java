/*
 * Connects a ReplyFragment to the views of an inflated layout. Each field is looked up by ID in
 * the source view, checked against its expected type and stored on the fragment. Five views also
 * get click listeners that forward to the fragment's single onClick method, and each of those
 * views is kept in a private field so unbind can detach it later. unbind reverses all of this
 * once: it clears every bound field and listener, and it refuses a second call.
 */
package com.dortenor.billiards.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.ObservableNestedScrollView;

public class ReplyFragment_ViewBinding implements Unbinder {
  private ReplyFragment target;

  /**
   * These hold the five clickable views only so that unbind can remove their listeners. The
   * fragment fields cannot serve this purpose, because three of these views have no field and
   * unbind nulls the fields before removing listeners.
   */
  private View mBtnSendView;

  private View mTvGzView;

  private View mIvCloseView;

  private View mIvScView;

  private View mLayoutZanView;

  @UiThread
  public ReplyFragment_ViewBinding(final ReplyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception carrying the quoted description if the ID is absent from
    // source or the view has a different type, so a layout missing any of these views fails here
    // rather than later with a null field.
    target.reply_recycleView = Utils.findRequiredViewAsType(source, R.id.reply_recycleView, "field 'reply_recycleView'", RecyclerView.class);
    target.ly_reply = Utils.findRequiredViewAsType(source, R.id.ly_reply, "field 'ly_reply'", FrameLayout.class);
    // Field and ID names differ here: viewsub feeds mViewStub, and comment_count feeds
    // tv_reply_count below.
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.viewsub, "field 'mViewStub'", ViewStub.class);
    target.tv_zancount = Utils.findRequiredViewAsType(source, R.id.tv_zancount, "field 'tv_zancount'", TextView.class);
    target.layout_zanlist = Utils.findRequiredViewAsType(source, R.id.layout_zanlist, "field 'layout_zanlist'", LinearLayout.class);
    target.reply_scroll = Utils.findRequiredViewAsType(source, R.id.reply_scroll, "field 'reply_scroll'", ObservableNestedScrollView.class);
    target.reply_iv_heard = Utils.findRequiredViewAsType(source, R.id.reply_iv_heard, "field 'reply_iv_heard'", ImageView.class);
    target.tv_reply_count = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'tv_reply_count'", TextView.class);
    target.tv_reply_name = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tv_reply_name'", TextView.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    target.tv_reply_create = Utils.findRequiredViewAsType(source, R.id.tv_reply_create, "field 'tv_reply_create'", TextView.class);
    target.iv_heard = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_duan = Utils.findRequiredViewAsType(source, R.id.tv_duan, "field 'tv_duan'", TextView.class);
    target.tv_duan1 = Utils.findRequiredViewAsType(source, R.id.tv_duan1, "field 'tv_duan1'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    // reply_heard is kept as a plain View, so no type check applies to it.
    target.reply_heard = Utils.findRequiredView(source, R.id.reply_heard, "field 'reply_heard'");
    // The view is fetched once and used twice. castView checks it for the btn_send field, and the
    // same instance receives the listener, so the field and the listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", TextView.class);
    mBtnSendView = view;
    // The debouncing listener drops a further click that arrives before clicks are re-enabled
    // after the first one is handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, so that method must tell the views
        // apart by p0, for example by its ID.
        target.onClick(p0);
      }
    });
    target.layout_sc = Utils.findRequiredViewAsType(source, R.id.layout_sc, "field 'layout_sc'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tv_gz' and method 'onClick'");
    target.tv_gz = Utils.castView(view, R.id.tv_gz, "field 'tv_gz'", RoundTextView.class);
    mTvGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zuozhe1 = Utils.findRequiredViewAsType(source, R.id.tv_zuozhe1, "field 'tv_zuozhe1'", RoundTextView.class);
    target.tv_zuozhe = Utils.findRequiredViewAsType(source, R.id.tv_zuozhe, "field 'tv_zuozhe'", RoundTextView.class);
    target.tv_louzhu = Utils.findRequiredViewAsType(source, R.id.tv_louzhu, "field 'tv_louzhu'", TextView.class);
    target.tv_louzhu1 = Utils.findRequiredViewAsType(source, R.id.tv_louzhu1, "field 'tv_louzhu1'", TextView.class);
    target.tv_appreciate = Utils.findRequiredViewAsType(source, R.id.tv_appreciate, "field 'tv_appreciate'", TextView.class);
    // iv_close, iv_sc and layout_zan get listeners but no fragment field. The description names
    // only the method, and the reference lives solely in this binding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    mIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "method 'onClick'");
    mIvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zan, "method 'onClick'");
    mLayoutZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyFragment target = this.target;
    // A second call finds target null and throws, because target is cleared before any other
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views; any fragment code touching
    // them afterwards sees null.
    target.reply_recycleView = null;
    target.ly_reply = null;
    target.mViewStub = null;
    target.tv_zancount = null;
    target.layout_zanlist = null;
    target.reply_scroll = null;
    target.reply_iv_heard = null;
    target.tv_reply_count = null;
    target.tv_reply_name = null;
    target.tv_reply_content = null;
    target.tv_reply_create = null;
    target.iv_heard = null;
    target.tv_name = null;
    target.tv_duan = null;
    target.tv_duan1 = null;
    target.tv_fans = null;
    target.reply_heard = null;
    target.btn_send = null;
    target.layout_sc = null;
    target.mRefreshLayout = null;
    target.edit_comment = null;
    target.tv_gz = null;
    target.tv_zuozhe1 = null;
    target.tv_zuozhe = null;
    target.tv_louzhu = null;
    target.tv_louzhu1 = null;
    target.tv_appreciate = null;

    // Listeners are removed as well because each anonymous listener captures target, so a view
    // that outlives this binding would otherwise keep the fragment reachable.
    mBtnSendView.setOnClickListener(null);
    mBtnSendView = null;
    mTvGzView.setOnClickListener(null);
    mTvGzView = null;
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
    mIvScView.setOnClickListener(null);
    mIvScView = null;
    mLayoutZanView.setOnClickListener(null);
    mLayoutZanView = null;
  }
}
