/*
 * Collects an out-call car pickup order, validates it and submits it through requestData with
 * request code 51. Transport modes are fetched lazily with code 50 on the first tap, then cached
 * in transModes so later taps open the picker directly. The technician arrives as an activity
 * result under code 101, the time comes from a wheel dialog, and the switch state is mirrored into
 * sanbaoOn by a listener. onRequestSuccess dispatches on the request code: code 50 opens the
 * picker and code 51 resets every input for the next order.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.dialog.WheelDateTimeDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Technician;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.SlideSwitch;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外出接单
 */

public class OutReceiveCarAddActivity extends AppBaseActivity {

    @Bind(R.id.cet_car_number)
    ClearableEditText cet_car_number;
    @Bind(R.id.cet_car_vim)
    ClearableEditText cet_car_vim;
    @Bind(R.id.cet_mobile)
    ClearableEditText cet_mobile;
    @Bind(R.id.cet_name)
    ClearableEditText cet_name;
    @Bind(R.id.cet_out_address)
    ClearableEditText cet_out_address;
    @Bind(R.id.cet_out_remark)
    ClearableEditText cet_out_remark;
    @Bind(R.id.cet_out_staffnum)
    ClearableEditText cet_out_staffnum;
    @Bind(R.id.slide_sanbao)
    SlideSwitch slide_sanbao;
    @Bind(R.id.tv_jt_type)
    TextView tv_jt_type;
    @Bind(R.id.tv_out_staffname)
    TextView tv_out_staffname;
    @Bind(R.id.tv_out_time)
    TextView tv_out_time;

    /**
     * Stays null until a code 50 response parses; while it is null, tapping the transport field
     * requests the list again.
     */
    private JSONArray transModes;
    /**
     * Set only by a pick in the transport dialog; submit refuses to proceed while it is null, and
     * its "id" is what gets sent.
     */
    private JSONObject selectedTransMode;
    /**
     * Minute precision in the "yyyy-MM-dd HH:mm" pattern; submitOrder appends ":00" to make a full
     * seconds timestamp.
     */
    private String outTime;
    private Technician technician;
    /**
     * Tracks the switch through its listener, so submitOrder never has to query the SlideSwitch
     * itself.
     */
    private boolean sanbaoOn = false;

    @Override
    protected void initView() {
        super.initView();
        setTitle("外出接单");

        slide_sanbao.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                sanbaoOn = true;
            }

