/*
 * Writes four views from a ReleaseArticleActivity layout into its fields by resource id: a
 * toolbar, a rich text editor, a title field and a tag layout. Each lookup is checked for type.
 * unbind nulls those fields and its own target reference, so it works once and any later call
 * throws.
 */
package com.dortenor.billiards.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinalwb.are.AREditText;
import com.dortenor.billiards.R;
import com.dortenor.billiards.widget.TagLayout;
import com.dortenor.billiards.widget.richtext.LinearToolBar;

public class ReleaseArticleActivity_ViewBinding implements Unbinder {
  private ReleaseArticleActivity target;

  @UiThread
  public ReleaseArticleActivity_ViewBinding(ReleaseArticleActivity target) {
    // Searches from the window's decor view, which sits above the content layout, so every id in
    // the activity's content view can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseArticleActivity_ViewBinding(ReleaseArticleActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", LinearToolBar.class);
    target.mRichEditor = Utils.findRequiredViewAsType(source, R.id.areditor, "field 'mRichEditor'", AREditText.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleEt'", EditText.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mRichEditor = null;
    target.mTitleEt = null;
    target.tagLayout = null;
  }
}
