/*
 * Shows one shelf and the inventory parts stored on it, and lets the user edit the shelf, add
 * parts, recount a part, change its shelf space or take it off the shelf. Every server call goes
 * through requestData with a numeric code, and the answer comes back to onSuccess or onFailure
 * keyed by that same code. Per-row dialogs store the target part in selectedParts, along with the
 * count or space name, before sending the request, so onSuccess can patch that row locally instead
 * of reloading. Child screens report back through onActivityResult under 2003, 2004 and 2005.
 * loadDetail reads shelves, which initView sets, so initView must run before initData.
 */
package com.taldetor.carej.ui.warehouse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.InventoryCountDialog;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.ui.warehouse.adapter.GoodsShelvesPartsAdapter;
import com.taldetor.carej.ui.warehouse.dialog.ChangeShelfSpaceDialog;
import com.taldetor.carej.ui.warehouse.entity.GoodsShelves;
import com.taldetor.carej.ui.warehouse.entity.GoodsShelvesDetail;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 货架详情
 */
public class GoodsShelvesDetailActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.tv_shelf_name)
    TextView tv_shelf_name;
    @Bind(R.id.tv_warehouse_name)
    TextView tv_warehouse_name;
    @Bind(R.id.tv_total_num)
    TextView tv_total_num;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The shelf passed in under "shelves". Its id keys every detail load, it is forwarded to the
     * edit and add-parts screens, and it is updated in place after an edit.
     */
    private GoodsShelves shelves;
    /**
     * The same list object is given to the adapter and is only cleared and refilled, never
     * reassigned.
     */
    private List<CarParts> partsList;
    private GoodsShelvesPartsAdapter adapter;
    private GoodsShelvesDetail shelvesDetail;
    private InventoryCountDialog numberInputDialog;
    private ChangeShelfSpaceDialog shelfSpaceDialog;
    /**
     * Count entered in the last confirmed recount; it is written onto selectedParts when request
     * 2029 succeeds.
     */
    private double checkNum = 0;
    /**
     * Part targeted by the last confirmed dialog action; the success branches for 2028, 2029 and
     * 2035 act on it.
     */
    private CarParts selectedParts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_shelves_detail;
    }

    @Override
    protected void initData() {
        super.initData();

        loadDetail(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("货架详情");
        shelves = (GoodsShelves) getIntent().getSerializableExtra("shelves");
        tv_shelf_name.setText(shelves.getName());
        tv_warehouse_name.setText(shelves.getWarehouseName());

        xRefreshView.setPinnedTime(200);
        // Load-more is disabled, so only pull-down refresh triggers a reload, and onLoadMore is
        // never needed.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Loads with progress false, so the refresh header is the only progress
                        // shown; stopRefresh in onSuccess or onFailure closes it.
                        loadDetail(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });

        partsList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new GoodsShelvesPartsAdapter(this, partsList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result is ignored; any other result code reaches the switch.
        if (resultCode != Activity.RESULT_CANCELED)
            switch (requestCode) {
                case 2003:
                    String codeContent = data.getStringExtra("codedContent");

                    // The marker only has to appear somewhere in the text. A code without it is
                    // rejected before any parsing.
                    if (TextUtils.isEmpty(codeContent) || !codeContent.contains("codeType=ShelfSpace")) {
                        $toast("无效二维码");
                        return;
                    }
                    // For example, "codeType=ShelfSpace&name=A-01" becomes {codeType=ShelfSpace,
                    // name=A-01}, and "A-01" goes to the open dialog. Items such as "x=" or
                    // "a=b=c" do not split into exactly two parts, so they are skipped.
                    String[] split = codeContent.split("&");
                    Map<String, String> params = new HashMap<>();
                    for (String item : split) {
                        if (!item.contains("=") || item.split("=").length != 2) continue;
                        params.put(item.split("=")[0], item.split("=")[1]);
                    }
                    if (params.containsKey("name")) {
                        // If no shelf space dialog has been opened, the scanned name is dropped
                        // silently.
                        if (shelfSpaceDialog != null)
                            shelfSpaceDialog.setShelfSpace(params.get("name"));
                    } else $toast("无效二维码");
                    break;
                case 2004:
                    String shelfName = data.getStringExtra("shelvesName");
                    String warehouseName = data.getStringExtra("warehouseName");
                    shelves.setName(shelfName);
                    shelves.setWarehouseName(warehouseName);
                    tv_warehouse_name.setText(warehouseName);
                    tv_shelf_name.setText(shelfName);
                    // Passes the edit result on to this screen's caller, so it can refresh its own
                    // shelf entry.
                    setResult(Activity.RESULT_OK, data);
                    break;
                case 2005:
                    // 上配件返回
                    loadDetail(true);
                    break;
            }
    }

    @OnClick({R.id.tv_modify, R.id.rl_up_parts})
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_modify:
                // Both targets receive the current shelf object, including any edits applied under
                // 2004.
                bundle.putSerializable("shelves", shelves);
                $startActivityForResult(GoodsShelvesAddActivity.class, bundle, 2004);
                break;
            case R.id.rl_up_parts:
                bundle.putSerializable("shelves", shelves);
                $startActivityForResult(PartsUp2ShelvesActivity.class, bundle, 2005);
                break;
        }
    }

    private void startScan() {
        ZxingConfig config = new ZxingConfig();
        // The scanner returns its text under "codedContent" with request code 2003.
        config.setPlayBeep(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("zxingConfig", config);
        $startActivityForResult(CaptureActivity.class, bundle, 2003);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only 102, the camera request made from the shelf space dialog, leads to a scan.
        if (requestCode == 102)
            startScan();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial, whatever the request code, only shows a toast.
        $toast("未获得定位权限");
    }

    /**
     * true shows a progress indicator for the first load and after adding parts; false is used for
     * pull-to-refresh.
     */
    private void loadDetail(boolean progress) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", shelves.getId());
        requestData(params, progress, 2034);
    }

    /**
     * goodsInventoryId is the part's id, because each row in the list is an inventory record.
     */
    private void modifyShelfSpace(String shelfSpaceName, int goodsInventoryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shelfSpaceName", shelfSpaceName);
        params.put("goodsInventoryId", goodsInventoryId);

        requestData(params, true, 2028);
    }

    /**
     * Space name from the last confirmed change; it is copied onto selectedParts when 2028
     * succeeds.
     */
    private String shelfSpaceName;

    public void showShelfSpaceDialog(final CarParts parts) {
        // Each call creates a new dialog and replaces the field, so scan results from
        // onActivityResult always go to the most recent dialog.
        shelfSpaceDialog = new ChangeShelfSpaceDialog(this, new ChangeShelfSpaceDialog.ChangeShelfSpaceListener() {
            @Override
            public void onConfirm(String shelfSpace) {
                // The target is recorded only on confirm, so opening and then cancelling the
                // dialog leaves selectedParts unchanged.
                selectedParts = parts;
                shelfSpaceName = shelfSpace;
                modifyShelfSpace(shelfSpace, parts.getId());
            }

            @Override
            public void onScanClick() {
                String[] perms = new String[]{Manifest.permission.CAMERA};
                if (!EasyPermissions.hasPermissions(GoodsShelvesDetailActivity.this, perms)) {
                    // Asks for the camera with code 102; if granted, onPermissionsGranted starts
                    // the scan.
                    EasyPermissions.requestPermissions(GoodsShelvesDetailActivity.this, "需要访问相机权限", 102, perms);
                } else startScan();
            }
        });
        shelfSpaceDialog.fillParts(parts);
        shelfSpaceDialog.show();
    }

    private void checkParts(CarParts parts, double num) {
        Map<String, Object> params = new HashMap<>();
        // The count is a double, so fractional quantities pass through unchanged.
        params.put("numCount", num);
        params.put("inventoryId", parts.getId());

        requestData(params, true, 2029);
    }

    private void removeTakeUp(CarParts parts) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", parts.getId());
        // Removes the inventory record by id; on success, onSuccess drops the row locally.
        requestData(params, true, 2035);
    }

    @Override
    public void onSuccess(BaseBean bean, int what) {
        switch (what) {
            case 2028:   // 修改货位
                $toast("修改成功！");
                // Patches the row locally instead of reloading. The dialog is dismissed only here,
                // after success.
                if (selectedParts != null) {
                    selectedParts.setShelfSpace(shelfSpaceName);
                    adapter.notifyDataSetChanged();
                }
                if (shelfSpaceDialog != null)
                    shelfSpaceDialog.dismiss();
                break;
            case 2029:  // 盘点
                $toast("盘点成功！");
                if (selectedParts != null) {
                    selectedParts.setNum(checkNum);
                    adapter.notifyDataSetChanged();
                }
                if (numberInputDialog != null)
                    numberInputDialog.dismiss();
                break;
            case 2034:  // 获取货架详情
                // The header is stopped on every detail answer, whether or not a pull started it.
                xRefreshView.stopRefresh();
                shelvesDetail = JSON.parseObject(bean.getData(), GoodsShelvesDetail.class);
                // If parsing gives null, the list and the count keep their previous values.
                if (shelvesDetail != null) {
                    partsList.clear();
                    if (shelvesDetail.getGoodsInventoryList() != null)
                        partsList.addAll(shelvesDetail.getGoodsInventoryList());
                    adapter.notifyDataSetChanged();
                    // Counts rows, not quantities: three stored parts show as "3项".
                    tv_total_num.setText(partsList.size() + "项");
                }
                break;
            case 2035:
                $toast("下架成功！");
                if (selectedParts != null) {
                    // remove drops the first element equal to selectedParts, going by
                    // CarParts.equals.
                    partsList.remove(selectedParts);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, String error) {
        super.onFailure(what, error);
        // Only a failed detail load needs local cleanup; all other codes rely on the base class
        // handling.
        if (what == 2034) {
            xRefreshView.stopRefresh();
            adapter.notifyDataSetChanged();
        }
    }

    public void showNumberInputDialog(final CarParts parts) {
        numberInputDialog = new InventoryCountDialog(this, new InventoryCountDialog.OnCountConfirmedListener() {
            @Override
            public void onConfirmed(double num) {
                // The part and count are stored before the request, so onSuccess for 2029 knows
                // which row to update and with what value.
                selectedParts = parts;
                checkNum = num;
                checkParts(parts, num);
            }
        });
        numberInputDialog.bindParts(parts);
        numberInputDialog.show();
    }

    public void showRemoveDialog(final CarParts parts) {
        final TipDialog dialog = new TipDialog(this);
        dialog.setMessage("确定从货架移除配件？");
        dialog.addButton2("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog closes before the request is sent; the result then arrives
                // through onSuccess under 2035.
                dialog.dismiss();
                selectedParts = parts;
                removeTakeUp(parts);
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
}
