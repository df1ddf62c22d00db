/*
 * Connects the views of the NewsReplyFragment layout to the fragment's fields and sends clicks on
 * four views to the fragment's onClick, each through Butter Knife's DebouncingOnClickListener. The
 * constructor finds each required view in source and keeps the clickable ones in fields. unbind
 * later uses those fields to detach the listeners, nulls the target's view fields and then clears
 * the base binding. unbind can run only once, because it nulls target and a second call throws.
 */
package com.dortenor.billiards.ui.fragment.news;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseListFragment_ViewBinding;

public class NewsReplyFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private NewsReplyFragment target;

  /**
   * Each of the four View fields keeps one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131296513;

  private View view2131297223;

  private View view2131296792;

  private View view2131296602;

  @UiThread
  public NewsReplyFragment_ViewBinding(final NewsReplyFragment target, View source) {
    // The base list-fragment binding binds its own views before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head_image_add_title, "field 'mHeadIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    target.mFansCountTv = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mFansCountTv'", TextView.class);
    // btn_attention is both a field and a click target, so it is found as a plain View, cast to
    // TextView for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'mAttentionBtn' and method 'onClick'");
    target.mAttentionBtn = Utils.castView(view, R.id.btn_attention, "field 'mAttentionBtn'", TextView.class);
    view2131296513 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick, which
    // forwards the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mReplyCountTv = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'mReplyCountTv'", TextView.class);
    // iv_title_2, discuss_tv1 and btn_zan are click targets only, so the fragment gets no field
    // for them, just the stored view.
    view = Utils.findRequiredView(source, R.id.iv_title_2, "method 'onClick'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.discuss_tv1, "method 'onClick'");
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zan, "method 'onClick'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewsReplyFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of running on a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mUserNameTv = null;
    target.mFansCountTv = null;
    target.mAttentionBtn = null;
    target.mReplyCountTv = null;

    // Detaching each listener stops the views from holding the anonymous listeners, which
    // reference the fragment.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;

    // The base binding is cleared last, after this class has cleared its own references.
    super.unbind();
  }
}
