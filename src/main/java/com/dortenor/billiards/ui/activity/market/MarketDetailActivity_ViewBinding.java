/*
 * Wires the views of the market detail screen into MarketDetailActivity and releases them again.
 * The constructor looks up each view by id in the given root, casts it to the field's type and
 * stores it on the activity. Six of the views also get a click listener that forwards to the
 * activity's single OnClick, so that method has to tell the buttons apart by view id. unbind
 * undoes both steps and may run only once per binding; after it, the activity's view fields are
 * null.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.dortenor.billiards.widget.ObservableNestedScrollView;

public class MarketDetailActivity_ViewBinding implements Unbinder {

  /**
   * Activity being bound. unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private MarketDetailActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners. layout_zan, btn_comment,
   * btn_send and iv_back have no matching field on the activity and are reachable only through
   * these.
   */
  private View viewIvCollect;
  private View viewActionWant;
  private View viewLayoutZan;
  private View viewBtnComment;
  private View viewBtnSend;
  private View viewIvBack;

  @UiThread
  public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketDetailActivity_ViewBinding(final MarketDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the AsType calls also
    // throw if the view has the wrong type. The quoted text names the field in that error message.
    target.statusbar = Utils.findRequiredView(source, R.id.v_status, "field 'statusbar'");
    target.iv_heard = Utils.findRequiredViewAsType(source, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_duan = Utils.findRequiredViewAsType(source, R.id.tv_duan, "field 'tv_duan'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_goodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tv_goodname'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_originalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice, "field 'tv_originalprice'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_want = Utils.findRequiredViewAsType(source, R.id.tv_want, "field 'tv_want'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // For a clickable view, the found view is cast for the field, kept for unbind and given a
    // debouncing listener, which ignores clicks that arrive too quickly after one that is still
    // being handled.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'OnClick'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.layout_comment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    target.layout_other = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layout_other'", LinearLayout.class);
    target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ObservableNestedScrollView.class);
    target.recycle_image = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'recycle_image'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_want, "field 'action_want' and method 'OnClick'");
    target.action_want = Utils.castView(view, R.id.action_want, "field 'action_want'", RoundTextView.class);
    viewActionWant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_jiangjia = Utils.findRequiredViewAsType(source, R.id.tv_jiangjia, "field 'tv_jiangjia'", TextView.class);
    // layout_zan and the views after it only need click handling, so each view is stored for
    // unbind and not assigned to the activity.
    view = Utils.findRequiredView(source, R.id.layout_zan, "method 'OnClick'");
    viewLayoutZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'OnClick'");
    viewBtnComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'OnClick'");
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled first, so a second unbind call fails fast
    // with IllegalStateException instead of touching views that were already cleared.
    MarketDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
    target.iv_heard = null;
    target.tv_name = null;
    target.tv_duan = null;
    target.tv_time = null;
    target.tv_goodname = null;
    target.tv_price = null;
    target.tv_originalprice = null;
    target.tv_remark = null;
    target.tv_want = null;
    target.tv_zan = null;
    target.tv_comment_count = null;
    target.tv_look = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.iv_collect = null;
    target.layout_comment = null;
    target.layout_other = null;
    target.edit_comment = null;
    target.mScrollView = null;
    target.recycle_image = null;
    target.action_want = null;
    target.tv_jiangjia = null;

    // Each anonymous listener holds the activity, so leaving a listener attached would keep the
    // activity reachable through that view after unbind.
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewActionWant.setOnClickListener(null);
    viewActionWant = null;
    viewLayoutZan.setOnClickListener(null);
    viewLayoutZan = null;
    viewBtnComment.setOnClickListener(null);
    viewBtnComment = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
