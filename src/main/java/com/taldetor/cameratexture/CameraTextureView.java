/*
 * Ties a TextureView's surface lifecycle to a CameraProxy. init creates the proxy and registers
 * the listener. A surface that becomes available opens the camera and starts the preview, and a
 * destroyed surface releases it. init must run before the surface callbacks fire, because they use
 * cameraProxy directly.
 */
package com.taldetor.cameratexture;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 显示相机预览的 TextureView：init 之后画面就绪即打开相机并预览，画面销毁时释放相机。
 */
public class CameraTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private CameraProxy cameraProxy;

    public CameraTextureView(Context context) {
        super(context);
    }

    public CameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity) {
        cameraProxy = new CameraProxy(activity);
        setSurfaceTextureListener(this);
        // 画面已经就绪时直接开始
        if (isAvailable()) {
            // Covers init being called after the surface already exists, when the availability
            // callback has already passed.
            onSurfaceTextureAvailable(getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        cameraProxy.openCamera();
        cameraProxy.startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        cameraProxy.releaseCamera();
        // Returning true lets TextureView release the SurfaceTexture itself once the camera no
        // longer draws to it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
