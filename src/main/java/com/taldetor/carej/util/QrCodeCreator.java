/*
 * Turns a string into a QR-code bitmap with ZXing. The encoder yields a BitMatrix of on and off
 * modules, which is copied pixel by pixel into an ARGB bitmap, and an optional logo is then
 * painted over the centre. Encoding failures return null instead of throwing.
 */
package com.taldetor.carej.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QrCodeCreator {

    /**
     * @param content 二维码内容
     * @param size    图片边长 (px)
     * @param logo    放在中间的图标, 可为 null
     * @return 二维码图片, 生成失败时为 null
     */
    public static Bitmap createQrCode(String content, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Leaves a quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        // 有图标时用高纠错级别, 遮住中间一块也能识别
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            // The writer scales the code to the requested size, so the code below reads the
            // matrix's own width and height instead of relying on size.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // Any encoder error, including contents or dimensions it rejects, gives the caller
            // null.
            e.printStackTrace();
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row, so row y starts at y * width. Set modules become
                // opaque black and all others opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // 图标占二维码的五分之一
            int logoSize = width / 5;
            // Centres the logo square, e.g. width 500 gives logoSize 100 and left 200. Because the
            // source rect is null, the whole logo is scaled into that square.
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }
}
