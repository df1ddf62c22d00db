/*
 * Renders text as a square QR code Bitmap with ZXing, either plain black on white or with a logo
 * scaled into a centred square. Both forms default to 500 pixels and return null if encoding
 * throws WriterException.
 */
package com.dortenor.billiards.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/*
 * Generate and Manage QR Code
 */
public class QRCode {

    /**
     * Half the side of the logo square in pixels; only the logo methods read it, and they reset it
     * to size / 10 on every call.
     */
    private static int IMAGE_HALFWIDTH = 50;; //half size of logo

    public static Bitmap createQRCode(String str) {
        return createQRCode(str, 500);
    }

    public static Bitmap createQRCode(String str, int size) {
        try {

            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, size, size, hst);

            int[] pic = new int[size * size];

            // Fills the pixels row by row at index y * size + x: opaque black for a set module,
            // opaque white otherwise.
            for (int y = 0; y < size; y++) { //define basic qr code
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        pic[y * size + x] = 0xff000000;
                    } else {
                        pic[y * size + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pic, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static Bitmap createQRCodeWithLogo(String str, Bitmap logoBitmap) {
        return createQRCodeWithLogo(str, 500, logoBitmap);
    }

    public static Bitmap createQRCodeWithLogo(String str, int size, Bitmap logoBitmap){
        try {
            // For the default 500 pixels this gives 50, so the logo square is about 100 pixels, a
            // fifth of the width.
            IMAGE_HALFWIDTH = size / 10; //logo is around 500/5 in its size

            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Error correction is set to level L, the lowest, while the logo hides the modules
            // under the centre square.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, size, size, hst);

            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;

            Matrix m = new Matrix();//转换
            // Scales each axis separately to 2 * IMAGE_HALFWIDTH, so the aspect ratio is not kept:
            // a 200 x 100 logo at size 500 gets sx 0.5 and sy 1.0 and becomes 100 x 100.
            float sx = (float) 2 * IMAGE_HALFWIDTH / logoBitmap.getWidth();
            float sy = (float) 2 * IMAGE_HALFWIDTH / logoBitmap.getHeight();
            m.setScale(sx, sy); // define scale
            logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), m, false);

            int[] pic = new int[size * size];

            for (int y = 0; y < size; y++) { //define basic qr code
                for (int x = 0; x < size; x++) {
                    // The bounds are strict: with halfW 250 and a half width of 50, x runs from
                    // 201 to 299, so logo columns 1 to 99 are read.
                    if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH && y > halfH - IMAGE_HALFWIDTH
                            && y < halfH + IMAGE_HALFWIDTH) {
                        pic[y * size + x] = logoBitmap.getPixel(x - halfW + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH); //获取Logo像素
                    } else {
                        if (matrix.get(x, y)) {
                            pic[y * size + x] = 0xff000000;
                        } else {
                            pic[y * size + x] = 0xffffffff;
                        }
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pic, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

}
