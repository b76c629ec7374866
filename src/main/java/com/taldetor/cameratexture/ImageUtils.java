/*
 * Resizes a bitmap to an exact target size, turning it 90° first when its orientation differs from
 * the target's. It also writes bitmaps as JPEG files, named by the current millisecond time, into
 * a fixed directory under external storage.
 */
package com.taldetor.cameratexture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 照片的缩放和保存
 */
public class ImageUtils {
    private static final String SAVE_DIR = "carej/photo";

    /**
     * 缩放到 width x height；照片横竖与目标不一致时（相机传感器的照片是横的）先顺时针转 90°。
     *
     * @param recycle 是否回收原图
     */
    public static Bitmap scaleBitmap(Bitmap origin, int width, int height, boolean recycle) {
        if (origin == null || width <= 0 || height <= 0) {
            return origin;
        }
        Matrix matrix = new Matrix();
        int srcWidth = origin.getWidth();
        int srcHeight = origin.getHeight();
        // Rotation happens only when one side is landscape and the other portrait; a square source
        // never rotates. Example: a 4000x3000 source into 1080x1440 rotates, and the scales are
        // 1080/3000 by 1440/4000, which is 0.36 each.
        boolean rotate = (srcWidth > srcHeight) != (width > height) && srcWidth != srcHeight;
        if (rotate) {
            matrix.postRotate(90);
            // The scale applies after the rotation, so the target width is divided by the source
            // height.
            matrix.postScale(width / (float) srcHeight, height / (float) srcWidth);
        } else {
            matrix.postScale(width / (float) srcWidth, height / (float) srcHeight);
        }
        Bitmap result = Bitmap.createBitmap(origin, 0, 0, srcWidth, srcHeight, matrix, true);
        if (recycle && result != origin) {
            origin.recycle();
        }
        return result;
    }

    /**
     * 存为 JPEG，返回文件路径；失败返回 null
     */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), SAVE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The path is returned only if opening, compressing and flushing raise no IOException. The
        // stream is closed in finally either way.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
