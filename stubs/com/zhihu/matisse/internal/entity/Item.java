// Stand-in for Matisse 0.5.x Item: one image the picker lists.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

/**
 * An image file: its id, type, uri and size in bytes.
 */
public class Item {

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;

    public Item(long id, String mimeType, Uri uri, long size) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isGif() {
        return MimeType.GIF.toString().equals(mimeType);
    }
}
