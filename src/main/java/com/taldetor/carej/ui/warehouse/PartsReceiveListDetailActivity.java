/*
 * Shows one parts picking order passed in by intent, either in issue-out mode (action 0) or in
 * return-in mode (any other action), and lets the user approve it, reject it, or check the part by
 * scanning a code. initView reads the mode and the order, fills the views, and hides the action
 * buttons for orders in state C1; every later handler depends on the pickingOrder and actionType
 * set there. Approval and rejection post the order id under a request code, and onResponse matches
 * that code to finish with RESULT_OK. Scanning first checks the camera permission, then opens the
 * capture screen and compares the scanned inventory id with the order's.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevia.qcodelib.utils.TimeUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.warehouse.entity.PickingPartsOrder;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 零配件领取 -- 退库审核
 */
public class PartsReceiveListDetailActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.tv_parts_name)
    TextView tv_parts_name;
    @Bind(R.id.tv_parts_info)
    TextView tv_parts_info;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_warehouse_info)
    TextView tv_warehouse_info;
    @Bind(R.id.tv_shelf_name)
    TextView tv_shelf_name;
    @Bind(R.id.tv_can_use_num)
    TextView tv_can_use_num;
    @Bind(R.id.tv_receive_num)
    TextView tv_receive_num;
    @Bind(R.id.tv_modify_number)
    TextView tv_modify_number;
    @Bind(R.id.tv_modify_time)
    TextView tv_modify_time;
    @Bind(R.id.tv_car_info)
    TextView tv_car_info;
    @Bind(R.id.tv_apply_num)
    TextView tv_apply_num;
    @Bind(R.id.tv_real_num)
    TextView tv_real_num;
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;
    @Bind(R.id.tv_jishi_name)
    TextView tv_jishi_name;
    @Bind(R.id.tv_check_time)
    TextView tv_check_time;
    @Bind(R.id.tv_receive_num2)
    TextView tv_receive_num2;
    @Bind(R.id.btn_check)
    Button btn_check;
    @Bind(R.id.btn_scan)
    Button btn_scan;
    @Bind(R.id.tv_detail_tip)
    TextView tv_detail_tip;
    @Bind(R.id.iv_pic)
    ImageView ivPic;

    /**
     * Set once in initView from the "order" extra; approve, reject and the scan comparison all
     * read it.
     */
    private PickingPartsOrder pickingOrder;

    /**
     * 0 selects issue-out mode; every other value from the "action" extra is treated as return-in.
     */
    private int actionType;

    /**
     * 审核订单
     */
    private void approve() {
        // Only the order id is sent; the mode is carried by the request code instead.
        Map<String, Object> request = new HashMap<>();
        request.put("id", pickingOrder.getId());

        if (actionType == 0) {//领料出库
            // Issue-out and return-in approvals use different request codes, 2017 and 2024, and
            // onResponse treats both as a successful approval.
            postRequest(request, true, 2017);
        } else {//退料入库
            postRequest(request, true, 2024);
        }
    }

    /**
     * 驳回
     */
    private void reject() {
        Map<String, Object> request = new HashMap<>();
        request.put("id", pickingOrder.getId());
        // Rejection uses the single request code 2058 in either mode, though the check dialog only
        // offers it in issue-out mode.
        postRequest(request, true, 2058);
    }

    private void startScan() {
        // The beep is turned off, the config travels under the key "zxingConfig", and the scan
        // result comes back to onActivityResult under request code 101.
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("zxingConfig", config);
        $startActivityForResult(CaptureActivity.class, bundle, 101);
    }

    @Override
    protected void initView() {
        super.initView();

        // A missing extra defaults to 0, so the screen opens in issue-out mode.
        actionType = getIntent().getIntExtra("action", 0);

        if (actionType == 0) {
            setTitleText("领料出库单详情");
            tv_detail_tip.setText("待出仓单明细");
        } else {
            setTitleText("退料入库单详情");
            tv_detail_tip.setText("待入库单明细");
        }

        // With no order the screen shows a toast and closes before any view is filled, so the rest
        // of this method can read pickingOrder without checks.
        pickingOrder = (PickingPartsOrder) getIntent().getSerializableExtra("order");
        if (pickingOrder == null) {
            $toast("订单内容不能为空！");
            finish();
            return;
        }

        // The image URL is the app-wide base URL with the order's path appended directly; no
        // separator is added here.
        ImageLoader.load(this, ivPic, MyApp.getInstance().getImageBaseUrl() + pickingOrder.getPath());

        tv_parts_name.setText(pickingOrder.getGoodsName());
        tv_parts_info.setText("图号：" + pickingOrder.getBarCode());
        tv_price.setText("价格：" + MoneyFormatter.format(pickingOrder.getAmount()));
        tv_warehouse_info.setText("仓库：" + pickingOrder.getWarehouseName());
        tv_shelf_name.setText("货架：" + pickingOrder.getShelfSpace());
        // Available count is num minus numZy; for example num 10 and numZy 3 show "可用：7".
        tv_can_use_num.setText("可用：" + (pickingOrder.getNum() - pickingOrder.getNumZy()));

        // Issue-out shows numReal as the taken quantity and return-in shows numGet; the same value
        // fills three views so they always agree.
        if (actionType == 0) {//领料出库
            tv_receive_num.setText("已领：" + pickingOrder.getNumReal());
            tv_receive_num2.setText(pickingOrder.getNumReal() + "");
            tv_real_num.setText("已领： " + pickingOrder.getNumReal() + " 件");
        } else {//退料入库
            tv_receive_num.setText("已领：" + pickingOrder.getNumGet());
            tv_receive_num2.setText(pickingOrder.getNumGet() + "");
            tv_real_num.setText("已领： " + pickingOrder.getNumGet() + " 件");
        }


        tv_modify_number.setText("单号：" + pickingOrder.getWxOrderNumber());
        tv_modify_time.setText(TimeUtils.date2String(pickingOrder.getCreatedTime()));

        tv_car_info.setText(pickingOrder.getCarNumber() + " " + pickingOrder.getStaffName());
        tv_apply_num.setText("共 " + pickingOrder.getNum() + " 件");

        tv_order_no.setText(pickingOrder.getOrderNumber());
        tv_jishi_name.setText(pickingOrder.getStaffName());
        // An order without a check time leaves the field blank instead of formatting a date.
        if (pickingOrder.getCheckdTime() != null) {
            tv_check_time.setText(TimeUtils.date2String(pickingOrder.getCheckdTime()));
        } else {
            tv_check_time.setText("");
        }

        // State C1 hides both action buttons, so neither approval nor scanning can be started for
        // such an order; any other state shows them.
        if (pickingOrder.getState().equals("C1")) {
            btn_check.setVisibility(View.GONE);
            btn_scan.setVisibility(View.GONE);
        } else {
            btn_check.setVisibility(View.VISIBLE);
            btn_scan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_receive_list_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-cancelled result for request 101 is handled; results for any other request
        // pass through untouched.
        if (resultCode != RESULT_CANCELED && requestCode == 101) {
            String s = data.getStringExtra("codedContent");
            // Content that is empty or lacks codeType=GoodsInventory is reported as an invalid
            // code and nothing is compared.
            if (TextUtils.isEmpty(s) || !s.contains("codeType=GoodsInventory")) {
                $toast("无效二维码");
                return;
            }

            // The content is split into key=value pairs on "&"; a piece such as "id=" or "a=b=c"
            // does not split into exactly two parts and is skipped, and a later duplicate key
            // overwrites an earlier one. For example "codeType=GoodsInventory&id=42" yields
            // codeType and id=42.
            String[] cs = s.split("&");
            Map<String, String> map = new HashMap<>();
            for (String c : cs) {
                if (c.contains("=") && c.split("=").length == 2) {
                    map.put(c.split("=")[0], c.split("=")[1]);
                }
            }

            if (!map.containsKey("id") || map.get("id") == null) {
                $toast("无效二维码");
                return;
            }

            //比对扫码得到的库存id与当前配件
            String tip;
            // The scanned id is parsed as an integer and compared with the order's inventory id;
            // the dialog only reports match or mismatch and changes no state.
            if (pickingOrder.getInventoryId() == Integer.parseInt(map.get("id"))) {
                tip = "配件匹配";
            } else {
                tip = "配件不匹配";
            }

            final TipDialog dialog = new TipDialog(this);
            dialog.setMessage(tip);
            // Both buttons only dismiss the dialog.
            dialog.addButton2("确定", view -> dialog.dismiss());
            dialog.addButton("取消", view -> dialog.dismiss());
            dialog.show();
        }
    }

    @Override
    @OnClick({R.id.btn_check, R.id.btn_scan})
    public void onClick(View view) {
        // Both bound buttons arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.btn_check://审核按钮

                // Issue-out offers approve or reject in one dialog, while return-in only confirms
                // approval and its cancel button does nothing else.
                if (actionType == 0) {//领料出库

                    final TipDialog dialog = new TipDialog(this);
                    dialog.setMessage("操作提示");
                    dialog.addButton2("审核通过", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            approve();
                        }
                    });

                    dialog.addButton("审核驳回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            reject();
                        }
                    });
                    dialog.show();

                } else {//退料入库

                    final TipDialog dialog = new TipDialog(this);
                    dialog.setMessage("确定审核？");
                    dialog.addButton2("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            approve();
                        }
                    });
                    dialog.addButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.btn_scan://扫码按钮
                // Without camera permission the request goes out under code 109 and the scan
                // starts later from onPermissionsGranted; with permission the scan starts at once.
                String[] perms = {"android.permission.CAMERA"};
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    EasyPermissions.requestPermissions(this, "需要访问相机权限", 109, perms);
                } else {
                    startScan();
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only code 109 starts the scan, matching the request made from the scan button.
        if (requestCode == 109)
            startScan();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial, for any request code, only shows a toast.
        $toast("未获得相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system result is forwarded to EasyPermissions, which calls back onPermissionsGranted
        // or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResponse(BaseBean response, int requestCode) {
        super.onResponse(response, requestCode);

        // Both approval codes close the screen with RESULT_OK for the caller, and the rejection
        // code does the same with its own message; other codes leave the screen open.
        if (requestCode == 2017 || requestCode == 2024) {
            $toast("审核成功");
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 2058) {
            $toast("已成功驳回");
            setResult(RESULT_OK);
            finish();
        }
    }
}
