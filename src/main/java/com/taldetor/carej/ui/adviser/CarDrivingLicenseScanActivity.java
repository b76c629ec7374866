/*
 * Shows a camera preview behind a 4:3 framing rectangle and recognises a vehicle licence from it.
 * The part of a preview frame inside the rectangle becomes a base64 PNG, which is posted to a
 * licence-recognition service, and the recognised vehicle fields are handed on. initView sets up
 * the frame and fetches a request signature on a background thread; onResume opens the camera and
 * onPause releases it. Each preview frame reaches previewCallback, which starts at most one
 * recognition thread at a time. A result with a plate number beeps, vibrates, and either returns
 * the fields to the caller or opens CarOwenInputActivity with them; otherwise a later frame
 * retries.
 */
package com.taldetor.carej.ui.adviser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import com.taldetor.cameracrop.BitmapUtils;
import com.taldetor.cameracrop.CameraUtils;
import com.taldetor.cameracrop.CameraView;
import com.taldetor.cameracrop.RectView;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.api.HttpUtils;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.util.MoneyFormatter;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class CarDrivingLicenseScanActivity extends AppBaseActivity {

    @Bind(R.id.fl_camera)
    FrameLayout flCamera;

    /**
     * Frame geometry handed to rectView in initView: the aspect ratio, the share of the screen,
     * and the top offset.
     */
    private int ratioWidth;
    private int ratioHeight;
    private float percentOfScreen;
    private int topOffset;
    @Bind(R.id.rect)
    RectView rectView;
    private CameraView cameraView;
    private Camera camera;
    @Bind(R.id.iv_splash)
    ImageView ivSplash;
    private boolean flashOn = false;
    @Bind(R.id.iv_eidt)
    ImageView ivEidt;
    /**
     * Launch mode read from the intent extra "action". With 1, the recognised fields are returned
     * as a result and the edit icon is hidden. With 0, the default, the fields are forwarded to
     * CarOwenInputActivity.
     */
    private int action;
    /**
     * True while a recognition thread runs, so frames that arrive meanwhile are dropped. The
     * worker clears it only when no plate number was found.
     */
    private boolean recognizing = false;

    /**
     * Signature fetched in initView on a background thread. Preview frames are ignored while it is
     * still null or empty.
     */
    private String sign;

    private void playBeep() {
        // Plays the beep loaded in initView at full volume on both channels, with priority 0, no
        // loop and normal rate.
        soundPool.play(beepSoundId, 1, 1, 0, 0, 1);
    }

    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (!recognizing && !TextUtils.isEmpty(sign)) {
                recognizing = true;
                // The preview size is read on the callback thread, before the worker starts,
                // because the worker needs it to interpret the NV21 bytes.
                final Camera.Size previewSize = camera.getParameters().getPreviewSize();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // The raw frame is NV21. Wrapping it in a YuvImage and compressing the
                        // whole frame to JPEG at quality 100 gives encoded bytes that cropBitmap
                        // can take.
                        YuvImage img = new YuvImage(data, ImageFormat.NV21, previewSize.width, previewSize.height, null);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        img.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 100, out);
                        byte[] bytes = out.toByteArray();
                        // Keeps only the part of the frame inside rectView's crop rectangle, so
                        // the upload covers the framed licence and not the whole preview.
                        Bitmap cutted = BitmapUtils.cropBitmap(CarDrivingLicenseScanActivity.this, bytes, rectView.getCropLeft(), rectView.getCropTop(), rectView.getCropWidth(), rectView.getCropHeight(), true);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        cutted.compress(Bitmap.CompressFormat.PNG, 100, baos); // 参数100表示不压缩
                        byte[] bytes2 = baos.toByteArray();
                        // Base64.DEFAULT inserts line breaks into the output, and the string is
                        // sent unchanged in the "image" field.
                        String base64 = Base64.encodeToString(bytes2, Base64.DEFAULT);

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("appid", "YOUR_APP_ID");
                        params.put("bucket", "cej");
                        params.put("type", 0);
                        params.put("image", base64);
                        // A blocking request on this worker thread, signed with the fetched sign.
                        // The parsed response drives the fields below.
                        String json = HttpUtils.postJson(MyApp.licenceOcrUrl, sign, params);
                        JSONObject object = JSON.parseObject(json);

                        // Every field defaults to empty, so a label that is absent from the
                        // response is forwarded as an empty string.
                        String carNumber = "";
                        String carType = "";
                        String carOwen = "";
                        String brandName = "";
                        String motorNumber = "";
                        String vinNumber = "";
                        String buyTimeStr = "";

                        // Fields are read only when the response parses and its code is 0. Each
                        // item holds a label in "item" and the text in "itemstring", matched by
                        // exact label; a repeated label keeps its last value.
                        if (object != null && object.getIntValue("code") == 0) {
                            JSONObject dataObject = object.getJSONObject("data");
                            if (dataObject != null && dataObject.getJSONArray("items") != null && dataObject.getJSONArray("items").size() > 0) {
                                JSONArray items = dataObject.getJSONArray("items");
                                for (int i = 0; i < items.size(); i++) {
                                    JSONObject item = items.getJSONObject(i);
                                    String key = item.getString("item");
                                    if (key.equals("车牌号码")) {
                                        carNumber = item.getString("itemstring");
                                    } else if (key.equals("车辆类型")) {
                                        carType = item.getString("itemstring");
                                    } else if (key.equals("所有人")) {
                                        carOwen = item.getString("itemstring");
                                    } else if (key.equals("品牌型号")) {
                                        brandName = item.getString("itemstring");
                                    } else if (key.equals("发动机号")) {
                                        motorNumber = item.getString("itemstring");
                                    } else if (key.equals("识别代码")) {
                                        vinNumber = item.getString("itemstring");
                                    } else if (key.equals("注册日期")) {
                                        buyTimeStr = item.getString("itemstring");
                                    }
                                }
                            }
                        }

                        // The one-second pause runs on every attempt. After a miss, the next frame
                        // can start recognition no sooner than about a second later.
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Success depends only on the plate number. Clearing the flag lets the
                        // next preview frame start a new attempt.
                        if (TextUtils.isEmpty(carNumber)) {
                            recognizing = false;
                        } else {
                            // Sound and vibration are posted to the UI thread, while the result
                            // handling below continues on the worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 启用发出声音的方法
                                    playBeep();
                                    MoneyFormatter.vibrate(CarDrivingLicenseScanActivity.this, 30);
                                }
                            });
                            Bundle bundle = new Bundle();
                            bundle.putString("carNumber", carNumber);
                            bundle.putString("carType", carType);
                            bundle.putString("carOwen", carOwen);
                            bundle.putString("brandName", brandName);
                            bundle.putString("motorNumber", motorNumber);
                            bundle.putString("vinNumber", vinNumber);
                            bundle.putString("buyTimeStr", buyTimeStr);
                            // In mode 1 the fields go back to the caller through setResult;
                            // otherwise they open CarOwenInputActivity. In both cases finish
                            // closes the scan screen.
                            if(action == 1) {
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                setResult(Activity.RESULT_OK, intent);
                            } else {
                                $startActivity(CarOwenInputActivity.class, bundle);
                            }
                            finish();
                        }
                    }
                }.start();
            }
        }
    };

    /**
     * The preview callback is cleared before stopping, so no frame reaches previewCallback for a
     * released camera. Setting camera to null makes the flash methods and the focus tap skip it.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            if (cameraView != null) {
                cameraView.setReleased(true);
            }
            camera = null;
        }
    }

    private void openCamera() {
        // Runs the same teardown as releaseCamera, so calling openCamera twice does not leave an
        // old camera open.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            if (cameraView != null) {
                cameraView.setReleased(true);
            }
            camera = null;
        }
        // A fresh CameraView is built for each camera and replaces any earlier one inside
        // flCamera.
        camera = CameraUtils.getCameraInstance();
        cameraView = new CameraView(this, camera);
        cameraView.setPreviewCallback(previewCallback);
        cameraView.setReleased(false);
        flCamera.removeAllViews();
        flCamera.addView(cameraView);
    }

    /**
     * 关闭闪光灯
     */
    public synchronized void turnOffFlash() {
        // Without a camera this does nothing. A failure while setting parameters is printed and
        // ignored.
        if (camera != null) {
            try {
                Camera.Parameters _p = camera.getParameters();
                _p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(_p);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开闪光灯
     */
    public synchronized void turnOnFlash() {
        if (camera != null) {
            try {
                Camera.Parameters _p = camera.getParameters();
                // Torch mode keeps the light on continuously during the preview.
                _p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(_p);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SoundPool soundPool;
    private int beepSoundId;

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("扫描行驶证");
        // When the extra is absent the result is 0, the forwarding mode.
        action = getIntent().getIntExtra("action", 0);
        if(action == 1) {
            ivEidt.setVisibility(View.GONE);
        } else {
            ivEidt.setVisibility(View.VISIBLE);
        }
        ratioWidth = 4;
        ratioHeight = 3;
        topOffset = 0;
        percentOfScreen = 0.9f;
        rectView = (RectView) findViewById(R.id.rect);
        rectView.setMaskColor(0x2F000000);
        rectView.setCornerColor(0xFF00FF00);
        rectView.setHintTextAndTextSize("请将方框对准行使证", 40);
        rectView.setTopOffset(topOffset);
        // Passes the 4:3 ratio and 0.9 as the share of the screen. The same rectView later
        // supplies the crop rectangle for each frame.
        rectView.setRatioAndPercentOfScreen(ratioWidth, ratioHeight, percentOfScreen);

        // Tapping the frame starts autofocus, and the callback ignores the result.
        rectView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (camera != null) {
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        public void onAutoFocus(boolean success, Camera camera) {
                        }
                    });
                }
            }
        });

        // Without camera hardware the activity shows a toast and finishes.
        if (!CameraUtils.checkCameraHardware(this)) {
            $toast("No Camera Support.");
            finish();
        }

        // The signature is fetched off the UI thread. Until it arrives, previewCallback ignores
        // every frame.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sign = HttpUtils.get(MyApp.licenceSignUrl, null);
            }
        }).start();

        // The pool allows up to 5 simultaneous streams on the music stream. The beep is loaded
        // once here and released in onDestroy.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        beepSoundId = soundPool.load(this, R.raw.beep, 1);
    }

    @Override
    @OnClick({R.id.iv_splash, R.id.iv_eidt})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_splash) {
            // flashOn tracks the last requested state and decides which method the next tap calls.
            if (flashOn) {
                turnOffFlash();
            } else {
                turnOnFlash();
            }
            flashOn = !flashOn;
        } else if (id == R.id.iv_eidt) {
            // Only mode 0 reacts to this tap; in mode 1 the icon is also hidden.
            if(action != 0) {
                return;
            }
            // Skips scanning and opens CarOwenInputActivity directly, passing on the incoming
            // plate number when the caller supplied one.
            String carNumber = getIntent().getStringExtra("carNumber");
            if (TextUtils.isEmpty(carNumber)) {
                $startActivity(CarOwenInputActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("carNumber", carNumber);
                $startActivity(CarOwenInputActivity.class, bundle);
            }
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_plate_scan;
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released on every pause, and onResume opens it again.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查权限
        if (Build.VERSION.SDK_INT >= 23) {
            int checkPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }
}
