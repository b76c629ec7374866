/*
 * Edits a car record for a chosen customer and saves it, together with its photos, through the
 * base activity's requestData calls, whose replies arrive in onRequestSuccess by request code.
 * initView fills the form either from intent extras or, when action is 1, from a server lookup
 * whose reply fills the form, appends photos to the picker and then loads the customer. Saving is
 * a chain: the save click requests an upload token, uploadPictures then walks the pictures one at
 * a time by pictureIndex, each upload callback starting the next, and only after the last one does
 * submitCarInfo send the form. Child screens for insurance data, customer choice, licence scan and
 * image picking report back through onActivityResult by request code. The save button stays
 * disabled from the click until a failure path, or a submit with result other than 1, enables it
 * again.
 */
package com.taldetor.carej.ui.adviser;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.WheelDateDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.entity.PhotoResultBean;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.util.UploadManager;
import com.taldetor.carej.imageshowpick.ImageBean;
import com.taldetor.carej.imageshowpick.Loader;
import com.taldetor.carej.ui.adviser.entity.CarInfoMatch;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also receives EasyPermissions callbacks; the camera and storage request made from the picker
 * uses code 10022, which onPermissionsGranted checks before it opens the selector.
 */
public class CarInfoActivity extends AppBaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    @Bind(R.id.tv_chose_owner_type)
    TextView tv_chose_owner_type;
    @Bind(R.id.tv_chose_buy_date)
    TextView tv_chose_buy_date;
    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.cet_owner)
    ClearableEditText cet_owner;
    @Bind(R.id.tv_chose_custom)
    TextView tv_chose_custom;
    @Bind(R.id.tv_safe_info)
    TextView tv_safe_info;
    /**
     * Shows the chosen customer's phone, masked when the user role is 1, and the iv_callphone
     * click passes whatever text it holds to callPhone.
     */
    @Bind(R.id.cet_owen_mobile)
    TextView cet_owen_mobile;
    @Bind(R.id.cet_vin_number)
    ClearableEditText cet_vin_number;
    @Bind(R.id.cet_car_type_name)
    ClearableEditText cet_car_type_name;
    @Bind(R.id.cet_car_brand_name)
    ClearableEditText cet_car_brand_name;
    @Bind(R.id.cet_car_motor_number)
    ClearableEditText cet_car_motor_number;
    @Bind(R.id.cet_car_color)
    ClearableEditText cet_car_color;
    @Bind(R.id.cet_remark)
    ClearableEditText cet_remark;
    /**
     * The visibility of this tip works as a lock: once a customer is loaded from the server it is
     * GONE, and tv_chose_custom clicks no longer open the chooser.
     */
    @Bind(R.id.tv_chose_custom_tip)
    TextView tv_chose_custom_tip;
    @Bind(R.id.iv_chose_custom_tip)
    ImageView iv_chose_custom_tip;
    @Bind(R.id.it_picker_view)
    ImageShowPickerView pickerView;
    @Bind(R.id.btn_save)
    Button btnSave;
    /**
     * Purchase date string; it is set from the extras, the licence scan, a server record or the
     * date dialog, and it seeds the dialog only when it has the expected shape.
     */
    private String buyDate;
    /**
     * Customer the car belongs to; it must be non-null before a save because submitCarInfo reads
     * its id. It is set by the chooser result (104) or the lookup reply (21), and either may set
     * it to null.
     */
    private Custom custom;
    /**
     * Replaced by the picker's data list when save is clicked; uploadPictures reads this list and
     * writes keys and urls into its beans, and submitCarInfo reads their ids.
     */
    private List<ImageBean> pictures;
    private String insuranceCompany;
    private String insuranceDate;
    private String carInspectDate;
    /**
     * Set only from the intent extras or the role-0 lookup reply (code 59); submitCarInfo sends it
     * as openid only when it is non-empty.
     */
    private String openId;
    /**
     * Read from the intent; a value of 1 makes a successful submit close this screen instead of
     * opening PickUpCarActivity.
     */
    private int result = 0;

    /**
     * Position of the next picture in the upload chain; it is reset to 0 when a token arrives and
     * moves up by one for each picture, whether uploaded or skipped.
     */
    private int pictureIndex = 0;

    /**
     * Handles the picture at pictureIndex and calls itself until the index reaches the list size,
     * then calls submitCarInfo. A bean whose imageId is already set is skipped; one with an empty
     * id is uploaded and gets the returned url as its id. Example with ids "12", "" and "": index
     * 0 is skipped, 1 and 2 are uploaded in turn, each started from the previous success callback,
     * and at index 3 the form is sent. The list must be non-empty on entry because the first
     * element is read straight away.
     */
    private void uploadPictures() {
        ImageBean imageBean = pictures.get(pictureIndex);
        if (TextUtils.isEmpty(imageBean.getImageId())) {
            // Without a logged-in user and organization no upload path can be built, so the chain
            // stops, the loading state and the button are restored, and the login screen opens.
            if (MyApp.getInstance().getUserInfo() == null || MyApp.getInstance().getOrganization() == null) {
                dismissLoading();
                btnSave.setEnabled(true);
                $toast("\u9700\u8981\u91cd\u65b0\u767b\u5f55");
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // The key has the form image/<organization id>/<user id>/<current time to the
            // millisecond>.png, and it is computed at the start of each upload.
            final String relPath = "image/" + MyApp.getInstance().getOrganization().getId() + "/" + MyApp.getInstance().getUserInfo().getId() + "/" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS") + ".png";
            UploadManager.getInstance().upload(imageBean.getImagePath(), relPath, new UploadManager.UploadCallback() {
                @Override
                public void onSuccess(String key, String url) {
                    // pictureIndex does not change while an upload runs, so these writes land on
                    // the bean that was uploaded; the url becomes its imageId and later goes into
                    // the pics list.
                    pictures.get(pictureIndex).setImageKey(key);
                    pictures.get(pictureIndex).setImageId(url);
                    pictureIndex++;
                    if (pictureIndex < pictures.size()) {
                        uploadPictures();
                    } else {
                        //图片全部上传完毕，开始上传车辆信息
                        submitCarInfo();
                    }
                }

                @Override
                public void onError(String error) {
                    dismissLoading();
                    btnSave.setEnabled(true);
                    $toast(error);
                }
            });

        } else {
            pictureIndex++;
            if (pictureIndex < pictures.size()) {
                uploadPictures();
            } else {
                //图片全部上传完毕，开始上传车辆信息
                submitCarInfo();
            }
        }
    }

    /**
     * Builds the request body from the form fields, the stored dates, the insurance values and the
     * customer, then sends it with code 20 so that onRequestSuccess can handle the reply. custom
     * must be non-null here, which the save click checks.
     */
    private void submitCarInfo() {
        String owner = cet_owner.getText().toString();
        String remark = cet_remark.getText().toString();
        String carNumber = tv_car_number.getText().toString();
        String vinNumber = cet_vin_number.getText().toString();
        String typeName = cet_car_type_name.getText().toString();
        String brandName = cet_car_brand_name.getText().toString();
        String motorNumber = cet_car_motor_number.getText().toString();
        String carColor = cet_car_color.getText().toString();
        Map<String, Object> body = new HashMap<>();

        body.put("userId", custom.getId());
        body.put("owner", owner);
        body.put("remark", remark);
        body.put("carNumber", carNumber);
        body.put("vinNumber", vinNumber);
        body.put("brandName", brandName);
        body.put("typeName", typeName);
        body.put("motorNumber", motorNumber);//发动机号
        body.put("color", carColor);//颜色
        // Keep the key bugDate as written; loaded records expose the same name through getBugDate.
        body.put("bugDate", buyDate);//购车日期
        body.put("insuranceCompany", insuranceCompany);
        body.put("insuranceDate", insuranceDate);
        body.put("carInspectDate", carInspectDate);

        if (!TextUtils.isEmpty(openId)) {
            body.put("openid", openId);
        }

        //提交图片
        List<ImageBean> datas = pictures;
        // Joins every bean's imageId with commas and drops the last comma, so ids 5 and 7 give
        // "5,7," and then "5,7". The list can mix server ids of loaded photos with urls of fresh
        // uploads. With no pictures the list is null or empty, and pics is sent as an empty
        // string.
        String pics = "";
        if (datas != null && datas.size() > 0) {
            for (ImageBean imageBean : datas) {
                pics += imageBean.getImageId() + ",";
            }
            if (pics.endsWith(",")) {
                pics = pics.substring(0, pics.length() - 1);
            }
            body.put("pics", pics);//图片地址名称集合
        } else {
            body.put("pics", "");//图片地址名称集合
        }

        requestData(body, true, 20);
    }

    /**
     * Reads the intent extras, chooses one of two ways to fill the form, then sets up the picker.
     * With action 1 the form is filled later from the car lookup reply. Otherwise each field comes
     * straight from the extras, the insurance summary is rebuilt, the customer is fetched by
     * customId, and one photo may be added.
     */
    @Override
    protected void initView() {
        super.initView();
        setTitleText("\u8f66\u8f86\u6863\u6848");

        // The picker starts with an empty list so that pickerView.addData(...) calls below and in
        // responses append to a known state.
        pickerView.setNewData(new ArrayList<ImageBean>());

        // These two are read first so that they are already set when loadCarByNumber decides
        // whether to include appointmentNumber.
        appointmentNumber = getIntent().getStringExtra("appointmentNumber");
        outNumber = getIntent().getStringExtra("outNumber");
        int action = getIntent().getIntExtra("action", 0);
        result = getIntent().getIntExtra("result", 0);
        String carNumber = getIntent().getStringExtra("carNumber");
        tv_car_number.setText(carNumber);
        if (action == 1) {
            loadCarByNumber(carNumber);//直接加载车辆档案
        } else {
            cet_owner.setText(getIntent().getStringExtra("carOwner"));
            tv_car_number.setText(getIntent().getStringExtra("carNumber"));
            cet_vin_number.setText(getIntent().getStringExtra("vinNumber"));
            cet_car_type_name.setText(getIntent().getStringExtra("carTypeName"));
            cet_car_brand_name.setText(getIntent().getStringExtra("carBrand"));
            cet_car_motor_number.setText(getIntent().getStringExtra("motorNumber"));
            cet_car_color.setText(getIntent().getStringExtra("carColor"));
            buyDate = getIntent().getStringExtra("buyTimeStr");
            openId = getIntent().getStringExtra("openId");
            tv_chose_buy_date.setText(buyDate);
            insuranceCompany = getIntent().getStringExtra("safeName");
            insuranceDate = getIntent().getStringExtra("safeTime");
            carInspectDate = getIntent().getStringExtra("checkTime");


            // The summary is the company followed by each non-empty date, each with a space in
            // front. With no company but a date the text begins with a space, and with nothing set
            // it is empty. The same build is repeated in onActivityResult and in both lookup
            // replies.
            String info = "";
            if (!TextUtils.isEmpty(insuranceCompany)) {
                info += insuranceCompany;
            }

            if (!TextUtils.isEmpty(insuranceDate)) {
                info = info + " " + insuranceDate;
            }

            if (!TextUtils.isEmpty(carInspectDate)) {
                info = info + " " + carInspectDate;
            }
            tv_safe_info.setText(info);

            String customId = getIntent().getStringExtra("customId");
            loadCustom(customId);

            // A single photo from the extras keeps photoId as its id, so the upload chain skips it
            // unless that id is empty, and the id is sent unchanged in pics.
            String photo = getIntent().getStringExtra("photo");
            String photoId = getIntent().getStringExtra("photoId");
            if (!TextUtils.isEmpty(photo)) {
                final ImageBean imageBean = new ImageBean(photo);
                imageBean.setImageId(photoId);

                final List<ImageBean> tempPhotos = new ArrayList<>();
                tempPhotos.add(imageBean);

                pickerView.addData(tempPhotos);
            }
        }

        // The field starts as an empty list and is replaced by the picker's list on save, so the
        // upload chain is started only when the picker actually holds pictures.
        pictures = new ArrayList<>();

        pickerView.setImageLoaderInterface(new Loader());
        pickerView.setShowAnim(true);

        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int position) {
                // Asks for camera and storage access first; when access is granted,
                // onPermissionsGranted opens the selector with 9 in place of position + 1.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(CarInfoActivity.this, perms)) {
                    pub.devrel.easypermissions.EasyPermissions.requestPermissions(CarInfoActivity.this, "\u9700\u8981\u8bbf\u95ee\u76f8\u673a\u6743\u9650\uff01", 10022, perms);
                } else {
                    // Request code 9100 sends the picked paths back to onActivityResult, which
                    // appends them to the picker.
                    net.brivoza.selector.ImageSelector.show(CarInfoActivity.this, position + 1, true, null, 9100);
                }
            }

            @Override
            public void delOnClickListener(int position, int currentSize) {

            }

            @Override
            public void picOnClickListener(List<com.yzs.imageshowpickerview.ImageShowPickerBean> mDataList, int current, int currentSize) {

            }
        });

        pickerView.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_info;
    }

    /**
     * A result code of 0 (Activity.RESULT_CANCELED) returns before data is read, so a cancelled
     * child screen leaves every field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            return;
        }

        switch (requestCode) {
            case 103://车辆保险
                // Values from the insurance screen replace the stored ones even when they are
                // empty, and the summary is rebuilt from them.
                insuranceCompany = data.getStringExtra("safeName");
                insuranceDate = data.getStringExtra("safeTime");
                carInspectDate = data.getStringExtra("checkTime");

                String info = "";
                if (!TextUtils.isEmpty(insuranceCompany)) {
                    info += insuranceCompany;
                }

                if (!TextUtils.isEmpty(insuranceDate)) {
                    info = info + " " + insuranceDate;
                }

                if (!TextUtils.isEmpty(carInspectDate)) {
                    info = info + " " + carInspectDate;
                }
                tv_safe_info.setText(info);
                break;
            case 104://选择客户
                // A chosen customer replaces the stored one; unlike the lookup reply, this path
                // leaves the tips visible, so the customer can be chosen again.
                custom = (Custom) data.getSerializableExtra("custom");
                if (custom != null) {
                    tv_chose_owner_type.setText(custom.getTypeText());

                    if (MyApp.getInstance().getUserRole() == 1) {
                        String phone = custom.getPhone();
                        // Role 1 sees a masked number. With more than 7 characters the four
                        // characters after the third are replaced, so 12345678901 becomes
                        // 123****8901. With 3 to 7 characters everything after the third becomes
                        // ****, so 12345 gives 123****. Empty or shorter numbers are shown
                        // unchanged.
                        if (!TextUtils.isEmpty(custom.getPhone()) && custom.getPhone().length() >= 3) {
                            if (custom.getPhone().length() > 7) {
                                phone = custom.getPhone().substring(0, 3) + "****" + custom.getPhone().substring(7);
                            } else {
                                phone = custom.getPhone().substring(0, 3) + "****";
                            }
                        }
                        cet_owen_mobile.setText(phone);
                    } else {
                        cet_owen_mobile.setText(custom.getPhone());
                    }

                    tv_chose_custom.setText(custom.getName());
                }
                break;

            //行驶证照片
            case 105:
                // The scanned plate is only compared: a mismatch shows a warning, and the plate
                // field keeps its current value.
                String carNumber = data.getStringExtra("carNumber");
                String oringal = tv_car_number.getText().toString();
                if (!oringal.equals(carNumber)) {
                    $toast("\u6ce8\u610f\uff1a\u884c\u9a76\u8bc1\u8f66\u724c\u4e3a " + carNumber + "\uff0c\u5f53\u524d\u8f66\u724c\u4e3a " + oringal);
                }

                String vinNumber = data.getStringExtra("vinNumber");
                String carTypeName = data.getStringExtra("carType");
                final String carOwen = data.getStringExtra("carOwen");
                String carBrand = data.getStringExtra("brandName");
                String motorNumber = data.getStringExtra("motorNumber");
                String buyTimeStr = data.getStringExtra("buyTimeStr");

                // The scan result overwrites owner, type, brand, motor number, VIN and buy date,
                // even with empty values; colour and remark are left as they were.
                buyDate = buyTimeStr;

                cet_car_type_name.setText(carTypeName);
                cet_owner.setText(carOwen);
                cet_car_brand_name.setText(carBrand);
                cet_car_motor_number.setText(motorNumber);
                cet_vin_number.setText(vinNumber);
                tv_chose_buy_date.setText(buyTimeStr);
                break;
            case 9100:
                // This local list shadows the pictures field, so the field is not changed. Each
                // picked path gets an empty imageId so that the upload chain will upload it.
                ArrayList<String> pictures = data.getStringArrayListExtra("key_back_pictures");
                List<ImageBean> tempData = new ArrayList<>();
                for (String ele : pictures) {
                    final ImageBean imageBean = new ImageBean(ele);
                    imageBean.setImageId("");
                    tempData.add(imageBean);
                }
                pickerView.addData(tempData);
                break;
        }
    }

    /**
     * Every bound click view arrives here and is told apart by its id; these ids match the seven
     * listeners set by the view binder.
     */
    @OnClick({R.id.tv_chose_buy_date, R.id.tv_chose_custom, R.id.rl_safe_info, R.id.iv_callphone, R.id.btn_save, R.id.iv_chose_car_brand, R.id.iv_photo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_photo: {
                //行驶证照片
                Bundle bundle = new Bundle();
                bundle.putInt("action", 1);
                $startActivityForResult(CarDrivingLicenseScanActivity.class, bundle, 105);
            }
            break;
            case R.id.iv_chose_car_brand:
                $toast("\u656c\u8bf7\u671f\u5f85\uff01");
                break;
            case R.id.btn_save://保存
                // custom must be set because submitCarInfo reads its id; the button is disabled
                // only after this check, so a missing customer leaves it enabled.
                if (custom == null) {
                    $toast("\u8bf7\u9009\u62e9\u5ba2\u6237");
                    return;
                }

                btnSave.setEnabled(false);

                // If any picture is present, the save first fetches an upload token (code 3012)
                // even when every picture already has an id; uploadPictures then skips those
                // pictures and reaches submitCarInfo.
                pictures = pickerView.getDataList();


                if (pictures != null && pictures.size() != 0) {
                    requestUploadToken();
                } else {
                    //保存车辆信息
                    submitCarInfo();
                }
                break;
            case R.id.iv_callphone: {
                String ownerPhone = cet_owen_mobile.getText().toString();
                if (!TextUtils.isEmpty(ownerPhone))
                    MoneyFormatter.callPhone(this, ownerPhone);
            }
            break;
            case R.id.rl_safe_info://补充车辆信息
                Bundle rl_bundle = new Bundle();
                rl_bundle.putString("safeName", insuranceCompany);
                rl_bundle.putString("safeTime", insuranceDate);
                rl_bundle.putString("checkTime", carInspectDate);

                $startActivityForResult(CarSafeInfoActivity.class, rl_bundle, 103);
                break;
            case R.id.tv_chose_buy_date://选择购车日期
                String buyDateStart = buyDate;
                // The dialog starts at buyDate only when that value has exactly 10 characters and
                // three dash-separated parts. Otherwise today's date in yyyy-MM-dd is used, so a
                // three-part value of 8 characters falls back.
                if (TextUtils.isEmpty(buyDate) || !buyDate.contains("-") || buyDate.split("-").length != 3 || buyDate.length() != 10) {
                    buyDateStart = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                }

                WheelDateDialog dateDialog = new WheelDateDialog(this, buyDateStart, new WheelDateDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        buyDate = date;
                        tv_chose_buy_date.setText(buyDate);
                    }
                });

                dateDialog.show();
                break;
            case R.id.tv_chose_custom://选择客户
                // Opens the chooser only while the tip is visible; a customer loaded by the lookup
                // (code 21) hides the tip and so fixes the customer.
                if (tv_chose_custom_tip.getVisibility() != View.GONE) {
                    $startActivityForResult(CustomChoseActivity.class, 104);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to EasyPermissions is what makes onPermissionsGranted and
        // onPermissionsDenied run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * A refused request does nothing, so the selector stays closed until the add button is pressed
     * again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the picker's request (10022) opens the selector here.
        if (10022 == requestCode) {
            net.brivoza.selector.ImageSelector.show(CarInfoActivity.this, 9, true, null, 9100);
        }
    }

    /**
     * Both are read from the intent in initView. appointmentNumber is added to the role-0 lookup
     * when it is set, and both values are passed to PickUpCarActivity after a submit.
     */
    private String appointmentNumber;
    private String outNumber;

    /**
     * Role 0 queries with code 59 and an optional appointmentNumber, and the reply wraps the car
     * in a CarInfoMatch that carries an openid. Any other role queries with code 15 by plate only.
     * Both replies fill the same fields and then load the customer.
     */
    private void loadCarByNumber(String carNumber) {
        if (MyApp.getInstance().getUserRole() == 0) {
            Map<String, Object> body = new HashMap<>();
            //车牌号
            body.put("carNumber", carNumber);

            if (!TextUtils.isEmpty(appointmentNumber)) {
                body.put("appointmentNumber", appointmentNumber);
            }
            //无效的查询条件不传
            requestData(body, true, 59);
        } else {
            Map<String, Object> body = new HashMap<>();
            body.put("carNumber", carNumber);
            requestData(body, true, 15);
        }

    }

    /**
     * The reply is handled in case 21; on an error, onRequestError shows the tips so a customer
     * can be picked by hand.
     */
    private void loadCustom(String customId) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", customId);
        requestData(body, true, 21);
    }

    /**
     * Sends an empty body with code 3012; the token from the reply is set on UploadManager before
     * the chain starts.
     */
    private void requestUploadToken() {
        Map<String, Object> body = new HashMap<>();
        requestData(body, true, 3012);
    }

    /**
     * Handles replies by the code that was passed to requestData, after super has run for every
     * code.
     */
    @Override
    public void onRequestSuccess(BaseBean model, int requestCode) {
        super.onRequestSuccess(model, requestCode);
        switch (requestCode) {
            case 3012://获取上传token
                // An empty token aborts the save, and the save button is re-enabled on this path.
                if (!TextUtils.isEmpty(model.getData())) {
                    UploadManager.getInstance().setToken(model.getData());
                    //开始上传图片
                    pictureIndex = 0;
                    // pictureIndex is reset before each chain, so a save after a failed upload
                    // starts again from the first picture.
                    showLoading();
                    uploadPictures();
                } else {
                    btnSave.setEnabled(true);
                    $toast("\u83b7\u53d6token\u9519\u8bef");
                }
                break;
            case 20://提交车辆信息
                // A result of 1 ends the screen with the button still disabled. Any other value
                // enables the button and opens PickUpCarActivity with the plate, the type,
                // appointmentNumber if present, outNumber and the customer.
                if (result == 1) {
                    finish();
                } else {
                    btnSave.setEnabled(true);
                    String carnumber = tv_car_number.getText().toString();
                    String carTypeName = cet_car_type_name.getText().toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("carNumber", carnumber);
                    bundle.putString("carTypeName", carTypeName);

                    if (!TextUtils.isEmpty(appointmentNumber))
                        bundle.putString("appointmentNumber", appointmentNumber);

                    bundle.putString("outNumber", outNumber);
                    bundle.putSerializable("custom", custom);
                    $startActivity(PickUpCarActivity.class, bundle);
                }
                break;
            case 21://客户信息
                // A null parse shows the tips so the user can choose a customer. A non-null one
                // hides them, which also blocks choosing another customer in onClick.
                custom = JSON.parseObject(model.getData(), Custom.class);
                if (custom != null) {
                    tv_chose_custom_tip.setVisibility(View.GONE);
                    iv_chose_custom_tip.setVisibility(View.GONE);
                    tv_chose_owner_type.setText(custom.getTypeText());

                    if (MyApp.getInstance().getUserRole() == 1) {
                        String phone = custom.getPhone();
                        if (!TextUtils.isEmpty(custom.getPhone()) && custom.getPhone().length() >= 3) {
                            if (custom.getPhone().length() > 7) {
                                phone = custom.getPhone().substring(0, 3) + "****" + custom.getPhone().substring(7);
                            } else {
                                phone = custom.getPhone().substring(0, 3) + "****";
                            }
                        }
                        cet_owen_mobile.setText(phone);
                    } else {
                        cet_owen_mobile.setText(custom.getPhone());
                    }


                    tv_chose_custom.setText(custom.getName());
                } else {
                    tv_chose_custom_tip.setVisibility(View.VISIBLE);
                    iv_chose_custom_tip.setVisibility(View.VISIBLE);
                }
                break;
            case 15://加载车辆信息
                // A null parse keeps the form and shows the server message. Otherwise every form
                // field and stored value is overwritten, the photos are appended after any already
                // in the picker, and the owner is loaded with code 21.
                CarInfo carInfo = JSON.parseObject(model.getData(), CarInfo.class);
                if (carInfo != null) {
                    tv_car_number.setText(carInfo.getCarNumber());
                    cet_vin_number.setText(carInfo.getVinNumber());
                    cet_car_type_name.setText(carInfo.getTypeName());
                    cet_car_brand_name.setText(carInfo.getBrandName());
                    cet_car_motor_number.setText(carInfo.getMotorNumber());
                    cet_car_color.setText(carInfo.getColor());
                    cet_owner.setText(carInfo.getOwner());
                    cet_remark.setText(carInfo.getRemark());

                    buyDate = carInfo.getBugDate();
                    tv_chose_buy_date.setText(buyDate);
                    insuranceCompany = carInfo.getInsuranceCompany();
                    insuranceDate = carInfo.getInsuranceDate();
                    carInspectDate = carInfo.getCarInspectDate();

                    String info = "";
                    if (!TextUtils.isEmpty(insuranceCompany)) {
                        info += insuranceCompany;
                    }

                    if (!TextUtils.isEmpty(insuranceDate)) {
                        info = info + " " + insuranceDate;
                    }

                    if (!TextUtils.isEmpty(carInspectDate)) {
                        info = info + " " + carInspectDate;
                    }

                    tv_safe_info.setText(info);

                    List<PhotoResultBean> photoResultBeans = carInfo.getPicList();
                    if (photoResultBeans != null && photoResultBeans.size() > 0) {
                        List<ImageBean> tempPictures = new ArrayList<>();
                        for (PhotoResultBean photoResultBean : photoResultBeans) {
                            ImageBean temp = new ImageBean(photoResultBean.getPath());
                            // Server photos take their id as imageId, so the upload chain skips
                            // them and pics sends that id back.
                            temp.setImageId(String.valueOf(photoResultBean.getId()));
                            tempPictures.add(temp);
                        }

                        pickerView.addData(tempPictures);
                    }
                    //加载客户信息
                    loadCustom(String.valueOf(carInfo.getUserId()));

                } else {
                    $toast(model.getMsg());
                }
                break;
            case 59:
                // Fills the form the same way as code 15, but from the wrapped car. openId is also
                // taken from the match so submitCarInfo can send it, and a null match or car shows
                // the message.
                CarInfoMatch carInfoMatch = JSON.parseObject(model.getData(), CarInfoMatch.class);
                if (carInfoMatch != null && carInfoMatch.getCarInfo() != null) {
                    openId = carInfoMatch.getOpenid();
                    CarInfo carInfoMatchCarInfo = carInfoMatch.getCarInfo();

                    tv_car_number.setText(carInfoMatchCarInfo.getCarNumber());
                    cet_vin_number.setText(carInfoMatchCarInfo.getVinNumber());
                    cet_car_type_name.setText(carInfoMatchCarInfo.getTypeName());
                    cet_car_brand_name.setText(carInfoMatchCarInfo.getBrandName());
                    cet_car_motor_number.setText(carInfoMatchCarInfo.getMotorNumber());
                    cet_car_color.setText(carInfoMatchCarInfo.getColor());
                    cet_owner.setText(carInfoMatchCarInfo.getOwner());
                    cet_remark.setText(carInfoMatchCarInfo.getRemark());

                    buyDate = carInfoMatchCarInfo.getBugDate();
                    tv_chose_buy_date.setText(buyDate);
                    insuranceCompany = carInfoMatchCarInfo.getInsuranceCompany();
                    insuranceDate = carInfoMatchCarInfo.getInsuranceDate();
                    carInspectDate = carInfoMatchCarInfo.getCarInspectDate();

                    String info = "";
                    if (!TextUtils.isEmpty(insuranceCompany)) {
                        info += insuranceCompany;
                    }

                    if (!TextUtils.isEmpty(insuranceDate)) {
                        info = info + " " + insuranceDate;
                    }

                    if (!TextUtils.isEmpty(carInspectDate)) {
                        info = info + " " + carInspectDate;
                    }

                    tv_safe_info.setText(info);

                    List<PhotoResultBean> photoResultBeans = carInfoMatchCarInfo.getPicList();
                    if (photoResultBeans != null && photoResultBeans.size() > 0) {
                        List<ImageBean> tempPictures = new ArrayList<>();
                        for (PhotoResultBean photoResultBean : photoResultBeans) {
                            ImageBean temp = new ImageBean(photoResultBean.getPath());
                            temp.setImageId(String.valueOf(photoResultBean.getId()));
                            tempPictures.add(temp);
                        }

                        pickerView.addData(tempPictures);
                    }
                    //加载客户信息
                    loadCustom(String.valueOf(carInfoMatchCarInfo.getUserId()));
                } else {
                    $toast(model.getMsg());
                }
                break;
        }
    }

    /**
     * Only these codes need local cleanup: the two save steps enable the button again, and a
     * failed customer lookup shows the tips so a customer can be picked by hand.
     */
    @Override
    public void onRequestError(int requestCode, String error) {
        super.onRequestError(requestCode, error);
        switch (requestCode) {
            case 3012:
            case 20:
                btnSave.setEnabled(true);
                break;
            case 21://客户信息
                tv_chose_custom_tip.setVisibility(View.VISIBLE);
                iv_chose_custom_tip.setVisibility(View.VISIBLE);
                break;
        }
    }
}
