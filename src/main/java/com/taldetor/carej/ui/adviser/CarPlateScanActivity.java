/*
 * Reads a car plate from the live camera preview and routes the user according to whether the
 * plate is already known. initView sets up the crop frame, fetches an access token on a background
 * thread and loads a beep. onResume opens the camera after a permission check on API 23+, and
 * onPause releases it. While no recognition is running and a token exists, a preview frame is
 * cropped and sent for OCR. A found plate triggers a beep, a vibration and a server lookup
 * (request code 15) whose answer picks the next screen.
 */
package com.taldetor.carej.ui.adviser;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldetor.cameracrop.CameraUtils;
import com.taldetor.cameracrop.CameraView;
import com.taldetor.cameracrop.CropUtils;
import com.taldetor.cameracrop.RectView;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.api.HttpUtils;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.util.MoneyFormatter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/*
 * 车牌扫描界面
 */
public class CarPlateScanActivity extends AppBaseActivity {

    @Bind(R.id.rect)
    RectView rectView;
    @Bind(R.id.fl_camera)
    FrameLayout flCamera;
    @Bind(R.id.iv_splash)
    ImageView ivSplash;

    /**
     * The open camera, or null when released; openCamera, releaseCamera and both flash methods
     * read it.
     */
    private Camera camera;
    private CameraView cameraView;
    private boolean flashOn = false;

    private SoundPool soundPool;
    private int beepSoundId;
    private String accessToken;
    /**
     * Ensures only one frame is processed at a time. onPreviewFrame sets it, and the worker clears
     * it only when no plate was found, so after a successful read no further frames are
     * recognized.
     */
    private boolean recognizing = false;//正在识别车牌

