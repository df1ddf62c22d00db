/*
 * Binds MyRecordFragment's views from a root view and routes three buttons to its onClick, then
 * undoes all of it in unbind. The constructor finds each view by id and stores it straight into
 * the fragment's fields. The clickable views are also kept here so that unbind can detach their
 * listeners. unbind may run only once, because it clears target first and throws on a second call.
 */
package com.dortenor.billiards.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortenor.billiards.R;

public class MyRecordFragment_ViewBinding implements Unbinder {
  private MyRecordFragment target;

  /**
   * Held only so unbind can remove this button's click listener; the two fields below serve the
   * same purpose.
   */
  private View view2131296424;

  private View view2131296422;

  private View view2131296418;

  @UiThread
  public MyRecordFragment_ViewBinding(final MyRecordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing, so the layout must contain every
    // view listed here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.matchTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'matchTypeTv'", TextView.class);
    target.cur1 = Utils.findRequiredViewAsType(source, R.id.cur_v_1, "field 'cur1'", TextView.class);
    target.cur2 = Utils.findRequiredViewAsType(source, R.id.cur_v_2, "field 'cur2'", TextView.class);
    target.cur3 = Utils.findRequiredViewAsType(source, R.id.cur_v_3, "field 'cur3'", ImageView.class);
    target.cur4 = Utils.findRequiredView(source, R.id.cur_v_4, "field 'cur4'");
    target.all1 = Utils.findRequiredViewAsType(source, R.id.all_v_1, "field 'all1'", TextView.class);
    target.all2 = Utils.findRequiredView(source, R.id.all_v_2, "field 'all2'");
    view = Utils.findRequiredView(source, R.id.btn_match_type, "method 'onClick'");
    view2131296424 = view;
    // The debouncing listener ignores rapid repeat taps, and all three buttons share the
    // fragment's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cur, "method 'onClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all, "method 'onClick'");
    view2131296418 = view;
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
    MyRecordFragment target = this.target;
    // The local copy lets the fields below be cleared after this binding is marked cleared; a
    // repeat call fails here instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.matchTypeTv = null;
    target.cur1 = null;
    target.cur2 = null;
    target.cur3 = null;
    target.cur4 = null;
    target.all1 = null;
    target.all2 = null;

    // Removing the listeners matters because each anonymous listener captures the fragment.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
