/*
 * generateImageView makes a circular image view with a light gray border 4 units wide, and
 * subclasses load each T item into it through onDisplayImage.
 */
package com.dortenor.billiards.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

public abstract class CoverAdapter<T> {

    public ImageView generateImageView(Context context) {
        CircleImageView imageView = new CircleImageView(context);
        imageView.setBorderColor(Color.parseColor("#dcdcdc"));
        imageView.setBorderWidth(4);
        return imageView;
    }

    public abstract void onDisplayImage(Context context, ImageView imageView, T url);
}
