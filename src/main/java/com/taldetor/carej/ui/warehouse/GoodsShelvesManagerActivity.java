/*
 * Lists goods shelves in a pull-to-refresh list, filtered by keyword and warehouse, and lets the
 * user open, add or create shelves and scan a shelf code into the search box. Every list load goes
 * through loadShelves, which sends the keyword, warehouse id and page to requestData under request
 * code 2030, with results arriving in onRequestSuccess or onRequestFailed. pageNo and refreshMode
 * are shared state: each trigger sets them before loading, and the result handlers read them to
 * decide whether to clear the list and how to end the refresh view's loading state. Screens
 * started for a result report back through onActivityResult by request code.
 */
package com.taldetor.carej.ui.warehouse;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.adapter.GoodsShelvesAdapter;
import com.taldetor.carej.ui.warehouse.entity.GoodsShelves;
import com.taldetor.carej.ui.warehouse.entity.Warehouse;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so the outcome of the camera permission request
 * arrives at onPermissionsGranted or onPermissionsDenied.
 */
public class GoodsShelvesManagerActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.tv_stock_name)
    TextView tv_stock_name;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Handed to the adapter when it is created and afterwards changed only in place, each change
     * followed by notifyDataSetChanged.
     */
    private List<GoodsShelves> shelvesList;
    /**
     * 1-based page to request; each successful load overwrites it with the current page reported
     * by the server.
     */
    private int pageNo = 1;
    /**
     * 0 when the next load replaces the list from page 1 (first load, search, refresh, warehouse
     * change), 1 when it appends the next page; the result handlers use it to choose how to end
     * the refresh view's state.
     */
    private int refreshMode = 0;
    /**
     * Warehouse filter: it starts as a local placeholder with id 0 and is replaced by the
     * warehouse picked in the chooser.
     */
    private  Warehouse  warehouse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_shelves_manager;
    }

    private GoodsShelvesAdapter adapter;

    @Override
    protected void initData() {
        super.initData();
        // warehouse must be set before loadShelves, which reads warehouse.getId(); the first
        // request therefore sends warehouseId 0.
        warehouse = new Warehouse();
        warehouse.setName("全部");
        warehouse.setTypeText("全部仓库");
        warehouse.setId(0);
        loadShelves(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("货架整理");
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, always from page 1 and with show set to true.
                // Returning false leaves the action unconsumed by this listener.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1;
                    refreshMode = 0;
                    loadShelves(true);
                }
                return false;
            }
        });
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);  //能否上啦刷新
        xRefreshView.setMoveForHorizontal(true); //能否横向滑动
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(GoodsShelvesManagerActivity.this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                // The load-more request runs after one second. pageNo is advanced only when the
                // runnable runs, and onRequestFailed steps it back if that page fails.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNo++;
                        refreshMode = 1;
                        loadShelves(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNo = 1;
                        refreshMode = 0;
                        // Pull-to-refresh passes show as false, unlike the search and result
                        // paths, which pass true.
                        loadShelves(false);
                    }
                }, 500);
            }
        });

        shelvesList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new GoodsShelvesAdapter(this, shelvesList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembers the tapped shelf so the 2008 result can update that object later;
                // position is used directly as an index into shelvesList.
                selectedShelves = shelvesList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shelves", selectedShelves);
                $startActivityForResult(GoodsShelvesDetailActivity.class, bundle, 2008);
            }
        });
    }

    @OnClick({R.id.iv_add, R.id.iv_search, R.id.iv_scan_code, R.id.ll_stock, R.id.btn_create_goods_shelves_group})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create_goods_shelves_group:
                $startActivityForResult(GoodsShelvesCreateActivity.class, 2007);
                break;
            case R.id.tv_shelves_search:
                $startActivity(GoodsShelvesSearchActivity.class);
                break;
            case R.id.iv_add:
                $startActivityForResult(GoodsShelvesAddActivity.class, 2007);
                break;
            case R.id.ll_stock:
                $startActivityForResult(WarehouseChoseListActivity.class, 2005);
                break;
            // An empty keyword is ignored here, while the keyboard search action reloads even when
            // the box is empty.
            case R.id.iv_search:
                String keyword = cet_keyword.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    pageNo = 1;
                    refreshMode = 0;
                    loadShelves(true);
                }
                break;
            case R.id.iv_scan_code:
                String[] perms = {Manifest.permission.CAMERA};
                // Without camera permission, the request goes out with code 102, and
                // onPermissionsGranted starts the scanner once that code is granted.
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    //没有权限申请权限
                    EasyPermissions.requestPermissions(GoodsShelvesManagerActivity.this, "需要访问相机权限", 102, perms);
                } else {
                    //有相机权限，开始扫码
                    startScanner();
                }
                break;
        }
    }

    private void startScanner() {
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("zxingConfig", config);
        // The scanned text comes back in onActivityResult under request code 2006 and the
        // codedContent extra.
        $startActivityForResult(CaptureActivity.class, bundle, 2006);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        if (i == 102) {
            //有相机权限，开始扫码
            startScanner();
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        $toast("未获得定位权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing, so none of the cases below run when the user
        // backs out.
        if (resultCode == RESULT_CANCELED) {
            //什么也不处理
            return;
        }
        switch (requestCode) {
            case 2005:
                // A newly chosen warehouse updates the label and reloads from page 1, so the list
                // matches the label just set.
                Warehouse bean = (Warehouse) data.getSerializableExtra("warehouse");
                if (bean != null) {
                    warehouse = bean;
                    tv_stock_name.setText(warehouse.getName());
                    pageNo = 1;
                    refreshMode = 0;
                    loadShelves(true);
                }
                break;
            case 2006:
                String code = data.getStringExtra("codedContent");
                // Accepts only text containing codeType=ShelfSpace, then splits it on & into
                // key=value pairs. Example: codeType=ShelfSpace&name=A01 gives {codeType:
                // ShelfSpace, name: A01}, and A01 goes into the keyword box. A pair whose split on
                // = is not exactly two parts, such as name= or a=b=c, is skipped, and a repeated
                // key keeps its last value. Only the box is filled; no load starts here.
                if (!TextUtils.isEmpty(code) && code.contains("codeType=ShelfSpace")) {
                    String[] params = code.split("&");
                    Map<String, String> map = new HashMap<>();
                    for (String param : params) {
                        if (param.contains("=") && param.split("=").length == 2) {
                            map.put(param.split("=")[0], param.split("=")[1]);
                        }
                    }
                    if (map.containsKey("name")) {
                        cet_keyword.setText(map.get("name"));
                    } else {
                        $toast("无效二维码");
                    }
                } else {
                    $toast("无效二维码");
                }
                break;
            // Code 2007 is shared by the add and create screens; a result from either one reloads
            // from page 1.
            case 2007:
                pageNo = 1;
                refreshMode = 0;
                loadShelves(true);
                break;
            case 2008:
                String shelvesName = data.getStringExtra("shelvesName");
                String supplierName = data.getStringExtra("warehouseName");
                // Updates the shelf object tapped earlier in place instead of reloading, so the
                // current page and the scroll position are kept.
                selectedShelves.setName(shelvesName);
                selectedShelves.setWarehouseName(supplierName);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Reads pageNo and the keyword as they stand at call time, so callers set pageNo and
     * refreshMode first. Each request asks for 20 rows, and show is passed straight to
     * requestData.
     */
    private void loadShelves(boolean show) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("name", keyword);
        map.put("warehouseId", warehouse.getId());
        map.put("page", pageNo);
        map.put("limit", 20);
        requestData(map, show, 2030);
    }


    /**
     * Shelf from the last list tap or delete call; on a 2033 success, this exact object is removed
     * from the list.
     */
    private GoodsShelves selectedShelves;
    /**
     * Records the shelf before sending a delete by its id under request code 2033, so
     * onRequestSuccess knows which entry to drop.
     */
    public void deleteShelves(GoodsShelves shelves) {
        selectedShelves = shelves;
        Map<String, Object> map = new HashMap<>();
        map.put("id", shelves.getId());
        requestData(map, true, 2033);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        if (requestCode == 2030) {
            // pageNo is taken from the server's reply rather than kept as sent. A current page of
            // 1 clears the list first, so a refresh replaces the rows and later pages append to
            // them.
            pageNo = bean.getCurrentPage();
            if (pageNo == 1) {
                shelvesList.clear();
            }
            List<GoodsShelves> shelves = JSON.parseObject(bean.getData(), new TypeReference<List<GoodsShelves>>() {
            });
            // A null parse result adds nothing, yet the adapter is still notified, so a cleared
            // first page shows as empty.
            if (shelves != null) {
                shelvesList.addAll(shelves);
            }
            adapter.notifyDataSetChanged();
            //刷新成功
            if (refreshMode == 0) {
                // Refresh path: stop the header, then open or close further loading by comparing
                // with the total. Example: currentPage 1 and totalPage 3 keeps load-more open,
                // while totalPage 1 marks loading complete.
                xRefreshView.stopRefresh();
                //到底了
                if (pageNo >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                // Load-more path: reaching the last page marks loading complete instead of just
                // stopping the footer.
                if (pageNo >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        } else if (requestCode == 2033) {
            $toast("删除成功");
            if (selectedShelves != null) {
                // remove uses GoodsShelves equality and drops the first entry equal to the
                // recorded shelf.
                shelvesList.remove(selectedShelves);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFailed(int requestCode, String message) {
        super.onRequestFailed(requestCode, message);
        if (requestCode == 2030) {
            if (refreshMode == 0) {
                xRefreshView.stopRefresh();
            }else{
                // A failed next page rolls pageNo back, so the following load-more asks for the
                // same page again.
                pageNo--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
