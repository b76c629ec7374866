/*
 * Opens a camera through the legacy android.hardware.Camera API, preferring the back-facing one,
 * and checks whether the device has any camera at all. getCamera and hasCamera are aliases of the
 * other two methods.
 */
package com.taldetor.cameracrop;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * 打开后置摄像头、检查设备有无摄像头
 */
public class CameraUtils {

    /**
     * 打开后置摄像头；没有后置时打开第一个摄像头；打不开（被占用或无权限）返回 null
     */
    public static Camera getCameraInstance() {
        Camera camera = null;
        try {
            // Stays 0 when no back camera is found, so the first camera is opened instead.
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    public static Camera getCamera() {
        return getCameraInstance();
    }

    public static boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA_ANY counts front, back and external cameras.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean hasCamera(Context context) {
        return checkCameraHardware(context);
    }
}
