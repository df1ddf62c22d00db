// Stand-in for lib_zxing CodeUtils: draws a QR code bitmap with zxing core, with an optional logo in the middle;
// AnalyzeCallback receives what a CaptureFragment decodes.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class CodeUtils {

    /** What a CaptureFragment reports: the decoded text of a code, or that decoding failed. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Encodes text (UTF-8) as a w x h black-on-white QR code. A logo is drawn centred at a fifth
     * of the code's size; high error correction keeps the code readable under it.
     *
     * @return the bitmap, or null for empty text or text that cannot be encoded
     */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        if (TextUtils.isEmpty(text) || w <= 0 || h <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        if (logo != null) {
            drawLogo(pixels, w, h, logo);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Scales the logo (nearest pixel) into the centre fifth of the code; transparent logo pixels
     * leave the code showing.
     */
    private static void drawLogo(int[] pixels, int w, int h, Bitmap logo) {
        int lw = logo.getWidth();
        int lh = logo.getHeight();
        int logoW = w / 5;
        int logoH = h / 5;
        if (lw <= 0 || lh <= 0 || logoW <= 0 || logoH <= 0) {
            return;
        }
        int[] logoPixels = new int[lw * lh];
        logo.getPixels(logoPixels, 0, lw, 0, 0, lw, lh);
        int left = (w - logoW) / 2;
        int top = (h - logoH) / 2;
        for (int y = 0; y < logoH; y++) {
            for (int x = 0; x < logoW; x++) {
                int color = logoPixels[(y * lh / logoH) * lw + x * lw / logoW];
                if (Color.alpha(color) != 0) {
                    pixels[(top + y) * w + left + x] = color;
                }
            }
        }
    }
}
