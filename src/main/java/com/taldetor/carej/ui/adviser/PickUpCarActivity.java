/*
 * Runs the screen where a car is checked in for a customer. initView reads the plate, the car type
 * name and a Custom record from the launching Intent. initData requests three option lists, and
 * the reply to the third triggers a fetch of the car's order history, whose newest entry prefills
 * the form. Choices made in dialogs are kept as ids, which submitOrder puts into the order
 * request. Confirming may first fetch an upload token and upload a recorded voice note, storing
 * its url in resId, before the order is sent. All server replies come back through
 * onRequestSuccess and onRequestError, keyed by the request code given to sendRequest.
 */
package com.taldetor.carej.ui.adviser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.dialog.WheelDateDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.event.PickUpCarEvent;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.util.UploadManager;
import com.taldetor.carej.record.AudioPlayListener;
import com.taldetor.carej.record.AudioPlayManager;
import com.taldetor.carej.record.AudioRecordListener;
import com.taldetor.carej.record.AudioRecordManager;
import com.taldetor.carej.record.RecordAudioButton;
import com.taldetor.carej.record.RecordVoicePopWindow;
import com.taldetor.carej.record.VoiceImageView;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.boss.entity.OrderHistory;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 接车
 */
public class PickUpCarActivity extends AppBaseActivity {
    @Bind(R.id.tv_car_type)
    TextView tv_car_type;
    @Bind(R.id.tv_delivery_car_time)
    TextView tv_delivery_car_time;
    @Bind(R.id.tv_oil_num)
    TextView tv_oil_num;
    @Bind(R.id.tv_business_type)
    TextView tv_business_type;
    @Bind(R.id.tv_modify_type)
    TextView tv_modify_type;
    @Bind(R.id.tv_car_plate)
    TextView tv_car_plate;
    @Bind(R.id.tv_type_name)
    TextView tv_type_name;
    @Bind(R.id.tv_custom_info)
    TextView tv_custom_info;
    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.cet_send_staff_name)
    ClearableEditText cet_send_staff_name;
    @Bind(R.id.cet_send_staff_mobile)
    ClearableEditText cet_send_staff_mobile;
    @Bind(R.id.cet_mileage)
    ClearableEditText cet_mileage;
    @Bind(R.id.cet_remark)
    ClearableEditText cet_remark;
    /**
     * Display names kept parallel to the JSON arrays, index for index. A dialog position therefore
     * picks both a name and the id of the array entry at that index.
     */
    private List<String> carTypeNames, businessTypeNames, modifyTypeNames;
    /**
     * Ids picked in the dialogs or prefilled from the last order. They are null until set, and of
     * these only servicingTypeId is checked before submitting.
     */
    private String deliveryDate, carNumber, carCategoryId, businessTypeId, servicingTypeId;
    private String outNumber;//入厂单号
    private String appointmentNumber;//预约id
    private Custom custom;
    /**
     * Raw lists from the replies to request codes 26, 27 and 28. Each element is read for an id
     * and a name.
     */
    private JSONArray carTypeArray, businessTypeArray, modifyTypeArray;
    @Bind(R.id.btnVoice)
    RecordAudioButton mBtnVoice;
    @Bind(R.id.iv_voice)
    VoiceImageView ivAudio;
    @Bind(R.id.root)
    LinearLayout mRoot;
    private File audioDir;
    private RecordVoicePopWindow voicePopWindow;
    /**
     * The last finished recording. Whether this is present decides if confirming uploads audio
     * before submitting.
     */
    private File audioFile;
    /**
     * The url of the uploaded recording. It is emptied whenever a new recording finishes, so that
     * newer file is uploaded on the next confirm.
     */
    private String resId;
    @Bind(R.id.tv_last_remark)
    TextView tv_last_remark;
    @Bind(R.id.tv_last_modify)
    TextView tv_last_modify;
    @Bind(R.id.tv_last_modify_licheng)
    TextView tv_last_modify_licheng;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * The first entry of the car's order history. It is used for the prefill and for the
     * lower-mileage warning, and it stays null when the history is empty.
     */
    private OrderHistory lastOrder;

    /**
     * Points the shared AudioRecordManager at a community_audio folder on external storage and
     * passes 240 to setMaxVoiceDuration. It then connects the record button's gestures to the
     * manager, and the manager's progress callbacks to a popup anchored on the root layout.
     */
    private void initAudioRecorder() {
        audioDir = new File(Environment.getExternalStorageDirectory(), "community_audio");
        // mkdirs also creates any missing parent folders. Its result is not checked, so a folder
        // that cannot be created is only noticed by the recorder.
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }

        AudioRecordManager.getInstance(this).setAudioSavePath(audioDir.getAbsolutePath());
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(240);
        // The button's four callbacks map one-to-one onto the manager's start, stop, will-cancel
        // and continue calls.
        mBtnVoice.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
            @Override
            public void onStartRecord() {
                AudioRecordManager.getInstance(PickUpCarActivity.this).startRecord();
            }

            @Override
            public void onStopRecord() {
                AudioRecordManager.getInstance(PickUpCarActivity.this).stopRecord();
            }

            @Override
            public void onWillCancelRecord() {
                AudioRecordManager.getInstance(PickUpCarActivity.this).willCancelRecord();
            }

            @Override
            public void onContinueRecord() {
                AudioRecordManager.getInstance(PickUpCarActivity.this).continueRecord();
            }
        });

        // Only onInitTip creates the popup, so the other callbacks check for null. A callback
        // arriving before the first onInitTip does nothing.
        AudioRecordManager.getInstance(this).setAudioRecordListener(new AudioRecordListener() {
            @Override
            public void onStartRecord() {

            }

            @Override
            public void onTimeoutTip(int counter) {
                if (voicePopWindow != null) {
                    voicePopWindow.showTimeoutTip(counter);
                }
            }

            @Override
            public void onVolumeChanged(int volume) {
                if (voicePopWindow != null) {
                    voicePopWindow.updateVolume(volume);
                }
            }

            @Override
            public void onRecording() {
                if (voicePopWindow != null) {
                    voicePopWindow.showRecordingTip();
                }
            }

            @Override
            public void onInitTip() {
                // The popup is created once and reused for later recordings, and each new
                // recording shows it again under the root layout.
                if (voicePopWindow == null) {
                    voicePopWindow = new RecordVoicePopWindow(PickUpCarActivity.this);
                }
                voicePopWindow.showAsDropDown(mRoot);

            }

            @Override
            public void onAudioTooShort() {
                if (voicePopWindow != null) {
                    voicePopWindow.showTooShortTip();
                }
            }

            @Override
            public void onDestroyTip() {
                if (voicePopWindow != null) {
                    voicePopWindow.dismiss();
                }
            }

            @Override
            public void onCancelTip() {
                if (voicePopWindow != null) {
                    voicePopWindow.showCancelTip();
                }
            }

            // Keeps only the local file. resId is cleared so that a url uploaded for an earlier
            // recording is not submitted with this newer one. The toast appears only when the file
            // really exists on disk.
            @Override
            public void onFinish(Uri uri, int duration) {
                audioFile = new File(uri.getPath());
                resId = "";
                if (audioFile.exists()) {
                    Toast.makeText(getApplicationContext(), "录制成功", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Reads the form and checks the required entries in this order: mileage, sender name, sender
     * phone, then repair category. At the first empty one it shows a toast, re-enables confirm and
     * returns. Otherwise it sends request code 24. It runs either straight from the confirm dialog
     * or after a successful upload.
     */
    private void submitOrder() {
        String sendCarStaffName = cet_send_staff_name.getText().toString();
        String sendCarStaffMobile = cet_send_staff_mobile.getText().toString();
        String remark = cet_remark.getText().toString();
        String mil = cet_mileage.getText().toString();
        String initOil = tv_oil_num.getText().toString();
        // Called before validation so that the loading indicator shown during an upload is gone
        // whichever way this method ends.
        hideLoading();
        if (TextUtils.isEmpty(mil)) {
            btnConfirm.setEnabled(true);
            $toast("请输入里程");
            return;
        }
        if (TextUtils.isEmpty(sendCarStaffName)) {
            btnConfirm.setEnabled(true);
            $toast("请输入送修人姓名");
            return;
        }
        if (TextUtils.isEmpty(sendCarStaffMobile)) {
            btnConfirm.setEnabled(true);
            $toast("请输入送修人手机号码");
            return;
        }
        if (TextUtils.isEmpty(servicingTypeId)) {
            btnConfirm.setEnabled(true);
            $toast("请选择维修类别");
            return;
        }

        // Optional values such as the delivery date, car category and business type go in even
        // when null or empty. resId, appointmentNumber and outNumber, by contrast, are left out
        // when empty.
        Map<String, Object> map = new HashMap<>();

        map.put("carNumber", carNumber);
        map.put("userId", custom.getId());
        map.put("repairUser", sendCarStaffName);
        map.put("repairPhone", sendCarStaffMobile);
        map.put("preOutTime", deliveryDate);
        map.put("remark", remark);

        map.put("initMil", mil);
        map.put("initOil", initOil);
        map.put("businessType", businessTypeId);
        map.put("servicingType", servicingTypeId);
        map.put("carCategory", carCategoryId);
//        自定义录音
        if (!TextUtils.isEmpty(resId)) {
            map.put("resId", resId);
        }
        if(!TextUtils.isEmpty(appointmentNumber)){
            map.put("appointmentNumber", appointmentNumber);
        }
        if(!TextUtils.isEmpty(outNumber)){
            map.put("outNumber", outNumber);
        }
        // The reply is handled in onRequestSuccess case 24 or in onRequestError.
        sendRequest(map, true, 24);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_up_car;
    }

    /**
     * 关闭接车页
     */
    private void closePage() {
        finish();
    }


    /**
     * One click handler serves the nine views listed in the annotation, dispatching on the view
     * id.
     */
    @OnClick({R.id.btn_confirm, R.id.iv_edit_info, R.id.iv_edit_owen, R.id.tv_delivery_car_time, R.id.rl_business_type, R.id.rl_modify_type, R.id.rl_oil_num, R.id.rl_chose_car_type, R.id.iv_voice})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The warning is prepended only when mileage is entered, a last order exists with
                // its own mileage, and the new value is smaller. For example, 12000 entered
                // against a last 15000 puts the lower-mileage notice in front of the confirm
                // question.
                final String milStr = cet_mileage.getText().toString();
                StringBuilder msg = new StringBuilder();
                if(!TextUtils.isEmpty(milStr) && lastOrder!=null){
                    if(!TextUtils.isEmpty(lastOrder.getInitMil()) && Float.parseFloat(milStr) < Float.parseFloat(lastOrder.getInitMil()) ){
                        msg.append("本次里程小于上次维修里程，");
                    }
                }

                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setMessage(msg.toString() + "确认接车？");
                tipDialog.addButton2("确认", v13 -> {
                    tipDialog.dismiss();
                    // The button is disabled before any network work so that a second confirm
                    // cannot start a parallel submit. The success and error branches later turn it
                    // back on.
                    btnConfirm.setEnabled(false);

                    // There are three outcomes. A recording that has not yet been uploaded needs a
                    // token first. A recording that was already uploaded reuses resId. No
                    // recording means the order is submitted directly.
                    if (audioFile != null && audioFile.exists() ) {
                        if (TextUtils.isEmpty(resId) ) {
//                            上传录音
                            requestUploadToken();
                        }else{
                            submitOrder();
                        }
                    } else {
                        submitOrder();
                    }
                });
                tipDialog.addButton("取消", v1 -> {
                    tipDialog.dismiss();
                });
                tipDialog.show();
                break;
            case R.id.iv_edit_info:
                finish();
                break;
            case R.id.iv_edit_owen:
                // Opens CustomAddActivity with the customer id. The edited name and phone come
                // back through onActivityResult under request code 106.
                Bundle bundle = new Bundle();
                bundle.putString("customId", String.valueOf(custom.getId()));
                $startActivityForResult(CustomAddActivity.class, bundle, 106);
                break;
            case R.id.tv_delivery_car_time:
                // The picker starts at deliveryDate only when it looks like yyyy-MM-dd: ten
                // characters, containing dashes, and splitting into exactly three parts. Otherwise
                // it starts at today's date in that same format.
                String deliveryStart = deliveryDate;
                if (TextUtils.isEmpty(deliveryDate) || !deliveryDate.contains("-") || deliveryDate.split("-").length != 3 || deliveryDate.length() != 10) {
                    deliveryStart = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                }
                new WheelDateDialog(this, deliveryStart, new WheelDateDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        deliveryDate = date;
                        tv_delivery_car_time.setText(deliveryDate);
                    }
                }).show();

                break;
            case R.id.rl_business_type:
                // The dialog opens only after the business-type reply has filled the names. Before
                // that, or when the list is empty, a toast says there are none. The repair and car
                // type cases below use the same guard.
                if (businessTypeNames != null && businessTypeNames.size() > 0)
                    new ItemTypeDialog(this, businessTypeNames, new ItemTypeDialog.OnTypeSelectedListener() {
                        @Override
                        public void onSelected(int position) {
                            tv_business_type.setText(businessTypeNames.get(position));
                            // The position indexes both the name list and the JSON array. The two
                            // stay aligned because the names were built from that array in order.
                            businessTypeId = businessTypeArray.getJSONObject(position).getString("id");
                        }
                    }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                else $toast("暂无业务类别！");
                break;
            case R.id.rl_modify_type:
                if (modifyTypeNames != null && modifyTypeNames.size() > 0)
                    new ItemTypeDialog(this, modifyTypeNames, new ItemTypeDialog.OnTypeSelectedListener() {
                        @Override
                        public void onSelected(int position) {
                            tv_modify_type.setText(modifyTypeNames.get(position));
                            servicingTypeId = modifyTypeArray.getJSONObject(position).getString("id");
                        }
                    }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                else $toast("暂无维修类别！");
                break;
            case R.id.rl_oil_num:
                // Oil level is a fixed set of four quarter fractions held as display text. The
                // chosen text itself is what submitOrder sends as initOil.
                final List<String> oilOptions = new ArrayList<>();
                oilOptions.add("1/4");
                oilOptions.add("2/4");
                oilOptions.add("3/4");
                oilOptions.add("4/4");
                new ItemTypeDialog(this, oilOptions, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_oil_num.setText(oilOptions.get(position));
                    }
                }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                break;
            case R.id.rl_chose_car_type:
                if (carTypeNames != null && carTypeNames.size() > 0)
                    new ItemTypeDialog(this, carTypeNames, new ItemTypeDialog.OnTypeSelectedListener() {
                        @Override
                        public void onSelected(int position) {
                            tv_car_type.setText(carTypeNames.get(position));
                            carCategoryId = carTypeArray.getJSONObject(position).getString("id");
                        }
                    }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                else $toast("暂无汽车类型！");
                break;
            case R.id.iv_voice:
                // Any current playback is stopped first so that two taps do not overlap. The icon
                // animation follows the player's start, stop and complete callbacks.
                if (audioFile != null) {
                    AudioPlayManager.getInstance().stopPlay();
                    Uri uri = Uri.fromFile(audioFile);
                    Log.e("LQR", uri.toString());
                    AudioPlayManager.getInstance().startPlay(this, uri, new AudioPlayListener() {
                        @Override
                        public void onStop(Uri uri) {
                            ivAudio.stopPlay();
                        }

                        @Override
                        public void onComplete(Uri uri) {
                            ivAudio.stopPlay();
                        }

                        @Override
                        public void onStart(Uri uri) {
                            ivAudio.startPlay();
                        }
                    });
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than a cancel is read. For 106, the returned name and phone update the
        // shared custom object, and the info line then shows the phone unmasked whatever the user
        // role.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 106:
                    String name = data.getStringExtra("name");
                    String mobile = data.getStringExtra("phone");
                    custom.setName(name);
                    custom.setPhone(mobile);
                    tv_custom_info.setText(custom.getName() + " " + custom.getPhone());
                    break;
            }
        }
    }

    /**
     * Sends the three list requests. The last-order request is chained from the code 28 reply
     * instead of being sent here.
     */
    @Override
    protected void initData() {
        super.initData();
        loadCarTypes();
        loadBusinessTypes();
        loadModifyTypes();

    }

    /**
     * Reads the launch extras. The custom extra has to be present, since its fields are read below
     * without a null check.
     */
    @Override
    protected void initView() {
        super.initView();
        setTitleText("接车");
        appointmentNumber=getIntent().getStringExtra("appointmentNumber");
        outNumber=getIntent().getStringExtra("outNumber");
        carNumber = getIntent().getStringExtra("carNumber");
        String carTypeName = getIntent().getStringExtra("carTypeName");
        custom = (Custom) getIntent().getSerializableExtra("custom");
        tv_car_plate.setText(carNumber);
        tv_type_name.setText(carTypeName);
        // Only for user role 1 is the phone masked. The first three digits are kept, the next four
        // are replaced, and the rest is kept, so 13812345678 shows as 138****5678. A five-digit
        // 12345 becomes 123****.
        if(MyApp.getInstance().getUserRole()==1){
            String mobile = custom.getPhone();
            if (!TextUtils.isEmpty(custom.getPhone()) && custom.getPhone().length() >= 3) {
                if (custom.getPhone().length() > 7){
                    mobile = custom.getPhone().substring(0, 3) + "****" + custom.getPhone().substring(7);
                }else{
                    mobile = custom.getPhone().substring(0, 3) + "****";
                }

            }
            tv_custom_info.setText(custom.getName() + " " + mobile);
        }else{
            tv_custom_info.setText(custom.getName() + " " + custom.getPhone());
        }


        // These are defaults from the Custom record. The order-history reply can overwrite the
        // sender name and phone later.
        tv_car_number.setText(custom.getCarCount() + "辆");
        cet_send_staff_name.setText(custom.getUserName());
        cet_send_staff_mobile.setText(custom.getUserPhone());
        tv_last_remark.setText(custom.getRemark());
        // The microphone permission is only requested here, with 1001 as the permission request
        // code. Recorder setup continues whatever the answer.
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要访问手机麦克风！", 1001, perms);
        }
        initAudioRecorder();

    }

    private void loadModifyTypes() {
        sendRequest(new HashMap<>(), false, 28);
    }

    private void loadCarTypes() {
        sendRequest(new HashMap<>(), false, 26);
    }

    private void loadBusinessTypes() {
        sendRequest(new HashMap<>(), false, 27);
    }

    /**
     * Asks for the first page of this car and customer's order history, at most two entries. Only
     * the first entry is used.
     */
    private void loadLastOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("carNumber", carNumber);
        map.put("userId", custom.getId());
        map.put("page", 1);
        map.put("limit", 2);
        sendRequest(map, true, 5007);
    }

    /**
     * 获取上传token
     */
    private void requestUploadToken() {
        sendRequest(new HashMap(), true, 3012);
    }

    /**
     * Routes each reply by its request code, after the base class handler has run.
     */
    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode) {
        super.onRequestSuccess(baseBean, requestCode);
        switch (requestCode) {
            case 26:
                // A null parse skips the rebuild, so the name list stays unset and the car type
                // dialog keeps showing its empty-list toast.
                carTypeArray = JSON.parseArray(baseBean.getData());
                if (carTypeArray != null) {
                    carTypeNames = new ArrayList<>();
                    for (int i = 0; i < carTypeArray.size(); i++) {
                        carTypeNames.add(carTypeArray.getJSONObject(i).getString("name"));
                    }
                }
                break;
            case 27://业务类别
                businessTypeArray = JSON.parseArray(baseBean.getData());
                if (businessTypeArray != null) {
                    businessTypeNames = new ArrayList<>();
                    for (int i = 0; i < businessTypeArray.size(); i++) {
                        businessTypeNames.add(businessTypeArray.getJSONObject(i).getString("name"));
                    }
                }
                break;
            case 28://维修类别
                modifyTypeArray = JSON.parseArray(baseBean.getData());
                if (modifyTypeArray != null) {
                    modifyTypeNames = new ArrayList<>();
                    for (int i = 0; i < modifyTypeArray.size(); i++) {
                        modifyTypeNames.add(modifyTypeArray.getJSONObject(i).getString("name"));
                    }
                }
                // Chained here, the prefill runs after the repair category list has arrived. The
                // car type and business lists may still be missing, and in that case their prefill
                // is skipped.
                loadLastOrder();
                break;
            // The order was created, and the data field carries the order number passed to the
            // photo screen. The dialog cannot be dismissed with back or an outside touch, so a
            // choice is needed. Cancel closes this screen, and for user role 1 it also posts a
            // PickUpCarEvent.
            case 24:
                btnConfirm.setEnabled(true);
                TipDialog tipDialog = new TipDialog(PickUpCarActivity.this);
                tipDialog.setMessage("接车成功，环检拍照？");
                tipDialog.addButton2("确定", v2 -> {
                    tipDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNumber", baseBean.getData());
                    $startActivity(PickUpTakePicturesActivity.class, bundle);
                });
                tipDialog.addButton("取消", v2 -> {
                    tipDialog.dismiss();
                    PickUpCarActivity.this.closePage();
                    if (MyApp.getInstance().getUserRole() == 1) {
                        EventBus.getDefault().post(new PickUpCarEvent("技师接车成功"));
                    }

                });
                tipDialog.setCancelable(false);
                tipDialog.setCanceledOnTouchOutside(false);
                tipDialog.show();

                break;
            case 3012: //获取上传token
                // An empty token re-enables confirm with a toast. Otherwise the token is handed to
                // UploadManager before the upload starts.
                if (!TextUtils.isEmpty(baseBean.getData())) {
                    UploadManager.getInstance().setToken(baseBean.getData());
                    showLoading();
//                    上传录音
                    uploadAudioAndSubmit();
                } else {
                    btnConfirm.setEnabled(true);
                    $toast("获取token错误");
                }
                break;
            case 5007://上次进厂信息
                // The history is a JSON list. Entry 0 overwrites the sender fields that were
                // filled from the Custom record.
                List<OrderHistory> orders = JSON.parseObject(baseBean.getData(), new TypeReference<List<OrderHistory>>() {
                });
                if (orders != null && orders.size() > 0) {
                    lastOrder = orders.get(0);
                    cet_send_staff_name.setText(lastOrder.getRepairUser());
                    cet_send_staff_mobile.setText(lastOrder.getRepairPhone());
                    tv_last_modify.setText(TimeUtils.date2String(lastOrder.getWelcomeTime(), "yyyy-MM-dd"));
                    tv_last_modify_licheng.setText(lastOrder.getInitMil());
                    // A car category is prefilled only when its id exists in the loaded list. The
                    // label and the id are set together so that what is displayed matches what is
                    // submitted.
                    if (carTypeArray != null && carTypeArray.size() > 0) {
                        for (int i = 0; i < carTypeArray.size(); i++) {
                            if (carTypeArray.getJSONObject(i).getString("id").equals(lastOrder.getCarCategory())) {
                                tv_car_type.setText(carTypeArray.getJSONObject(i).getString("name"));
                                carCategoryId = lastOrder.getCarCategory();
                                break;
                            }
                        }
                    }
                    if (businessTypeArray != null && businessTypeArray.size() > 0) {
                        for (int i = 0; i < businessTypeArray.size(); i++) {
                            // The business type is matched against the last order's businessType
                            // field. The repair category itself is never prefilled, so it must
                            // still be chosen by hand.
                            if (businessTypeArray.getJSONObject(i).getString("id").equals(lastOrder.getBusinessType())) {
                                tv_business_type.setText(businessTypeArray.getJSONObject(i).getString("name"));
                                businessTypeId = lastOrder.getBusinessType();
                                break;
                            }
                        }
                    }
                    // Oil level and remark are copied as they are, with no check against the four
                    // fixed oil options.
                    tv_oil_num.setText(lastOrder.getInitOil());
                    cet_remark.setText(lastOrder.getRemark());

                }
                break;
        }
    }


    /**
     * Only the token and submit requests re-enable confirm, because only they run after it was
     * disabled. List and history errors leave the button as it is.
     */
    @Override
    public void onRequestError(int requestCode, String msg) {
        super.onRequestError(requestCode, msg);
        if (requestCode == 3012 || requestCode == 24) btnConfirm.setEnabled(true);
    }

    /**
     * 上传录音
     */
    private void uploadAudioAndSubmit() {
        // Builds the upload key from the organization id, the user id and a millisecond timestamp
        // with an .arm ending, in the form image/org/user/stamp.arm. It uploads with the token set
        // earlier. On success the url goes into resId and the order is submitted, and on failure
        // confirm is re-enabled with the server's message.
        if (audioFile != null && audioFile.exists()) {
            if (MyApp.getInstance().getUserInfo() != null && MyApp.getInstance().getOrganization() != null) {
                String fileName = "image" + "/" + MyApp.getInstance().getOrganization().getId() + "/" + MyApp.getInstance().getUserInfo().getId() + "/"
                        + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS") + ".arm";

                UploadManager.getInstance().upload(audioFile, fileName, new UploadManager.UploadCallback() {
                    @Override
                    public void onSuccess(String fileName, String url) {
                        resId = url;
                        submitOrder();
                    }

                    @Override
                    public void onFailure(String responseString) {
                        btnConfirm.setEnabled(true);
                        PickUpCarActivity.this.hideLoading();
                        PickUpCarActivity.this.$toast(responseString);
                    }
                });
            } else {
                // Without user or organization info no key can be built. The login screen is
                // opened while this screen stays open underneath.
                hideLoading();
                btnConfirm.setEnabled(true);
                $toast("需要重新登录");
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }


}
