/*
 * Shows one outing order and lets the current user act on it according to the order's status and
 * whether they created it, carry it out, or both. initView reads orderId or outNumber from the
 * intent and hides all action buttons. initData sends request 1036, whose reply in
 * onRequestSuccess fills order and calls showOrderInfo, which reveals only the allowed buttons.
 * Clicks open dialogs, fetch a location or start other screens. Each submit method sends a request
 * whose success reply finishes with RESULT_OK. For OUTS3 orders, the 1040 reply decides whether
 * the receive-car button appears.
 */
package com.taldetor.carej.ui.technician;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceSearch;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Technician;
import com.taldetor.carej.util.LocationHelper;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.ui.adviser.CarInfoActivity;
import com.taldetor.carej.ui.adviser.TechnicianChoseOneActivity;
import com.taldetor.carej.ui.adviser.entity.OutReceiveCarOrder;
import com.taldetor.carej.ui.technician.dialogs.ArriveDialog;
import com.taldetor.carej.ui.technician.dialogs.CheckedDialog;
import com.taldetor.carej.widget.ClearableEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Buttons that read order are hidden until showOrderInfo runs, and showOrderInfo runs only after
 * order has been set from the 1036 reply.
 */
public class OutReceiveCarDetailActivity extends AppBaseActivity {
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_mobile)
    TextView tv_mobile;
    @Bind(R.id.tv_car_vin)
    TextView tv_car_vin;
    @Bind(R.id.tv_jt_type)
    TextView tv_jt_type;
    @Bind(R.id.tv_sanbao)
    TextView tv_sanbao;
    @Bind(R.id.tv_staffname)
    TextView tv_staffname;
    /**
     * The values in tv_staffnum and tv_out_remark are what submitDeparture and submitArrival send.
     * showOrderInfo enables these fields only in the states where those submits can happen.
     */
    @Bind(R.id.tv_staffnum)
    ClearableEditText tv_staffnum;
    @Bind(R.id.tv_yj_address)
    TextView tv_yj_address;
    @Bind(R.id.tv_out_remark)
    ClearableEditText tv_out_remark;
    @Bind(R.id.tv_yj_out_time)
    TextView tv_yj_out_time;
    @Bind(R.id.tv_starttime)
    TextView tv_starttime;
    @Bind(R.id.tv_endtime)
    TextView tv_endtime;
    @Bind(R.id.tv_startaddress)
    TextView tv_startaddress;
    @Bind(R.id.tv_endaddress)
    TextView tv_endaddress;
    @Bind(R.id.tv_distance_auto)
    TextView tv_distance_auto;
    @Bind(R.id.tv_distance)
    TextView tv_distance;
    @Bind(R.id.tv_rmb)
    TextView tv_rmb;
    @Bind(R.id.tv_rmb_bt)
    TextView tv_rmb_bt;
    @Bind(R.id.tv_state_check)
    TextView tv_state_check;

    @Bind(R.id.btn_cancel)
    Button btn_cancel;
    @Bind(R.id.btn_change)
    Button btn_change;
    @Bind(R.id.btn_out_arrive)
    Button btn_out_arrive;
    @Bind(R.id.btn_check)
    Button btn_check;
    @Bind(R.id.btn_receive_car)
    Button btn_receive_car;

    /**
     * Holds the parsed 1036 reply and stays null until that reply arrives.
     */
    private OutReceiveCarOrder order;
    /**
     * Either orderId or outNumber may come in the intent. If only outNumber does, onRequestSuccess
     * fills orderId from the loaded order so the submit methods have an id.
     */
    private String orderId;
    private String outNumber;

    @Override
    protected void initView() {
        super.initView();
        setTopTitle("外出单详情");

        orderId = getIntent().getStringExtra("orderId");
        outNumber = getIntent().getStringExtra("outNumber");

        // All action buttons start hidden, so a failed or slow detail load leaves no action
        // available.
        btn_cancel.setVisibility(View.GONE);
        btn_change.setVisibility(View.GONE);
        btn_out_arrive.setVisibility(View.GONE);
        btn_check.setVisibility(View.GONE);
        btn_receive_car.setVisibility(View.GONE);

        // Location permission is asked for up front with request code 103 because departure and
        // arrival both need a position. If it is refused, those click paths ask again instead of
        // proceeding.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要访问手机定位权限！", 103, perms);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        // Only non-empty identifiers are added, so the server gets whichever one the caller
        // supplied, or both.
        if (!TextUtils.isEmpty(orderId))
            map.put("id", orderId);
        if (!TextUtils.isEmpty(outNumber)) {
            map.put("outNumber", outNumber);
        }
        sendRequest(map, true, 1036);
    }

    /**
     * 是否已有车辆接车
     */
    private void queryReceiveEligibility() {
        // Keyed by the loaded order's outNumber. The 1040 reply, not this method, decides whether
        // btn_receive_car becomes visible.
        Map<String, Object> param = new HashMap<>();
        param.put("outNumber", order.getOutNumber());
        sendRequest(param, true, 1040);
    }

    private void showOrderInfo() {
        tv_order_no.setText("订单号：" + order.getOutNumber());
        tv_status.setText(order.getStatusText());
        tv_state_check.setText(order.getStateText());
        tv_car_number.setText(order.getCarNumber());
        tv_name.setText(order.getUserName());
        tv_mobile.setText(order.getPhone());
        tv_car_vin.setText(order.getVinNumber());
        tv_jt_type.setText(order.getTransModeName());
        tv_sanbao.setText(order.getSanbaoText());
        tv_staffname.setText(order.getOutMemberName());
        tv_staffnum.setText(String.valueOf(order.getOutMemberNum()));
        // Both edit fields start disabled. The branches below re-enable them only where departure
        // or arrival can be submitted.
        tv_staffnum.setEnabled(false);
        tv_yj_address.setText(order.getDestination());
        tv_out_remark.setText(order.getRemark());
        tv_out_remark.setEnabled(false);
        // A time is shown only when present. With a null begin or end time, the matching address
        // is also left as the layout has it.
        if (order.getAboutTime() != null)
            tv_yj_out_time.setText(TimeUtils.date2String(order.getAboutTime(), "yyyy-MM-dd HH:mm"));
        if (order.getBeginTime() != null) {
            tv_starttime.setText(TimeUtils.date2String(order.getBeginTime(), "yyyy-MM-dd HH:mm"));
            tv_startaddress.setText(order.getBeginAddr());
        }
        if (order.getEndTime() != null) {
            tv_endtime.setText(TimeUtils.date2String(order.getEndTime(), "yyyy-MM-dd HH:mm"));
            tv_endaddress.setText(order.getEndAddr());
        }
        // Distances show two decimals with a leading zero, so 0.5 shows as 0.50 and 3.456 as 3.46.
        DecimalFormat formater = new DecimalFormat("#0.00");
        tv_distance_auto.setText(formater.format(order.getDistanceAuto()));
        tv_distance.setText(formater.format(order.getDistance()));
        tv_rmb.setText(MoneyFormatter.formatAmount(order.getAmount()));
        tv_rmb_bt.setText(MoneyFormatter.formatAmount(order.getAmountCb()));

        /**
         * 如果当前用户既是派单人又是执行人，那么不管恶什么操作都有
         */
        if (order.getOutMember() == MyApp.getInstance().getUserInfo().getId() &&
                order.getCreatedBy() == MyApp.getInstance().getUserInfo().getId()) {
            // When the user is both creator and executor: OUTS1 allows cancel, reassign and
            // departure; OUTS2 allows arrival only. OUTS3 may allow the check when state is not C1
            // and the user role is 0, and also asks the server about receiving.
            if (order.getStatus().equals("OUTS1")) {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_change.setVisibility(View.VISIBLE);
                btn_out_arrive.setVisibility(View.VISIBLE);
                tv_staffnum.setEnabled(true);
                tv_out_remark.setEnabled(true);
                // One button serves both departure and arrival. onClick picks the action by order
                // status, not by this label.
                btn_out_arrive.setText("出发");
            } else if (order.getStatus().equals("OUTS2")) {
                btn_out_arrive.setVisibility(View.VISIBLE);
                tv_staffnum.setEnabled(true);
                tv_out_remark.setEnabled(true);
                btn_out_arrive.setText("到达");
            } else if (order.getStatus().equals("OUTS3")) {
                // An empty state counts as not C1, so the check button can show for an order that
                // has no state yet.
                if (TextUtils.isEmpty(order.getState()) || !order.getState().equals("C1")) {
                    if (MyApp.getInstance().getUserRole() == 0)
                        btn_check.setVisibility(View.VISIBLE);
                }
                // The receive-car button is not set here; it waits on the 1040 reply.
                queryReceiveEligibility();
            }
        } else if (order.getCreatedBy() == MyApp.getInstance().getUserInfo().getId()) {
            // Creator only: may cancel or reassign before departure and check afterwards, but gets
            // no departure, arrival or receive-car action.
            if (order.getStatus().equals("OUTS1")) {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_change.setVisibility(View.VISIBLE);
            } else if (order.getStatus().equals("OUTS3")) {
                if (TextUtils.isEmpty(order.getState()) || !order.getState().equals("C1")) {
                    if (MyApp.getInstance().getUserRole() == 0)
                        btn_check.setVisibility(View.VISIBLE);
                }
            }
        } else if (order.getOutMember() == MyApp.getInstance().getUserInfo().getId()) {
            // Executor only: may reassign and depart in OUTS1 and arrive in OUTS2. In OUTS3 only
            // the receive check runs, with no cancel or check button.
            if (order.getStatus().equals("OUTS1")) {
                btn_change.setVisibility(View.VISIBLE);
                btn_out_arrive.setVisibility(View.VISIBLE);
                tv_staffnum.setEnabled(true);
                tv_out_remark.setEnabled(true);
                btn_out_arrive.setText("出发");
            } else if (order.getStatus().equals("OUTS2")) {
                btn_out_arrive.setVisibility(View.VISIBLE);
                tv_staffnum.setEnabled(true);
                tv_out_remark.setEnabled(true);
                btn_out_arrive.setText("到达");
            } else if (order.getStatus().equals("OUTS3")) {
                queryReceiveEligibility();
            }
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_change, R.id.btn_out_arrive, R.id.btn_check, R.id.btn_receive_car, R.id.iv_phone_call})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            TipDialog tipDialog=new TipDialog(this);
            tipDialog.setMessage("确定取消？");
            // The dialog closes before the cancel request is sent. That request's success reply
            // ends the screen in onRequestSuccess.
            tipDialog.addButton2("确定", v1 -> {
                tipDialog.dismiss();
                cancelOrder();
            });
            tipDialog.addButton("取消", v1 -> tipDialog.dismiss());
            tipDialog.show();
        }
        if (v.getId() == R.id.btn_change) {
            // The picked technician comes back through onActivityResult under request 101.
            $startActivityForResult(TechnicianChoseOneActivity.class, 101);
        }
        if (v.getId() == R.id.btn_out_arrive) {
            if (order.getStatus().equals("OUTS1")) {
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setMessage("确认出发？");
                // Permission is checked again at confirm time. If it is still missing, the dialog
                // stays open and the request is repeated, so the user can confirm once it is
                // granted.
                tipDialog.addConfirmButton(v1 -> {
                    String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                    if (!EasyPermissions.hasPermissions(this, perms)) {
                        EasyPermissions.requestPermissions(this, "需要访问手机定位权限！", 103, perms);
                    } else {
                        tipDialog.dismiss();
                        // The location supplies the longitude, latitude and address for the
                        // departure record. A null location only shows a toast and sends nothing.
                        LocationHelper.requestLocation(this, aMapLocation -> {
                            if (aMapLocation != null) {
                                submitDeparture(aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getAddress());
                            } else {
                                $toast("定位失败");
                            }
                        });
                    }
                });
                tipDialog.addCancelButton(v1 -> tipDialog.dismiss());
                tipDialog.show();
            } else if (order.getStatus().equals("OUTS2")) {
                // Arrival has no confirm dialog. ArriveDialog below shows the computed distance
                // before anything is sent.
                String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    EasyPermissions.requestPermissions(this, "需要访问手机定位权限！", 103, perms);
                } else {
                    showLoading();
                    LocationHelper.requestLocation(this, aMapLocation -> {
                        if (aMapLocation != null) {
                            // submitDeparture stores beginCoordinate as "longitude,latitude", so
                            // index 0 is longitude and index 1 is latitude. LatLng and LatLonPoint
                            // both take latitude first.
                            double bLng = Double.parseDouble(order.getBeginCoordinate().split(",")[0]);
                            double bLat = Double.parseDouble(order.getBeginCoordinate().split(",")[1]);
                            // dis1 is the straight-line distance in km; a 2500 m line gives 2.5.
                            // It is the fallback when the route search gives nothing usable.
                            double dis1 = AMapUtils.calculateLineDistance(new LatLng(bLat, bLng), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())) / 1000.0;
                            LatLonPoint bPoint = new LatLonPoint(bLat, bLng);
                            LatLonPoint ePoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            DistanceSearch distanceSearch = new DistanceSearch(OutReceiveCarDetailActivity.this);
                            distanceSearch.setDistanceSearchListener((distanceResult, i) -> {
                                // The loading indicator shown before the location request is
                                // hidden here or in the null-location branch, so it ends on both
                                // paths.
                                hideLoading();
                                // dis2 starts as the straight line. It is replaced by the first
                                // route distance only when the callback code is 1000, a result
                                // exists and its distance is non-zero; 8300 m becomes 8.3.
                                double dis2 = dis1;
                                if (i == 1000) {
                                    List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
                                    if (distanceItems != null && distanceItems.size() > 0) {
                                        double d = distanceItems.get(0).getDistance();
                                        if (d != 0) {
                                            dis2 = d / 1000.0;
                                        }
                                    }
                                }
                                // The lambda below needs a final copy because dis2 is reassigned
                                // above.
                                double finalDis2 = dis2;
                                // ArriveDialog starts from dis2 and hands back dis3. finalDis2 is
                                // sent as the automatic distance and dis3 as the entered one.
                                ArriveDialog arriveDialog = new ArriveDialog(this, dis2, dis3 -> {
                                    submitArrival(aMapLocation.getLongitude(), aMapLocation.getLatitude(), finalDis2, dis3, aMapLocation.getAddress());
                                });
                                arriveDialog.show();
                            });
                            // The listener is already set before calculateRouteDistanceAsyn
                            // starts. The single origin is the departure point and the destination
                            // is the current position.
                            List<LatLonPoint> points = new ArrayList<>();
                            points.add(bPoint);
                            DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
                            distanceQuery.setOrigins(points);
                            distanceQuery.setDestination(ePoint);
                            distanceQuery.setType(1);
                            distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
                        } else {
                            hideLoading();
                            $toast("定位失败");
                        }
                    });
                }
            }
        }
        if (v.getId() == R.id.btn_check) {
            // The dialog starts from the order's stored distance and returns the possibly edited
            // distance and a remark for submitCheck.
            new CheckedDialog(this, order.getDistance(), (distance, remark) -> {
                submitCheck(distance, remark);
            }).show();
        }
        if (v.getId() == R.id.btn_receive_car) {
            Bundle b = new Bundle();
            // CarInfoActivity is started with action 1 under request 102. A non-cancelled result
            // from it finishes this screen too.
            b.putString("carNumber", order.getCarNumber());
            b.putString("outNumber", order.getOutNumber());
            b.putInt("action", 1);
            $startActivityForResult(CarInfoActivity.class, b, 102);
        }
        if (v.getId() == R.id.iv_phone_call) {
            // The phone icon is never hidden in initView and can be tapped before order loads, so
            // this check covers that case.
            if (order != null && !TextUtils.isEmpty(order.getPhone()))
                MoneyFormatter.callPhone(this, order.getPhone());
        }
    }

    /**
     * 审核
     */
    private void submitCheck(double distance, String remark) {
        Map<String, Object> param = new HashMap<>();
        // Integer.valueOf throws if orderId is null or not numeric.
        param.put("id", Integer.valueOf(orderId));
        // distance is sent via String.valueOf rather than the two-decimal format used in
        // submitArrival, so 8.3 goes as "8.3".
        param.put("distance", String.valueOf(distance));
        param.put("remark", remark);
        sendRequest(param, true, 1045);
    }

    private void submitDeparture(double jd, double wd, String address) {
        // The count and remark are read at send time, so edits made on this screen are included.
        // An empty count stops the submit with a toast and sends no request.
        String outNum = tv_staffnum.getText().toString();
        String remark = tv_out_remark.getText().toString();
        if (TextUtils.isEmpty(outNum)) {
            $toast("请输入外出人数");
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("id", orderId);
        param.put("outMemberNum", outNum);
        param.put("remark", remark);

        param.put("beginAddr", address);
        // Stored longitude first, which is the order the arrival code splits it in.
        param.put("beginCoordinate", jd + "," + wd);
        // The start time is the device clock, formatted to seconds.
        param.put("beginTime", TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));

        sendRequest(param, true, 1038);
    }

    /**
     * dis1 is sent as distanceAuto and dis2 as distance, both with two decimals; 8.3 and 9 become
     * "8.30" and "9.00". An empty count stops the submit, as in submitDeparture.
     */
    private void submitArrival(double jd, double wd, double dis1, double dis2, String address) {
        String outNum = tv_staffnum.getText().toString();
        String remark = tv_out_remark.getText().toString();
        if (TextUtils.isEmpty(outNum)) {
            $toast("请输入外出人数");
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("id", orderId);
        param.put("outMemberNum", outNum);
        param.put("remark", remark);

        DecimalFormat formater = new DecimalFormat("#0.00");
        String dis2Str = formater.format(dis2);
        param.put("distanceAuto", formater.format(dis1));
        param.put("distance", dis2Str);
        param.put("endAddr", address);
        param.put("endCoordinate", jd + "," + wd);
        param.put("endTime", TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss"));

        sendRequest(param, true, 1039);
    }

    /**
     * 改派
     */
    private void reassignTechnician(int technicianId) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", orderId);
        // The technician id is put as an int, while id stays the string orderId.
        param.put("outMember", technicianId);
        sendRequest(param, true, 1037);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", orderId);
        // Request 54's success branch finishes the screen with RESULT_OK.
        sendRequest(param, true, 54);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dat) {
        super.onActivityResult(requestCode, resultCode, dat);
        // Only RESULT_CANCELED, which is 0, is ignored. Any other result code goes on to the
        // checks below.
        if (0 != resultCode) {
            if (requestCode == 101) {
                // The chosen technician is read from the "jishi" extra. Without one, no reassign
                // request is sent.
                Technician technician = (Technician) dat.getSerializableExtra("jishi");
                if (technician != null)
                    reassignTechnician(technician.getStaffId());
            } else if (requestCode == 102) {
                // A completed receive in CarInfoActivity closes this screen with RESULT_OK as
                // well.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adviser_out_receive_car_detail;
    }

    @Override
    public void onRequestSuccess(BaseBean data, int requestCode) {
        super.onRequestSuccess(data, requestCode);
        // Every success reply except 1036 and 1040 shows a toast, sets RESULT_OK and finishes.
        switch (requestCode) {
            case 1036:
                order = JSON.parseObject(data.getData(), OutReceiveCarOrder.class);
                if (order != null) {
                    // When the screen was opened by outNumber alone, orderId is taken from the
                    // loaded order so later requests have an id.
                    if (TextUtils.isEmpty(orderId))
                        orderId = String.valueOf(order.getId());
                    showOrderInfo();
                }
                break;
            case 1037:
                $toast("改派成功！");
                setResult(RESULT_OK);
                finish();
                break;
            case 54:
                $toast("取消成功！");
                setResult(RESULT_OK);
                finish();
                break;
            case 1038:
                $toast("操作成功！");
                setResult(RESULT_OK);
                finish();
                break;
            case 1039:
                $toast("操作成功！");
                setResult(RESULT_OK);
                finish();
                break;
            case 1045:
                $toast("审核成功！");
                setResult(RESULT_OK);
                finish();
                break;
            case 1040:
                // An empty data field lets the button show, but only for the order's executor on
                // an OUTS3 order, which repeats the test showOrderInfo made before sending 1040.
                if (TextUtils.isEmpty(data.getData())) {
                    if (order.getStatus().equals("OUTS3") && order.getOutMember() == MyApp.getInstance().getUserInfo().getId())
                        btn_receive_car.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
