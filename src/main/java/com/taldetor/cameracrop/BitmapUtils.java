/*
 * Forwards a crop request unchanged to CropUtils.cropBitmap and returns its bitmap.
 */
package com.taldetor.cameracrop;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 位图工具
 */
public class BitmapUtils {

    /**
     * 同 CropUtils.cropBitmap：从预览帧裁出取景框部分
     */
    public static Bitmap cropBitmap(Context context, byte[] jpeg, int left, int top, int width, int height, boolean rotate) {
        return CropUtils.cropBitmap(context, jpeg, left, top, width, height, rotate);
    }
}