            @Override
            public void close() {
                sanbaoOn = false;
            }
        });

        // Pre-fills the pickup time with the current minute so the form can be submitted without
        // opening the time dialog.
        outTime = TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm");
        tv_out_time.setText(outTime);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED; returning here keeps a cancelled picker
        // from reaching the getSerializableExtra call, where data may be null.
        if (resultCode == 0) return;
        switch (requestCode) {
            case 101:
                // The picker returns its choice under the "jishi" extra; a null value leaves any
                // earlier choice in place.
                Technician jishi = (Technician) data.getSerializableExtra("jishi");
                if (jishi != null) {
                    technician = jishi;
                    tv_out_staffname.setText(technician.getName());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_outorder_history, R.id.tv_jt_type, R.id.tv_out_time, R.id.tv_out_staffname, R.id.btn_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_outorder_history:
                $startActivity(OutReceiveCarListActivity.class);
                break;
            case R.id.tv_jt_type:
                // The first tap only starts the request, and the dialog opens from
                // onRequestSuccess once code 50 returns.
                if(transModes==null){
                    loadTransModes();
                }else{
                    showTransModeDialog();
                }
                break;
            case R.id.tv_out_staffname:
                // Request code 101 is the one onActivityResult checks for.
                $startActivityForResult(TechnicianChoseOneActivity.class,101);
                break;
            case R.id.tv_out_time:
                // Makes sure the dialog always receives a starting value in the same pattern, even
                // if outTime was never filled.
                if(TextUtils.isEmpty(outTime)){
                    outTime = TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm");
                }
                WheelDateTimeDialog dateTimeDialog = new WheelDateTimeDialog(this, outTime, new WheelDateTimeDialog.OnDateTimeSelectListener() {
                    @Override
                    public void onDateTimeSelected(String datetime) {
                        outTime = datetime;
                        tv_out_time.setText(outTime);
                    }
                });
                dateTimeDialog.show();

                break;
            // The checks run in order and stop at the first missing value with a toast; the VIN
            // and remark fields are optional and never checked.
            case R.id.btn_submit:
                String carNumber = cet_car_number.getText().toString();
                String outerStaffNumber = cet_out_staffnum.getText().toString();
                String destination = cet_out_address.getText().toString();
                String name = cet_name.getText().toString();
                String phone = cet_mobile.getText().toString();

                if(TextUtils.isEmpty(carNumber)){
                    $toast("请输入车牌号！");
                    return;
                }

                if(TextUtils.isEmpty(name)){
                    $toast("请输入联系人姓名！");
                    return;
                }

                if(TextUtils.isEmpty(phone)){
                    $toast("请输入联系人电话！");
                    return;
                }

                if(selectedTransMode==null){
                    $toast("请选择交通方式！");
                    return;
                }

                if(technician==null){
                    $toast("请选择外出技师！");
                    return;
                }

                if(TextUtils.isEmpty(outerStaffNumber)){
                    $toast("请输入外出人数！");
                    return;
                }

                if(TextUtils.isEmpty(destination)){
                    $toast("请输入目的地！");
                    return;
                }

                // submitOrder runs only after the user confirms, and it reads the fields again at
                // that point.
                final TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确定提交外出接车单？");
                dialog.addConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        submitOrder();
                    }
                });
                dialog.addCancelButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();


                break;
        }
    }

    /**
     * The parameter map is empty; code 50 is what lets onRequestSuccess recognise the reply, and
     * true shows a progress indicator.
     */
    private void loadTransModes(){
        Map<String, Object> map = new HashMap<>();
        requestData(map, true, 50);
    }

    /**
     * Needs transModes to be non-null; names is built in the same order as transModes, so the
     * index the dialog reports selects the matching JSON object.
     */
    private void showTransModeDialog(){
        final List<String> names = new ArrayList<>();
        for(int i=0;i<transModes.size();i++){
            names.add(transModes.getJSONObject(i).getString("name"));
        }

        ItemTypeDialog itemTypeDialog = new ItemTypeDialog(this,names,new ItemTypeDialog.OnTypeSelectedListener(){

            @Override
            public void onSelected(int index) {
                tv_jt_type.setText(names.get(index));
                selectedTransMode = transModes.getJSONObject(index);
            }
        });
        itemTypeDialog.show(Effectstype.SlideBottom,1f);
    }

    /**
     * Relies on the validation in onClick, because selectedTransMode and technician are
     * dereferenced here without null checks.
     */
    private void submitOrder(){
        String carnum = cet_car_number.getText().toString();
        String vin = cet_car_vim.getText().toString();
        String outerStaffNumber = cet_out_staffnum.getText().toString();
        String destination = cet_out_address.getText().toString();
        String remark = cet_out_remark.getText().toString();
        String name = cet_name.getText().toString();
        String phone = cet_mobile.getText().toString();

        Map<String, Object> map = new HashMap<>();
        map.put("carNumber", carnum);
        map.put("userName", name);
        map.put("phone", phone);

        // fastjson's getIntValue gives 0 when "id" is absent, so a mode without an id is sent as 0
        // rather than failing.
        map.put("transMode", selectedTransMode.getIntValue("id"));
        map.put("outMember", technician.getStaffId());
        map.put("vinNumber", vin);
        map.put("destination", destination);
        map.put("outMemberNum", outerStaffNumber);
        map.put("remark", remark);
        // The switch state goes to the server as an integer flag: 1 when on and 0 when off.
        map.put("sanbao", sanbaoOn?1:0);
        // For example, a picked value of "HH:mm" form such as 09:30 is sent as 09:30:00 after the
        // date part.
        map.put("aboutTime", outTime+":00");
        requestData(map, true, 51);
    }

    @Override
    public void onRequestSuccess(BaseBean result, int requestCode) {
        super.onRequestSuccess(result, requestCode);
        if (requestCode == 50) {
            // A null parse result leaves transModes null, so the next tap on the transport field
            // asks the server again.
            transModes = JSON.parseArray(result.getData());
            if(transModes!=null&&transModes.size()>0){
                showTransModeDialog();
            }else{
                $toast("请先添加交通方式");
            }

        }else if(requestCode == 51){
            // After a successful submit every input is cleared, including both selections, so a
            // stale transport mode or technician cannot slip into the next order.
            $toast("新增成功, 请再外出订单中查看！");
            cet_car_number.setText("");
            cet_car_vim.setText("");
            cet_out_staffnum.setText("");
            cet_out_address.setText("");
            cet_out_remark.setText("");
            cet_name.setText("");
            cet_mobile.setText("");
            tv_jt_type.setText("");
            selectedTransMode = null;
            tv_out_staffname.setText("");
            technician = null;
            // The time is reset to the current minute, not cleared, so the next order again starts
            // with a valid default time.
            outTime = TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm");
            tv_out_time.setText(outTime);
            slide_sanbao.setState(false);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adviser_out_receive_car_add;
    }
}
