/*
 * Collects a car's plate and vehicle details, links the car to a customer, and then either saves
 * it on the server or passes everything on to CarInfoActivity. initView fills the fields from
 * intent extras and starts a plate lookup. The lookup reply, the customer picker and the
 * driving-licence scan all write into the same fields and into the shared state buyDate, openId,
 * selectedCustom and carInfo. goNextStep and saveCarOwner read that state later, so whichever
 * source wrote last wins. Replies come back through onResponse and onError, keyed by the request
 * code that was sent.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.WheelDateDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.ui.adviser.entity.CarInfoMatch;
import com.taldetor.carej.widget.ClearableEditText;

import java.util.HashMap;
import java.util.Map;

public class CarOwenInputActivity extends AppBaseActivity {
    /**
     * These views are assigned by CarOwenInputActivity$$ViewBinder and are null until it has run.
     */
    @Bind(R.id.cet_car_number)
    ClearableEditText cet_car_number;
    @Bind(R.id.tv_chose_custom)
    TextView tv_chose_custom;
    @Bind(R.id.cet_owner)
    ClearableEditText cet_owner;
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
    @Bind(R.id.tv_chose_buy_date)
    TextView tv_chose_buy_date;
    @Bind(R.id.tv_chose_custom_tip)
    TextView tv_chose_custom_tip;
    @Bind(R.id.iv_chose_custom_tip)
    ImageView iv_chose_custom_tip;

    /**
     * buyDate stays null until the intent, the date dialog or a scan sets it. openId starts empty
     * and goes back to empty when a request 59 lookup finds no car.
     */
    private String buyDate, openId = "";
    /**
     * Set either by the customer picker (request 102) or from the customer data in a lookup reply;
     * goNextStep requires it, while saveCarOwner sends userId only when it is set.
     */
    private Custom selectedCustom;//已选客户
    /**
     * Holds the result of the most recent lookup. A request 15 reply stores its parsed result here
     * even when that result is null.
     */
    private CarInfo carInfo;

    /**
     * Both branches send the same single parameter; only the request code differs (role 0 uses 59,
     * every other role uses 15), and that code decides which branch of onResponse and onError
     * handles the reply.
     */
    private void loadCarInfo(String carNumber) {
        int userRole = MyApp.getInstance().getUserRole();
        if (userRole == 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("carNumber", carNumber);
            requestData(params,true,59);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("carNumber", carNumber);
            requestData(params,true,15);
        }
    }

    /**
     * Checks run in a fixed order (plate, then customer, then owner), and the first one that fails
     * shows a toast and stops. Optional fields are passed on as whatever text they hold, and
     * buyTimeStr may be null.
     */
    private void goNextStep() {
        String carNumber = cet_car_number.getText().toString();
        String vinNumber = cet_vin_number.getText().toString();
        String carTypeName = cet_car_type_name.getText().toString();
        String carBrand = cet_car_brand_name.getText().toString();
        String motorNumber = cet_car_motor_number.getText().toString();
        String carColor = cet_car_color.getText().toString();
        String carOwner = cet_owner.getText().toString();
        if (TextUtils.isEmpty(carNumber)) {
            $toast("请输入车牌号");
            return;
        }
        if (selectedCustom == null) {
            $toast("请选择车主");
            return;
        }
        if (TextUtils.isEmpty(carOwner)) {
            $toast("请输入车辆所有人");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("carNumber", carNumber);
        bundle.putString("vinNumber", vinNumber);
        bundle.putString("carTypeName", carTypeName);
        bundle.putString("carBrand", carBrand);
        bundle.putString("motorNumber", motorNumber);
        bundle.putString("carColor", carColor);
        bundle.putString("buyTimeStr", buyDate);
        bundle.putString("customId", String.valueOf(selectedCustom.getId()));
        bundle.putString("carOwner", carOwner);
        bundle.putString("openId", openId);
        // Insurance, inspection and photo extras are added only after a lookup has found the car;
        // otherwise CarInfoActivity gets none of these keys.
        if (carInfo != null) {
            bundle.putString("safeName", carInfo.getInsuranceCompany());
            bundle.putString("safeTime", carInfo.getInsuranceDate());
            bundle.putString("checkTime", carInfo.getCarInspectDate());
            bundle.putString("photo", carInfo.getPath());
            bundle.putString("photoId", carInfo.getPhoto());
        }
        $startActivity(CarInfoActivity.class, bundle);
    }

    //录入车辆信息
    private void saveCarOwner() {
        // Unlike goNextStep, only the plate is required here; the customer and the owner may be
        // left empty.
        String carNumber = cet_car_number.getText().toString();
        String vinNumber = cet_vin_number.getText().toString();
        String carTypeName = cet_car_type_name.getText().toString();
        String carBrand = cet_car_brand_name.getText().toString();
        String motorNumber = cet_car_motor_number.getText().toString();
        String carColor = cet_car_color.getText().toString();
        String carOwner = cet_owner.getText().toString();
        if (TextUtils.isEmpty(carNumber)) {
            $toast("请输入车牌号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (selectedCustom != null) {
            params.put("userId", selectedCustom.getId());
        }
        params.put("owner", carOwner);
        params.put("carNumber", carNumber);
        params.put("vinNumber", vinNumber);
        params.put("brandName", carBrand);
        params.put("typeName", carTypeName);
        params.put("motorNumber", motorNumber);
        params.put("color", carColor);
        // buyDate may still be null and is put into the map as it is.
        params.put("bugDate", buyDate);
        // The openid key is sent only when a request 59 lookup has supplied a non-empty value.
        if (!TextUtils.isEmpty(openId))
            params.put("openid", openId);
        // The request 61 reply only shows a toast in onResponse.
        requestData(params,true,61);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_owen_input;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("选择车主");
        String carNumber = getIntent().getStringExtra("carNumber");
        String vinNumber = getIntent().getStringExtra("vinNumber");

        // The first setText runs even for a null extra; the lookup below starts only for a
        // non-empty plate.
        cet_car_number.setText(carNumber);
        if (!TextUtils.isEmpty(carNumber)) {
            cet_car_number.setText(carNumber);
            loadCarInfo(carNumber);
        }
        String carType = getIntent().getStringExtra("carType");
        String carOwen = getIntent().getStringExtra("carOwen");
        String brandName = getIntent().getStringExtra("brandName");
        String motorNumber = getIntent().getStringExtra("motorNumber");
        // The colour field has no intent extra and is left as the layout gives it.
        buyDate = getIntent().getStringExtra("buyTimeStr");

        cet_car_type_name.setText(carType);
        cet_owner.setText(carOwen);
        cet_car_brand_name.setText(brandName);
        cet_car_motor_number.setText(motorNumber);
        cet_vin_number.setText(vinNumber);
        tv_chose_buy_date.setText(buyDate);
    }


    @Override
    @OnClick({R.id.tv_chose_custom, R.id.tv_save, R.id.btn_confirm, R.id.tv_chose_buy_date, R.id.btn_pipei_owen, R.id.iv_chose_car_brand, R.id.iv_photo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                saveCarOwner();
                break;
            case R.id.iv_chose_car_brand:
                $startActivity(CarBrandChoseActivity.class);
                break;
            case R.id.btn_confirm:
                goNextStep();
                break;
            case R.id.btn_pipei_owen:
                String carNumber = cet_car_number.getText().toString();
                if (TextUtils.isEmpty(carNumber)) {
                    $toast("请输入车牌号");
                    return;
                }
                loadCarInfo(carNumber);
                break;
            case R.id.tv_chose_buy_date:
                String buyDateStart = buyDate;
                // Falls back to today unless buyDate looks like yyyy-MM-dd. A null or empty value,
                // one with no dash, one that does not split into three parts, or one whose length
                // is not 10 all fail the check. For example, yyyy-M-d splits into three parts but
                // is only 8 characters long, so the dialog opens on today.
                if (TextUtils.isEmpty(buyDate) || !buyDate.contains("-") || buyDate.split("-").length != 3 || buyDate.length() != 10) {
                    buyDateStart = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                }
                WheelDateDialog wheelDateDialog = new WheelDateDialog(this, buyDateStart, new WheelDateDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String dateStr) {
                        // The chosen date replaces buyDate, which is what saveCarOwner and
                        // goNextStep later read.
                        buyDate = dateStr;
                        tv_chose_buy_date.setText(buyDate);
                    }
                });
                wheelDateDialog.show();
                break;
            case R.id.tv_chose_custom:
                // The picker opens only while the tip is visible. Once a lookup has found the car,
                // the tip is gone and the customer stays the one the lookup supplied.
                if (tv_chose_custom_tip.getVisibility() != View.GONE)
                    $startActivityForResult(CustomChoseActivity.class, 102);
                break;
            case R.id.iv_photo:
                //行驶证照片扫描录入
                Bundle bundle = new Bundle();
                // The scan result comes back through onActivityResult with request code 103.
                bundle.putInt("action", 1);
                $startActivityForResult(CarDrivingLicenseScanActivity.class, bundle, 103);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED. Returning here keeps the code below from
        // reading a data intent the other screen never filled.
        if (resultCode == 0) {
            return;
        }
        if (requestCode == 102) {    //已经选择客户
            Custom custom = (Custom) data.getSerializableExtra("custom");
            // A null custom extra keeps the customer that was selected before.
            if (custom != null) {
                selectedCustom = custom;
                tv_chose_custom.setText(selectedCustom.getName());
            }
        } else if (requestCode == 103) {    //通过行驶证照片录入
            String carNumber_xsz = data.getStringExtra("carNumber");    //行驶证中识别的车牌号
            String carNumber_cur = cet_car_number.getText().toString();
            // The mismatch is only a warning; the scanned plate still replaces the typed one.
            if (!carNumber_cur.equals(carNumber_xsz)) {
                $toast("注意：行驶证车牌为 " + carNumber_xsz + "，当前车牌为 " + carNumber_cur);
            }
            String vinNumber = data.getStringExtra("vinNumber");
            String carType = data.getStringExtra("carType");
            String carOwen = data.getStringExtra("carOwen");
            String brandName = data.getStringExtra("brandName");
            String motorNumber = data.getStringExtra("motorNumber");
            // The scan overwrites the fields below with whatever it returned, colour excepted. It
            // changes neither selectedCustom nor carInfo and starts no new lookup.
            buyDate = data.getStringExtra("buyTimeStr");

            cet_car_number.setText(carNumber_xsz);
            cet_car_type_name.setText(carType);
            cet_owner.setText(carOwen);
            cet_car_brand_name.setText(brandName);
            cet_car_motor_number.setText(motorNumber);
            cet_vin_number.setText(vinNumber);
            tv_chose_buy_date.setText(buyDate);
        }
    }

    @Override
    public void onResponse(BaseBean baseBean, int i) {
        super.onResponse(baseBean, i);
        // On a hit, the tips are hidden and each field is overwritten only when the server's value
        // is non-empty, so text the user typed survives blanks in the reply. The customer is then
        // rebuilt from the reply's customer id, name and phone.
        if (i == 15) {
            carInfo = JSON.parseObject(baseBean.getData(), CarInfo.class);
            if (carInfo != null) {
                tv_chose_custom_tip.setVisibility(View.GONE);
                iv_chose_custom_tip.setVisibility(View.GONE);
                tv_chose_custom.setText(carInfo.getConsumerName());

                if (!TextUtils.isEmpty(carInfo.getOwner()))
                    cet_owner.setText(carInfo.getOwner());
                if (!TextUtils.isEmpty(carInfo.getVinNumber()))
                    cet_vin_number.setText(carInfo.getVinNumber());
                if (!TextUtils.isEmpty(carInfo.getTypeName()))
                    cet_car_type_name.setText(carInfo.getTypeName());
                if (!TextUtils.isEmpty(carInfo.getBrandName()))
                    cet_car_brand_name.setText(carInfo.getBrandName());
                if (!TextUtils.isEmpty(carInfo.getMotorNumber()))
                    cet_car_motor_number.setText(carInfo.getMotorNumber());
                if (!TextUtils.isEmpty(carInfo.getColor()))
                    cet_car_color.setText(carInfo.getColor());

                selectedCustom = new Custom();
                selectedCustom.setId(carInfo.getUserId());
                selectedCustom.setName(carInfo.getConsumerName());
                selectedCustom.setPhone(carInfo.getConsumerPhone());
            } else {
                // A hidden tip means the current customer came from an earlier lookup, so it is
                // dropped. A customer picked by hand, chosen while the tip was visible, is kept.
                if (tv_chose_custom_tip.getVisibility() == View.GONE) {
                    selectedCustom = null;
                    tv_chose_custom.setText("");
                }
                tv_chose_custom_tip.setVisibility(View.VISIBLE);
                iv_chose_custom_tip.setVisibility(View.VISIBLE);
                $toast(baseBean.getMsg());
            }
        } else if (i == 59) {
            CarInfoMatch carInfoMatch = JSON.parseObject(baseBean.getData(), CarInfoMatch.class);
            // Unlike request 15, a 59 reply without car info shows no message; it clears the
            // previous carInfo, openId and the customer that an earlier lookup found.
            if (carInfoMatch != null && carInfoMatch.getCarInfo() != null) {
                // openId is stored so that saveCarOwner can send it and goNextStep can pass it on.
                openId = carInfoMatch.getOpenid();
                carInfo = carInfoMatch.getCarInfo();
                tv_chose_custom_tip.setVisibility(View.GONE);
                iv_chose_custom_tip.setVisibility(View.GONE);
                tv_chose_custom.setText(carInfo.getConsumerName());

                if (!TextUtils.isEmpty(carInfo.getOwner()))
                    cet_owner.setText(carInfo.getOwner());
                if (!TextUtils.isEmpty(carInfo.getVinNumber()))
                    cet_vin_number.setText(carInfo.getVinNumber());
                if (!TextUtils.isEmpty(carInfo.getTypeName()))
                    cet_car_type_name.setText(carInfo.getTypeName());
                if (!TextUtils.isEmpty(carInfo.getBrandName()))
                    cet_car_brand_name.setText(carInfo.getBrandName());
                if (!TextUtils.isEmpty(carInfo.getMotorNumber()))
                    cet_car_motor_number.setText(carInfo.getMotorNumber());
                if (!TextUtils.isEmpty(carInfo.getColor()))
                    cet_car_color.setText(carInfo.getColor());

                selectedCustom = new Custom();
                selectedCustom.setId(carInfo.getUserId());
                selectedCustom.setName(carInfo.getConsumerName());
                selectedCustom.setPhone(carInfo.getConsumerPhone());
            } else {
                openId = "";
                carInfo = null;
                if (tv_chose_custom_tip.getVisibility() == View.GONE) {
                    selectedCustom = null;
                    tv_chose_custom.setText("");
                }
                tv_chose_custom_tip.setVisibility(View.VISIBLE);
                iv_chose_custom_tip.setVisibility(View.VISIBLE);
            }
        } else if (i == 61) {
            // A successful save only shows a toast; the screen stays open.
            $toast("录入成功");
        }
    }

    @Override
    public void onError(int i, String errMsg) {
        super.onError(i, errMsg);
        // Both lookup codes only show the tip again, which reopens the customer picker.
        // selectedCustom, carInfo and openId keep their previous values.
        if (i == 59){
            tv_chose_custom_tip.setVisibility(View.VISIBLE);
            iv_chose_custom_tip.setVisibility(View.VISIBLE);
        } else if (i == 15) {
            tv_chose_custom_tip.setVisibility(View.VISIBLE);
            iv_chose_custom_tip.setVisibility(View.VISIBLE);
        }
    }

}