    /**
     * Written by the worker once a plate is read, then read by queryCarInfo and both response
     * handlers when building the next screen's bundle.
     */
    private String plateNumber = "";//车牌号码
    private int ratioWidth, ratioHeight, topOffset;
    private float screenPercent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_plate_scan;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("扫描车牌");
        ratioWidth = 4;
        ratioHeight = 3;
        topOffset = 0;
        screenPercent = 0.80f;
        rectView = (RectView) findViewById(R.id.rect);
        rectView.setMaskColor(0x2f000000);//影藏区域颜色
        rectView.setCornerColor(0xff00ff00);//框的颜色
        rectView.setHintTextAndTextSize("请将方框对车牌", 40);
        rectView.setTopOffset(topOffset);
        // Sets the crop frame to a 4:3 box filling 80% of the screen. The worker later reads this
        // rectangle through the getCrop methods, so changing these values changes the image sent
        // for recognition.
        rectView.setRatioAndPercentOfScreen(ratioWidth, ratioHeight, screenPercent);
        // Tapping the frame asks an open camera to autofocus; the focus result is ignored.
        rectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != camera) {
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                        }
                    });
                }
            }
        });
        //check camera
        if (!CameraUtils.hasCamera(this)) {
            // finish only schedules closing, so the token thread and the sound pool below are
            // still set up.
            $toast("No Camera Support.");
            finish();
        }
        // The token is fetched off the UI thread; until it is non-empty, onPreviewFrame skips
        // every frame.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取access token
                accessToken = HttpUtils.get(MyApp.plateSignUrl, null);
            }
        }).start();

        // Allows up to 5 simultaneous streams on the music stream. The load is asynchronous, and
        // the returned id is kept for playBeep.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        beepSoundId = soundPool.load(this, R.raw.beep, 1);
    }

    @Override
    @OnClick({R.id.iv_eidt, R.id.iv_splash})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eidt:
                // Switching to manual entry closes the scanner, so back does not return here.
                $startActivity(CarPlateInputActivity.class);
                finish();
                break;
            case R.id.iv_splash:
                if (flashOn) {
                    turnOffFlash();
                } else {
                    turnOnFlash();
                }
                // flashOn is flipped after the call whether or not a camera was open.
                flashOn = !flashOn;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the sound pool loaded in initView.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera; onResume opens it again.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检查相机权限(6.0以上机型需要动态申请权限)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23 the install-time grant is enough, so the camera opens directly.
            openCamera();
        } else {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Requests camera and storage with request code 1. openCamera is not called in
                // this branch, so the preview starts on a later resume once the permission is
                // granted.
                requestPermissions(perms, 1);
            } else {
                openCamera();
            }
        }
    }

    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, final Camera camera) {
            // Checking and setting this flag together stops frames from piling up: each later
            // frame returns at once until the worker clears the flag.
            if (!recognizing && !TextUtils.isEmpty(accessToken)) {
                recognizing = true;
                // The preview size is read here so the worker can build the NV21 image with a
                // matching width and height.
                final Camera.Size size = camera.getParameters().getPreviewSize();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The isFinishing checks at the start, after the network reply and after
                        // the delay let the worker stop quietly once the activity is closing.
                        if (isFinishing()) return;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // Converts the raw NV21 frame to a full-quality JPEG of the whole frame;
                        // CropUtils then cuts out the rectangle shown by the overlay.
                        final YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 100, os);
                        byte[] tmp = os.toByteArray();
                        Bitmap b = CropUtils.cropBitmap(CarPlateScanActivity.this, tmp, rectView.getCropLeft(),
                                rectView.getCropTop(), rectView.getCropWidth(), rectView.getCropHeight(), true);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The crop is re-encoded as lossless PNG, which ignores the quality value,
                        // and then Base64-encoded for the JSON body.
                        b.compress(Bitmap.CompressFormat.PNG, 90, baos);
                        byte[] bytes = baos.toByteArray();
                        String faceBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("appid", "YOUR_QCLOUD_APPID");
                        params.put("image", faceBase64);
                        // Posts the image with the access token; the reply is parsed as JSON whose
                        // code field is 0 on success.
                        String response = HttpUtils.postJson(MyApp.plateOcrUrl, accessToken, params);
                        if (isFinishing()) return;
                        JSONObject ck = JSON.parseObject(response);
                        String tnNumber = "";
                        // Only a reply with code 0 and a non-empty data.items array is searched.
                        // The first item labelled "车牌" supplies the plate text; any other reply
                        // leaves tnNumber empty.
                        if (ck != null && ck.getIntValue("code") == 0) {
                            ck = ck.getJSONObject("data");
                            if (ck != null && ck.getJSONArray("items") != null && ck.getJSONArray("items").size() > 0) {
                                JSONArray infoArray = ck.getJSONArray("items");
                                for (int i = 0; i < infoArray.size(); i++) {
                                    JSONObject info = infoArray.getJSONObject(i);
                                    if (info.getString("item").equals("车牌")) {
                                        tnNumber = info.getString("itemstring");
                                        break;
                                    }
                                }
                            }
                        }

                        // Waits one second before retrying or moving on, which spaces out requests
                        // while recognition keeps failing.
                        try {sleep(1000L);}
                        catch (InterruptedException e) {e.printStackTrace();}
                        if (isFinishing()) return;

                        // If no plate was found, the flag is cleared so the next preview frame
                        // starts a new attempt. If a plate was found, the flag stays set and
                        // scanning stops while the lookup runs.
                        if (TextUtils.isEmpty(tnNumber)) {
                            recognizing = false;
                        } else {
                            // The beep and vibration run on the UI thread. plateNumber is set
                            // before queryCarInfo is posted, so the request sends the new value.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    playBeep();
                                    MoneyFormatter.vibrate(CarPlateScanActivity.this, 30);
                                }
                            });
                            plateNumber = tnNumber;
                            CarPlateScanActivity.this.runOnUiThread(() -> {
                                queryCarInfo();//服务器验证是否已经注册
                            });
                        }
                    }
                }.start();
            }
        }
    };

    @Override
    public void onResponse(BaseBean response, int requestCode) {
        super.onResponse(response, requestCode);
        switch (requestCode) {
            case 15:    //根据车牌查询车主信息
                CarInfo carInfo = JSON.parseObject(response.getData(), CarInfo.class);
                if (carInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("carNumber", plateNumber);
                    $startActivity(CarOwenInputActivity.class,bundle);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("carNumber", plateNumber);
                    $startActivity(CarDrivingLicenseScanActivity.class,bundle);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        super.onError(requestCode, errorMsg);
        switch (requestCode) {
            case 15:    //根据车牌查询车主信息
                Bundle bundle = new Bundle();
                bundle.putString("carNumber", plateNumber);
                $startActivity(CarDrivingLicenseScanActivity.class,bundle);
                finish();
                break;
        }
    }
    private void queryCarInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("carNumber", plateNumber);
        // The reply to code 15 arrives in onResponse or onError with that same code.
        requestData(params, true, 15);//根据车牌查询用户是否已经存在
    }

    private void playBeep() {
        // Plays at full volume on both channels, with priority 0, no loop and normal rate.
        soundPool.play(beepSoundId, 1, 1, 0, 0, 1);
    }

    private void releaseCamera() {
        if (null != camera) {
            // The callback is detached first so no frame arrives during teardown. Then the preview
            // stops, the camera is released, the view is marked released and the field is cleared
            // so later calls see no camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            if (cameraView != null) cameraView.setReleased(true);
            camera = null;
        }
    }

    private void openCamera() {
        // Any camera that is already open is torn down with the same steps as releaseCamera before
        // a new one is acquired.
        if (null != camera) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            if (cameraView != null) cameraView.setReleased(true);
            camera = null;
        }
        camera = CameraUtils.getCamera();
        // A new CameraView wraps each new camera and replaces any old view in the container. It
        // carries previewCallback, which drives recognition.
        cameraView = new CameraView(this, camera);
        cameraView.setPreviewCallback(previewCallback);
        cameraView.setReleased(false);
        flCamera.removeAllViews();
        flCamera.addView(cameraView);
    }

    /**
     * turn off the flash
     */
    public synchronized void turnOffFlash() {
        // Does nothing without an open camera; if setting the parameters throws, the error is
        // printed and the flash stays as it was.
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * turn on the flash as a torch
     */
    public synchronized void turnOnFlash() {
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                // Torch mode keeps the light on continuously instead of firing only at capture.
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
