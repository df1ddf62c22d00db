/*
 * Loads images into ImageViews through Glide from a URL or a File, sets resource ids directly, and
 * fetches a raw Bitmap for callers that need one. Each URL and File load starts from Glide.with on
 * the view's own context. The private shape step turns a LoadOption into at most one
 * transformation. The two corner methods instead apply a one-sided RoundedCornersTransformation
 * directly. getBitmap takes a caller's Context and reports through an ImageListener. The class
 * holds no state beyond its single instance.
 */
package com.dortenor.billiards.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dortenor.billiards.image.support.ImageListener;
import com.dortenor.billiards.image.support.LoadOption;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Loads pictures into views through Glide.
 */
public class ImageManager {

    /**
     * Built when the class loads, so getInstance needs no locking and every caller shares this one
     * instance.
     */
    private static final ImageManager INSTANCE = new ImageManager();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public void loadNet(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public void loadNet(String url, ImageView imageView, LoadOption option) {
        // shape can hand the request back untouched, so a null option, or one with isCircle false
        // and radius 0, behaves like the two-argument loadNet.
        shape(Glide.with(imageView.getContext()).load(url), option).into(imageView);
    }

    public void loadUrl(String url, ImageView imageView) {
        loadNet(url, imageView);
    }

    public void loadFile(File file, ImageView imageView, LoadOption option) {
        shape(Glide.with(imageView.getContext()).load(file), option).into(imageView);
    }

    public void loadRes(int resId, ImageView imageView) {
        // Glide is not involved here, so no LoadOption shaping and no Glide request applies to
        // resource images.
        imageView.setImageResource(resId);
    }

    /**
     * Only the top corners are rounded.
     */
    public void loadTopCircleNet(String url, ImageView imageView, int radius) {
        // Margin 0 with CornerType.TOP rounds only the two top corners; with radius 16 the bottom
        // edge stays square.
        Glide.with(imageView.getContext()).load(url)
                .transform(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(imageView);
    }

    /**
     * Only the left corners are rounded.
     */
    public void loadLeftCircleNet(String url, ImageView imageView, int radius) {
        Glide.with(imageView.getContext()).load(url)
                .transform(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.LEFT))
                .into(imageView);
    }

    public void getBitmap(Context context, String url, ImageListener<Bitmap> listener) {
        // asBitmap makes Glide decode to a Bitmap instead of a Drawable, and the anonymous target
        // is the only receiver of the result.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Glide's error drawable is dropped; the listener gets only an Exception naming
                // the url that failed.
                listener.onFail(new Exception("load failed: " + url));
            }
        });
    }

    /**
     * Picks at most one transformation, and circle wins: an option with isCircle true and radius
     * 20 is cropped to a circle and the radius is ignored.
     */
    private RequestBuilder<Drawable> shape(RequestBuilder<Drawable> request, LoadOption option) {
        if (option == null) {
            return request;
        }
        if (option.isCircle()) {
            return request.transform(new CircleCrop());
        }
        // A radius of 0 or below adds no transformation, so the picture keeps square corners.
        if (option.getRoundRadius() > 0) {
            return request.transform(new RoundedCorners(option.getRoundRadius()));
        }
        return request;
    }
}
