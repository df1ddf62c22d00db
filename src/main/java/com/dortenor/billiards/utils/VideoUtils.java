package com.dortenor.billiards.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class VideoUtils {

    /**
     * The video's first frame; null when the file can't be read or holds no frame.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
    }
}
