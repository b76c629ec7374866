/*
 * Shows a live camera preview on a SurfaceView by following the surface lifecycle. surfaceCreated
 * attaches the holder. surfaceChanged stops the preview; sets the rotation, a preview size fitted
 * to the view and continuous focus; then reattaches and restarts with the frame callback.
 * surfaceDestroyed detaches the callback and stops the preview. The caller owns the camera, and
 * every callback checks usable first, so nothing touches the camera when it is null or after
 * setReleased(true).
 */
package com.taldetor.cameracrop;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 相机预览：Surface 就绪后把预览画面接到给定的 Camera 上，并按屏幕方向旋转，
 * 每一帧交给 setPreviewCallback 设的回调。相机由调用方打开和释放，释放后要 setReleased(true)。
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    /**
     * Only stored here; it reaches the camera the next time surfaceChanged runs.
     */
    private Camera.PreviewCallback previewCallback;
    private boolean released = false;

    public CameraView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        this.previewCallback = callback;
    }

    /**
     * 标记相机已被调用方释放，之后不再操作它
     */
    public void setReleased(boolean released) {
        this.released = released;
    }

    private boolean usable() {
        // A released Camera throws on most calls, hence the flag.
        return camera != null && !released;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!usable()) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (!usable() || holder.getSurface() == null) {
            return;
        }
        try {
            // The preview size may only change while the preview is stopped. A failure here is
            // printed and setup continues.
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int degrees = displayOrientation();
            camera.setDisplayOrientation(degrees);
            Camera.Parameters parameters = camera.getParameters();
            // 竖屏时预览尺寸按横向比较
            boolean portrait = degrees == 90 || degrees == 270;
            Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes(),
                    portrait ? height : width, portrait ? width : height);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // If the camera rejects the parameters this throws, the catch prints the error, and
            // the preview stays stopped.
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (!usable()) {
            return;
        }
        try {
            // Clearing the callback first means no frame is delivered after the surface is gone.
            camera.setPreviewCallback(null);
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 后置摄像头的预览旋转角度，使画面与屏幕方向一致
     */
    private int displayOrientation() {
        // Without an Activity context the screen is assumed to be unrotated.
        int rotation = Surface.ROTATION_0;
        if (getContext() instanceof Activity) {
            rotation = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation();
        }
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // 后置摄像头的传感器一般装成 90°
        int sensorOrientation = 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                sensorOrientation = info.orientation;
                break;
            }
        }
        // Sensor 90 with the screen at 0 gives 90, at 90 gives 0, and at 270 gives (90 - 270 +
        // 360) % 360 = 180; adding 360 keeps the result non-negative.
        return (sensorOrientation - degrees + 360) % 360;
    }

    /**
     * 宽高比最接近、面积不小于视图的预览尺寸；都比视图小时取最大的
     */
    static Camera.Size bestPreviewSize(List<Camera.Size> sizes, int width, int height) {
        // Empty input or a non-positive view size returns null, and surfaceChanged then keeps the
        // camera's current size.
        if (sizes == null || sizes.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        float targetRatio = width / (float) height;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Sizes whose area is smaller than the view's are skipped in this pass.
            if (size.width * size.height < width * height) {
                continue;
            }
            float diff = Math.abs(size.width / (float) size.height - targetRatio);
            // On an equal ratio difference the smaller area wins: for a 1920x1080 target,
            // 1920x1080 and 2560x1440 both differ by 0, and 1920x1080 is kept.
            if (diff < bestDiff || (diff == bestDiff && size.width * size.height < best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        if (best == null) {
            // When every size is smaller than the view, the largest area is used, whatever its
            // ratio.
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }
}
