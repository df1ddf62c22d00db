// Stand-in for Matisse 0.5.x MimeType: the image types the picker offers.
package com.zhihu.matisse;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * An image type: its MIME name and the file extensions that carry it.
 */
public enum MimeType {

    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mMimeTypeName;
    private final Set<String> mExtensions;

    MimeType(String mimeTypeName, String... extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = new HashSet<>(Arrays.asList(extensions));
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }

    /**
     * Whether the uri holds this type: by the resolver's type, or by the file extension.
     */
    public boolean checkType(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return false;
        }
        String type = resolver == null ? null : resolver.getType(uri);
        if (type != null && type.equals(mMimeTypeName)) {
            return true;
        }
        String path = uri.getPath();
        if (path == null || path.lastIndexOf('.') < 0) {
            return false;
        }
        return mExtensions.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US));
    }
}
