/*
 * Builds the form for a new stock-check order (新增盘点单) with a stock picker, a parts list and a QR
 * scan entry. Tapping the QR icon first checks the camera permission through EasyPermissions. If
 * the permission is missing, the system result goes through onRequestPermissionsResult to
 * onPermissionsGranted or onPermissionsDenied, and a grant under RC_CAMERA opens the scanner with
 * request code 101. The scan comes back in onActivityResult, which parses the scanned text as a
 * query string and requires an id. The parts list starts with five empty CarParts rows shown by
 * StockCheckOrderAdapter.
 */
package com.taldetor.carej.ui.warehouse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.ui.sharedwh.adapter.StockCheckOrderAdapter;
import com.taldetor.carej.ui.technician.PartsConditionSearchActivity;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
*类功能描述:新增盘点单
 */
public class StockCheckOrderAddActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.tv_stock_name) TextView tv_stock_name;//库存名
    @Bind(R.id.rv_list) RecyclerView rvList;
    private List<CarParts> partsList;
    private StockCheckOrderAdapter partsAdapter;

    /**
     * Must match the code passed to requestPermissions so onPermissionsGranted can tell this
     * request apart.
     */
    private static final int RC_CAMERA = 109;//相机权限请求码

    /**
     * 跳转二维码扫描界面
     */
    private void launchQrScanner() {
        // With the beep off, the config goes to CaptureActivity in the bundle under the key
        // zxingConfig, and 101 is the request code that onActivityResult checks.
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("zxingConfig", config);
        $startActivityForResult(CaptureActivity.class, bundle, 101);
    }

    @Override//权限请求失败回调
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        $toast("未获得相机权限");
    }

    @Override//权限请求成功回调
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // RC_CAMERA is the only handled code, and other request codes are ignored.
            case RC_CAMERA:
                launchQrScanner();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("新增盘点");


        // 初始化列表
        partsList = new ArrayList<>();
        // Five blank CarParts fill the list so the adapter has rows to show at start.
        partsList.add(new CarParts());
        partsList.add(new CarParts());
        partsList.add(new CarParts());
        partsList.add(new CarParts());
        partsList.add(new CarParts());

        // setHasFixedSize tells RecyclerView that changes to its items do not change its own size,
        // so it can skip relaying out itself on updates.
        rvList.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        partsAdapter = new StockCheckOrderAdapter(this, partsList);
        rvList.setAdapter(partsAdapter);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED is handled, including custom result codes. For
        // case 101, data must be non-null because getStringExtra is called on it.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 101://二维码扫描回调
                    final String content = data.getStringExtra("codedContent");
                    // Rejects empty text and any text lacking the marker codeType=GoodsInventory,
                    // which may appear anywhere in the string.
                    if (TextUtils.isEmpty(content) || !content.contains("codeType=GoodsInventory")) {
                        $toast("无效二维码");
                        break;
                    }
                    // Example: "codeType=GoodsInventory&id=42&x" splits into three parts. x has no
                    // '=' and is skipped, leaving codeType→GoodsInventory and id→42. "a=b=c" gives
                    // three pieces and is skipped, "a=" gives one piece because split drops the
                    // trailing empty string, and for a repeated key the later value wins.
                    String[] paramArr = content.split("&");
                    Map<String, String> paramMap = new HashMap<>();
                    for (String s : paramArr) {
                        if (!s.contains("=") || s.split("=").length != 2) continue;
                        paramMap.put(s.split("=")[0], s.split("=")[1]);//存入键值对
                    }
                    // A code without an id part is rejected the same way as a foreign code.
                    if (!paramMap.containsKey("id") || paramMap.get("id") == null) {
                        $toast("无效二维码");
                        break;
                    }

                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_check_order_add;
    }

    @OnClick({R.id.iv_qr_code, R.id.btn_chose, R.id.ll_stock})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code://二维码扫描
                // When the permission is already held, the scanner opens at once; otherwise it
                // opens later from onPermissionsGranted.
                String[] perms = new String[]{Manifest.permission.CAMERA};
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    EasyPermissions.requestPermissions(this, "需要访问相机权限", RC_CAMERA, perms);
                } else {
                    launchQrScanner();
                }
                break;
            case R.id.btn_chose:
                $startActivity(PartsConditionSearchActivity.class);
                break;
            case R.id.ll_stock:
                // names is final so the anonymous listener can read it, and the index the dialog
                // returns must fall within these eight entries.
                final List<String> names = new ArrayList<>();
                names.add("玉柴仓");
                names.add("急件仓");
                names.add("财务仓");
                names.add("宇通仓");
                names.add("社会仓");
                names.add("摊柴仓");
                names.add("油品仓");
                names.add("金龙仓");
                new ItemTypeDialog(this, names, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int index) {
                        // Only the label text changes, and the chosen stock is not stored anywhere
                        // else.
                        tv_stock_name.setText(names.get(index));
                    }
                }).show(Effectstype.SlideBottom, 1.0f);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
