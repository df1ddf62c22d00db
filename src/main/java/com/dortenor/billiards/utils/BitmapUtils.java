package com.dortenor.billiards.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Writes the bitmap to path as a JPEG (quality 100). A null bitmap (a video without a frame)
     * writes nothing. When nothing is written, no file is left at path (neither a partial one nor
     * one from an earlier call), so a later upload of path fails through its error callback instead
     * of sending a broken or stale image. Returns whether the file was written.
     */
    public static boolean saveBitmapFile(Bitmap bitmap, String path) {
        boolean written = false;
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!written) {
            new File(path).delete();
        }
        return written;
    }
}
