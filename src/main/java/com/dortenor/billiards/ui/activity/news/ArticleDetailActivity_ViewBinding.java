/*
 * Binds the article detail layout's views into fields of ArticleDetailActivity using Butter Knife,
 * and sends clicks on six views to the activity's single onClick. The constructor looks each view
 * up by id under the given root, casts it and stores it in a target field. It also keeps the
 * clickable views in local fields. unbind reverses this by clearing the target fields, detaching
 * every listener and then letting the base class clear its own bindings. unbind may run only once
 * per binding, since a second call throws.
 */
package com.dortenor.billiards.ui.activity.news;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListActivity_ViewBinding;

public class ArticleDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Non-null while bound. unbind nulls it, so this field serves as the bound/unbound flag.
   */
  private ArticleDetailActivity target;

  /**
   * The six click-bound views are kept here so unbind can remove their listeners. Four of them
   * have no field on the activity.
   */
  private View attionBtnView;

  private View attionBtn1View;

  private View discussTv1View;

  private View commentBtnView;

  private View collectBtnView;

  private View zanBtnView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    // The base class binds its own views before the views below are looked up.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mToolbarOpenLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_open, "field 'mToolbarOpenLayout'", RelativeLayout.class);
    target.mToolbarCloseLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'mToolbarCloseLayout'", RelativeLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head_image_add_title, "field 'headIv'", ImageView.class);
    target.headIv1 = Utils.findRequiredViewAsType(source, R.id.iv_head_image_add, "field 'headIv1'", ImageView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'userTv'", TextView.class);
    target.userTv1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userTv1'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'titleTv'", TextView.class);
    // This view needs both a field and a click handler, so it is found once and then cast. The
    // field and the listener therefore share one instance.
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'attionBtn' and method 'onClick'");
    target.attionBtn = Utils.castView(view, R.id.btn_attention, "field 'attionBtn'", TextView.class);
    attionBtnView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share one handler, so onClick must tell them apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attention1, "field 'attionBtn1' and method 'onClick'");
    target.attionBtn1 = Utils.castView(view, R.id.btn_attention1, "field 'attionBtn1'", TextView.class);
    attionBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here, and the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.discuss_tv1, "method 'onClick'");
    discussTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'onClick'");
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "method 'onClick'");
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zan, "method 'onClick'");
    zanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // Guards against a second unbind, or an unbind on a binding whose target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the guard above.
    this.target = null;

    target.mAppbarLayout = null;
    target.mToolbarOpenLayout = null;
    target.mToolbarCloseLayout = null;
    target.headIv = null;
    target.headIv1 = null;
    target.userTv = null;
    target.userTv1 = null;
    target.timeTv = null;
    target.titleTv = null;
    target.attionBtn = null;
    target.attionBtn1 = null;

    // Each listener is removed before the reference is dropped, so the view stops holding a
    // listener that references the activity.
    attionBtnView.setOnClickListener(null);
    attionBtnView = null;
    attionBtn1View.setOnClickListener(null);
    attionBtn1View = null;
    discussTv1View.setOnClickListener(null);
    discussTv1View = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    zanBtnView.setOnClickListener(null);
    zanBtnView = null;

    // The base class is unbound last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
