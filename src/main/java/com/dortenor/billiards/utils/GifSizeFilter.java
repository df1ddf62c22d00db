/*
 * A filter for Matisse's picker that applies only to GIFs: filter returns null to let an item
 * through, or a cause that refuses it and asks for the reason to be shown as a dialog.
 */
package com.dortenor.billiards.utils;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.EnumSet;
import java.util.Set;

/**
 * Refuses a GIF smaller than minWidth x minHeight or larger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Items whose type isn't among constraintTypes pass unchecked.
        if (!needFiltering(context, item)) {
            return null;
        }
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // Either side too small or the byte size too big refuses the GIF; a 200x100 GIF against a
        // 150x150 minimum fails on height.
        if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            return new IncapableCause(IncapableCause.DIALOG, "GIF 图片需不小于 " + mMinWidth + "x" + mMinHeight
                    + " 像素，且不大于 " + PhotoMetadataUtils.getSizeInMB(mMaxSize) + "M");
        }
        return null;
    }
}
