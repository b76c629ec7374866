/*
 * Wraps android.hardware.Camera for the first back-facing camera. openCamera finds it, opens it
 * and sets orientation, sizes and focus; startPreview binds it to a SurfaceTexture; takePicture
 * captures; releaseCamera stops and frees it. Every public call does nothing while no camera is
 * open, so a failed open leaves the object inert. getWidth and getHeight are filled only by a
 * successful open and stay 0 before that.
 */
package com.taldetor.cameratexture;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import java.io.IOException;
import java.util.List;

/**
 * 后置摄像头的打开、预览、拍照和释放。预览和照片都取 4:3 的尺寸；
 * getWidth / getHeight 是预览画面按屏幕方向摆正后的宽高（竖屏时宽小于高），照片缩到这个大小保存。
 */
public class CameraProxy {
    private static final float RATIO = 4f / 3f;

    private Activity activity;
    private Camera camera;
    /**
     * Stays at its previous value, 0 at first, when the loop finds no back-facing camera.
     */
    private int cameraId = 0;
    private int displayOrientation = 0;
    private int previewWidth;
    private int previewHeight;

    public CameraProxy(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing if the camera is already open. On any failure, a partly opened camera is
     * released and camera goes back to null.
     */
    public void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            setupCamera();
        } catch (Exception e) {
            // 相机被占用或没有权限
            e.printStackTrace();
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
    }

    private void setupCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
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
        // Example: sensor orientation 90 with display rotation 0 gives 90; with display rotation
        // 90 it gives 0. Adding 360 before the modulo keeps the result non-negative when degrees
        // exceeds info.orientation.
        displayOrientation = (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(displayOrientation);

        Camera.Parameters parameters = camera.getParameters();
        Camera.Size previewSize = largest43(parameters.getSupportedPreviewSizes());
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        Camera.Size pictureSize = largest43(parameters.getSupportedPictureSizes());
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);

        // The size is read back after setParameters, so it reflects the camera's setting even when
        // no preview size was picked above.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // At 90 or 270 the shown image is turned, so the sides swap. A 1440x1080 preview then
        // reports 1080 wide and 1440 tall.
        boolean swap = displayOrientation == 90 || displayOrientation == 270;
        previewWidth = swap ? size.height : size.width;
        previewHeight = swap ? size.width : size.height;
    }

    /**
     * 4:3 里最大的尺寸；没有 4:3 时取最大的
     */
    private static Camera.Size largest43(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // The 0.01 tolerance accepts 1440x1080 (1.3333) but not 1920x1080 (1.778). The area
            // comparison is strict, so on equal area the earlier size in the list is kept.
            if (Math.abs(size.width / (float) size.height - RATIO) < 0.01f
                    && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        if (best == null) {
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }

    public void startPreview(SurfaceTexture surface) {
        if (camera == null || surface == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照后预览会停止，需要再调 startPreview
     */
    public void takePicture(Camera.PictureCallback callback) {
        if (camera == null) {
            return;
        }
        try {
            camera.takePicture(null, null, callback);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            // camera is set back to null so a later openCamera opens the device again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public int getWidth() {
        return previewWidth;
    }

    public int getHeight() {
        return previewHeight;
    }
}
