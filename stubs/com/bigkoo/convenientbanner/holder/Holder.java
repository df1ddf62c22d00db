/*
 * Stand-in for ConvenientBanner 2.0.x: Holder, which makes and fills the view of one banner page.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    /** Makes the page's view. */
    View createView(Context context);

    /** Shows data (the page at position) in the view made by createView. */
    void UpdateUI(Context context, int position, T data);
}
