/*
 * Shows a paged, searchable stock list with optional header totals. From it the user can open a
 * part's detail, change a part's shelf space, count its inventory, or scan a code to look up one
 * part. Each action ends in loadList or another requestData call tagged with a request code. The
 * base class answers through onDataLoaded or onRequestFailed, which switch on that code to refill
 * partsList, fill the totals, or patch the selected part in place. pageNum and pageMode are shared
 * between the triggers and those callbacks. Camera scans pass a permission check, then run a
 * scanner activity whose result returns through onActivityResult.
 */
package com.taldetor.carej.ui.warehouse;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.fenmevia.qcodelib.utils.SizeUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.InventoryCountDialog;
import com.taldetor.carej.dialog.StockAddPopup;
import com.taldetor.carej.dialog.StockMorePopup;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.adapter.StockManagerAdapter;
import com.taldetor.carej.ui.warehouse.dialog.ChangeShelfSpaceDialog;
import com.taldetor.carej.ui.warehouse.dialog.StockManagerFilterDialog;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockManagerActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.tv_pinzhong_num)
    TextView tv_pinzhong_num;
    @Bind(R.id.tv_total_num)
    TextView tv_total_num;
    @Bind(R.id.tv_total_rmb)
    TextView tv_total_rmb;
    @Bind(R.id.cb_zero_stock)
    CheckBox cbZeroStock;
    @Bind(R.id.iv_add)
    ImageView iv_add;
    @Bind(R.id.iv_more)
    ImageView iv_more;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.ll_statics)
    LinearLayout llStatics;

    private StockAddPopup addMenu;
    private StockMorePopup moreMenu;
    private StockManagerAdapter adapter;
    private List<CarParts> partsList;

    /**
     * Holds the page last requested. onDataLoaded overwrites it with the server's current page,
     * and a failed load-more steps it back by one.
     */
    private int pageNum = 1;
    /**
     * 0 means a reload from page one (initial load, refresh, search, zero-stock toggle, return
     * from detail) and 1 means appending the next page. The 2026 callbacks use it to choose
     * between stopRefresh and stopLoadMore.
     */
    private int pageMode = 0;

    /**
     * When empty, the search text is sent as "keyword"; otherwise it is sent under this key, which
     * is set from the filter dialog.
     */
    private String sortKey = "";

    private ChangeShelfSpaceDialog shelfDialog;
    private InventoryCountDialog checkDialog;
    /**
     * selectedParts, newShelfSpace and checkedNum keep the row and value of the last confirmed
     * dialog, so the success callback can patch that row without reloading. A second confirmation
     * before the reply arrives overwrites them.
     */
    private CarParts selectedParts;
    private String newShelfSpace;
    /**
     * Records which scan to start (103 for goods, 2003 for shelf space) once camera permission
     * request 109 is granted.
     */
    private int pendingPermissionCode = 0;
    private double checkedNum = 0;

    @Override
    protected void initData() {
        super.initData();
        // Starts on page one in replace mode, so the first 2026 reply clears the list before
        // filling it.
        pageNum = 1;
        pageMode = 0;
        loadList(true);
        // roles 0 and 1 get no statistics and no add/more menus
        if (MyApp.getInstance().getUserRole() != 0 && MyApp.getInstance().getUserRole() != 1)
            loadStatistics();
        else {
            llStatics.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("库存管理");
        // The search key on the keyboard restarts at page one with the current text. Returning
        // false leaves the editor's default handling of the action in place.
        cet_keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageMode = 0;
                pageNum = 1;
                loadList(true);
            }
            return false;
        });
        // Any toggle reloads from page one, because the box sets the filter0 value that loadList
        // sends.
        cbZeroStock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            pageMode = 0;
            pageNum = 1;
            loadList(true);
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener()  {
            @Override
            public void onLoadMore(boolean isSilence) {
                // After one second the page number is bumped and append mode is set. Example: at
                // page 3, load-more requests page 4; if that fails, onRequestFailed sets pageNum
                // back to 3.
                new Handler().postDelayed(()->{
                    pageNum++;
                    pageMode = 1;
                    loadList(false);
                }, 1000);
            }

            @Override
            public void onRefresh() {
                // After half a second the list reloads from page one with showProgress false.
                new Handler().postDelayed(()->{
                    pageNum = 1;
                    pageMode = 0;
                    loadList(false);
                }, 500);
            }
        });
        // The adapter is given this same list instance, so the callbacks mutate partsList and call
        // notifyDataSetChanged instead of handing the adapter a new list.
        partsList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new StockManagerAdapter(this, partsList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped row with request code 102. Any
                // non-cancelled result from it triggers a reload from page one in
                // onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("action", "stock");
                bundle.putSerializable("stockParts", partsList.get(position));
                bundle.putString("partsId", String.valueOf(partsList.get(position).getGoodsId()));
                $startActivityForResult(PartsDetailActivity.class, bundle, 102);
            }
        });

        addMenu = new StockAddPopup(this);
        moreMenu = new StockMorePopup(this);
    }

    //请求统计数据
    private void loadStatistics() {
        // The statistics request carries no parameters; its reply arrives as 2055.
        Map<String, Object> map = new HashMap<>();
        requestData(map, false, 2055);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        $toast("未获得定位权限");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 109, the camera request, resumes work; pendingPermissionCode chooses which
        // scanner flow continues.
        if (requestCode == 109) {
            //权限申请成功，继续执行操作
            startScanner(pendingPermissionCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled scan or detail screen changes nothing.
        if (resultCode == 0) {
            return;
        }
        // Shelf codes are query-style text, for example codeType=ShelfSpace&name=A-01. Splitting
        // on & and then on = gives codeType=ShelfSpace and name=A-01, and name fills the open
        // shelf dialog. Pieces that do not split into exactly two parts are skipped.
        if (requestCode == 2003) {
            String coded = data.getStringExtra("codedContent");
            if (!TextUtils.isEmpty(coded) && coded.contains("codeType=ShelfSpace")) {
                String[] split = coded.split("&");
                Map<String, String> params = new HashMap<>();
                for (String s : split) {
                    if (s.contains("=") && s.split("=").length == 2) {
                        params.put(s.split("=")[0], s.split("=")[1]);
                    }
                }
                if (params.containsKey("name")) {
                    if (shelfDialog != null) {
                        shelfDialog.setShelfSpace(params.get("name"));
                    }
                } else $toast("无效二维码");
            }  else $toast("无效二维码");
        } else if (requestCode == 102) {
            pageNum = 1;
            pageMode = 0;
            loadList(true);
        } else if (requestCode == 103) {
            String coded = data.getStringExtra("codedContent");
            // Goods codes must contain codeType=GoodsInventory and an id pair. For example,
            // ...&id=57 calls loadGoodsById("57"), whose reply replaces the list with that single
            // part.
            if (!TextUtils.isEmpty(coded) && coded.contains("codeType=GoodsInventory")) {
                String[] split = coded.split("&");
                Map<String, String> params = new HashMap<>();
                for (String s : split) {
                    if (s.contains("=") && s.split("=").length == 2) {
                        params.put(s.split("=")[0], s.split("=")[1]);
                    }
                }
                if (params.containsKey("id")) {
                    loadGoodsById(params.get("id"));
                }  else $toast("无效二维码");
            }  else $toast("无效二维码");
        }
    }

    @Override
    public void onDataLoaded(BaseBean bean, int requestCode) {
        super.onDataLoaded(bean, requestCode);
        switch (requestCode) {
            case 2026:
                // The server's current page replaces pageNum. Page 1 clears the list first, so a
                // reload replaces rows instead of appending them. A null parse still refreshes the
                // adapter but adds nothing.
                pageNum = bean.getCurrentPage();
                if (pageNum == 1)
                    partsList.clear();
                List<CarParts> list = JSON.parseObject(bean.getData(), new TypeReference<List<CarParts>>(){});
                if (list != null) {
                    partsList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // In reload mode the refresh header stops, and load-more is marked complete if
                // this page is the last. For example, current page 2 of total 2 marks it complete,
                // while 1 of 3 keeps it open. In append mode the footer either completes or just
                // stops.
                if (pageMode == 0) {
                    xRefreshView.stopRefresh();
                    if (pageNum >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    if (pageNum >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
            case 2028:
                $toast("修改成功！");
                // Writes the new shelf name into the row kept from the dialog, then closes the
                // dialog.
                if (selectedParts != null) {
                    selectedParts.setShelfSpace(newShelfSpace);
                    adapter.notifyDataSetChanged();
                }
                if (shelfDialog != null) {
                    shelfDialog.dismiss();
                }
                break;
            case 2029:
                $toast("盘点成功！");
                if (selectedParts != null) {
                    // Sets the row's quantity to the counted value from the dialog without
                    // reloading the list.
                    selectedParts.setNum(checkedNum);
                    adapter.notifyDataSetChanged();
                }
                if (checkDialog != null) {
                    checkDialog.dismiss();
                }
                break;
            case 2055:
                JSONObject jsonObject = JSON.parseObject(bean.getData());
                if (jsonObject != null) {
                    // The header totals come from the sku, num and amount fields of the statistics
                    // reply; a null object leaves the old texts.
                    tv_pinzhong_num.setText(MoneyFormatter.format(jsonObject.getDoubleValue("sku")));
                    tv_total_num.setText(jsonObject.getString("num"));
                    tv_total_rmb.setText(MoneyFormatter.format(jsonObject.getDoubleValue("amount")));
                }
                break;
            case 2057:
                // A scanned single-goods result replaces the whole list and marks loading
                // complete, so paging stops until the next reload.
                partsList.clear();
                CarParts parts = JSON.parseObject(bean.getData(), CarParts.class);
                if (parts != null) {
                    partsList.add(parts);
                }
                adapter.notifyDataSetChanged();
                xRefreshView.setLoadComplete(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(int requestCode, String msg) {
        super.onRequestFailed(requestCode, msg);
        switch (requestCode) {
            case 2026:
                // A failed reload only stops the header. A failed append steps the page back, so
                // the next load-more asks for the same page again.
                if (pageMode == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    pageNum--;
                    xRefreshView.stopLoadMore();
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_shaixuan, R.id.iv_add, R.id.iv_more, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Without camera permission, 103 is stored and permission is requested under code
                // 109; otherwise the goods scanner starts at once.
                String[] params = new String[]{Manifest.permission.CAMERA};
                if (!EasyPermissions.hasPermissions(this, params)) {
                    pendingPermissionCode = 103;
                    EasyPermissions.requestPermissions(this, "需要访问相机权限", 109, params);
                } else startScanner(103);
                break;
            case R.id.iv_add:
                // Each popup opens below its icon, shifted 44 dp left and 4 dp up.
                addMenu.showAsDropDown(iv_add, -SizeUtils.dp2px(44), -SizeUtils.dp2px(4));
                break;
            case R.id.iv_more:
                moreMenu.showAsDropDown(iv_more, -SizeUtils.dp2px(44), -SizeUtils.dp2px(4));
                break;
            case R.id.tv_shaixuan:
                // The dialog only stores the chosen key. Nothing reloads here, so the key applies
                // on the next search, refresh, toggle or page load.
                StockManagerFilterDialog filterDialog = new StockManagerFilterDialog(this, sortKey, key -> {
                    sortKey = key;
                });
                filterDialog.show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void startScanner(int requestCode) {
        // The scanner runs without a beep, and its text comes back under the codedContent extra
        // with the given request code.
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("zxingConfig", config);
        $startActivityForResult(CaptureActivity.class, bundle1, requestCode);
    }

    private void loadGoodsById(String goodsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", goodsId);
        requestData(map, true, 2057);
    }

    private void loadList(boolean showProgress) {
        // Example: box checked, empty sort key, text "brake", page 2 gives keyword=brake,
        // filter0=0, page=2 and limit=20. The page size is fixed at 20, and the reply arrives as
        // 2026.
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(sortKey))
            map.put("keyword", keyword);
        else map.put(sortKey, keyword);
        if (cbZeroStock.isChecked()) {
            map.put("filter0", 0);
        } else {
            map.put("filter0", 1);
        }
        map.put("page", pageNum);
        map.put("limit", 20);
        requestData(map, showProgress, 2026);
    }

    /**
     * The id passed in is the part's getId(), sent as goodsInventoryId; a success reply arrives as
     * 2028.
     */
    private void updateShelfSpace(String shelfSpace, int goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shelfSpaceName", shelfSpace);
        params.put("goodsInventoryId", goodsId);
        requestData(params, true, 2028);
    }

    private void submitInventoryCheck(CarParts parts, double goodsNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("numCount", goodsNum);
        params.put("inventoryId", parts.getId());
        requestData(params, true, 2029);
    }

    public void showShelfDialog(CarParts parts) {
        // Each call replaces any earlier dialog in shelfDialog. The scan result and the 2028 reply
        // both reach the dialog through this field.
        shelfDialog = new ChangeShelfSpaceDialog(this, new ChangeShelfSpaceDialog.ChangeShelfSpaceListener() {
            @Override
            public void onConfirm(String shelfSpace) {
                selectedParts = parts;
                newShelfSpace = shelfSpace;
                updateShelfSpace(shelfSpace, parts.getId());
            }

            @Override
            public void onScanClick() {
                String[] params = new String[]{Manifest.permission.CAMERA};
                if (!EasyPermissions.hasPermissions(StockManagerActivity.this, params)) {
                    // If permission is missing, 2003 is stored so the grant callback opens the
                    // shelf scanner; the result then fills this dialog.
                    pendingPermissionCode = 2003;
                    EasyPermissions.requestPermissions(StockManagerActivity.this, "需要访问相机权限", 109, params);
                } else startScanner(2003);
            }
        });
        shelfDialog.fillParts(parts);
        shelfDialog.show();
    }

    public void showCheckDialog(CarParts parts) {
        // Each call replaces checkDialog. Confirming stores the row and count, and the 2029 reply
        // uses them to patch the row and close this dialog.
        checkDialog =  new InventoryCountDialog(this, new InventoryCountDialog.OnCountConfirmedListener() {
            @Override
            public void onConfirmed(double num) {
                selectedParts = parts;
                checkedNum = num;
                submitInventoryCheck(parts, num);
            }
        });
        checkDialog.bindParts(parts);
        checkDialog.show();
    }
}
