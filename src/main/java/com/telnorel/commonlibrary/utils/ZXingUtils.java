/*
 * Encodes text as a QR matrix with ZXing and copies it pixel by pixel into a black-and-white
 * bitmap. Bad arguments and encoding failures both give null instead of an exception.
 */
package com.telnorel.commonlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes for sharing.
 */
public class ZXingUtils {

    /**
     * A size x size QR code of content with a quiet border of margin modules; null if it cannot be
     * encoded.
     */
    public static Bitmap createQRCodeWithBorder(String content, int size, int margin) {
        if (content == null || content.isEmpty() || size <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Non-ASCII text is encoded as UTF-8 bytes rather than in the encoder's default
            // charset.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The quiet zone is counted in modules; the writer scales the symbol and this margin
            // together to fill size pixels.
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major order: pixel (x, y) sits at y * size + x, with dark modules black
                    // and light ones white.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            // A WriterException, such as content too long for a QR code, is reported as null.
            return null;
        }
    }
}
