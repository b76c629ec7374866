/*
 * Decodes a JPEG frame, optionally turns it 90° clockwise, maps a screen-pixel rectangle onto the
 * frame by the ratio of frame size to display size, and returns that region as a new Bitmap. It
 * returns null when the bytes don't decode, and each intermediate bitmap is recycled once a
 * distinct copy replaces it.
 */
package com.taldetor.cameracrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

/**
 * 从预览帧（JPEG）里裁出屏幕上取景框对应的部分。
 */
public class CropUtils {

    /**
     * 预览铺满屏幕，取景框的坐标按屏幕像素给出。
     *
     * @param rotate 竖屏时为 true：后置摄像头的帧是横的，先顺时针转 90° 再按屏幕比例裁剪
     */
    public static Bitmap cropBitmap(Context context, byte[] jpeg, int left, int top, int width, int height, boolean rotate) {
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (frame == null) {
            return null;
        }
        if (rotate) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap rotated = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
            // createBitmap can hand back the source itself, so only a distinct copy allows
            // recycling the original.
            if (rotated != frame) {
                frame.recycle();
            }
            frame = rotated;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float scaleX = frame.getWidth() / (float) dm.widthPixels;
        float scaleY = frame.getHeight() / (float) dm.heightPixels;
        // Example: a 1080-px-wide display and a 1440-px-wide frame give scaleX 1.333, so left 108
        // maps to x 144. Clamping keeps x and y inside the frame and w and h between 1 and the
        // remaining edge, so the crop region is always valid.
        int x = clamp(Math.round(left * scaleX), 0, frame.getWidth() - 1);
        int y = clamp(Math.round(top * scaleY), 0, frame.getHeight() - 1);
        int w = clamp(Math.round(width * scaleX), 1, frame.getWidth() - x);
        int h = clamp(Math.round(height * scaleY), 1, frame.getHeight() - y);
        Bitmap cropped = Bitmap.createBitmap(frame, x, y, w, h);
        if (cropped != frame) {
            frame.recycle();
        }
        return cropped;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
