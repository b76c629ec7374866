/*
 * Lists the user's parts inventory from the server 20 rows at a time, filtered by the share-state
 * radio group, the chosen warehouse and a keyword. Pull to refresh reloads page 1, and scrolling
 * to the end fetches the next page. Request 4003 loads the list and 4004 toggles the share flag of
 * one part. currentPage and loadType are shared between the triggers and the result callbacks.
 * loadType 0 means replace the list from page 1, and 1 means append the next page; a successful
 * reply takes the server's page number, and a failed load-more rolls the page back.
 */
package com.taldetor.carej.ui.sharedwh;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.sharedwh.adapter.SWMyPartsAdapter;
import com.taldetor.carej.ui.sharedwh.entity.SWMyParts;
import com.taldetor.carej.ui.warehouse.WarehouseChoseListActivity;
import com.taldetor.carej.ui.warehouse.entity.Warehouse;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的配件
 */
public class SWMyPartsActivity extends AppBaseActivity {

    @Bind(R.id.rg_type)
    RadioGroup rg_type;
    @Bind(R.id.tv_warehouse_name)
    TextView tv_warehouse_name;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    private List<SWMyParts> partList;
    /**
     * A warehouse with id 0 means all warehouses; no warehouseId filter is sent for it.
     */
    private Warehouse selectedWarehouse;
    private SWMyPartsAdapter adapter;
    private int currentPage = 1;
    /**
     * 0 for a fresh query or refresh, 1 for load-more. The callbacks read it to choose between
     * stopRefresh and stopLoadMore.
     */
    private int loadType = 0;

    /**
     * Remembers the part whose share flag was requested, so that the 4004 reply can flip that same
     * part.
     */
    private SWMyParts currentPart;

    @Override
    public void finish() {
        // Every exit, including back navigation, reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // This default warehouse stands for all warehouses until the picker returns a real one.
        selectedWarehouse = new Warehouse();
        selectedWarehouse.setName("全部");
        selectedWarehouse.setTypeText("全部仓库");
        selectedWarehouse.setId(0);
        currentPage = 1;
        loadType = 0;
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("我的配件");

        // Changing the share filter starts over from page 1 and shows the loading dialog.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                currentPage = 1;
                loadType = 0;
                loadData(true);
            }
        });

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads. Returning false leaves the editor to
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    loadType = 0;
                    loadData(true);
                }
                return false;
            }
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        // Load-more fires on its own when the list reaches the end, which calls onLoadMore below.
        xRefreshView.setAutoLoadMore(true);

        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        // Resetting loadType to 0 makes the reply replace the list rather than
                        // append to it.
                        loadType = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request. If the request fails it is
                        // rolled back, so the next load-more asks for that page again.
                        currentPage++;
                        // loadType 1 makes the callbacks append the page and, on failure, undo the
                        // increment.
                        loadType = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        partList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new SWMyPartsAdapter(this, partList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0)
            return;
        if (requestCode == 101) {
            // A warehouse chosen in the picker replaces the filter and reloads from page 1. A null
            // extra keeps the current filter.
            Warehouse warehouse = (Warehouse) data.getSerializableExtra("warehouse");
            if (warehouse != null) {
                selectedWarehouse = warehouse;
                tv_warehouse_name.setText(selectedWarehouse.getName());
                currentPage = 1;
                loadType = 0;
                loadData(true);
            }
        }
    }

    @Override
    @OnClick({R.id.ll_warehouse, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_warehouse:
                $startActivityForResult(WarehouseChoseListActivity.class, 101);
                break;
            case R.id.iv_search:
                currentPage = 1;
                loadType = 0;
                loadData(true);
                break;
        }
    }

    private void loadData(boolean showLoading) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<String, Object>();
        // rb_type_2 sends shared=1 and rb_type_3 sends shared=0; any other checked button sends no
        // shared filter, so both kinds are listed.
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_2)
            map.put("shared", 1);
        else if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_3)
            map.put("shared", 0);
        if (selectedWarehouse.getId() > 0)
            map.put("warehouseId", selectedWarehouse.getId());
        // The keyword is sent even when it is empty.
        map.put("keyword", keyword);
        map.put("page", currentPage);
        map.put("limit", 20);
        // 4003 tags the request so that onRequestSuccess and onRequestFailed can tell the list
        // reply from the toggle reply.
        doRequest(map, showLoading, 4003);
    }

    public void toggleShare(SWMyParts part) {
        currentPart = part;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsInventoryId", part.getId());
        // The request sends only the inventory id; the local flag is flipped once the reply
        // arrives.
        doRequest(map, true, 4004);
    }

    @Override
    public void onRequestSuccess(BaseBean res, int whatApi) {
        super.onRequestSuccess(res, whatApi);
        switch (whatApi) {
            case 4003:
                // The server's page number decides whether to replace or append. Page 1 clears the
                // list first, and any later page is added to the end.
                currentPage = res.getCurrentPage();
                if (currentPage == 1) partList.clear();
                List<SWMyParts> parts = JSON.parseObject(res.getData(),
                        new TypeReference<List<SWMyParts>>() {
                        });
                // A null data list leaves the current rows as they are.
                if (parts != null) partList.addAll(parts);
                adapter.notifyDataSetChanged();
                if (loadType == 0) {
                    xRefreshView.stopRefresh();
                    // Once the current page reaches the total, more loading stops. For example,
                    // page 3 of 3 sets load complete; page 1 of 3 leaves load-more enabled.
                    if (currentPage >= res.getTotalPage()) {
                        xRefreshView.setLoadComplete(true); // 设置加载完成状态
                    } else {
                        xRefreshView.setLoadComplete(false); // 设置加载完成状态
                    }
                } else {
                    if (currentPage >= res.getTotalPage()) {
                        xRefreshView.setLoadComplete(true); // 设置加载完成状态
                    } else {
                        // Ends only this load-more and keeps further pages available.
                        xRefreshView.stopLoadMore(); // 本次加载完成
                    }
                }
                break;
            case 4004:
                $toast("操作成功！");
                if (currentPart != null) {
                    // The flag is flipped in place between S1 and S0 instead of reloading the
                    // list. Any value other than S1 becomes S1.
                    if (currentPart.getIsShare().equals("S1"))
                        currentPart.setIsShare("S0");
                    else
                        currentPart.setIsShare("S1");
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(int whatApi, String errorMsg) {
        super.onRequestFailed(whatApi, errorMsg);
        switch (whatApi) {
            case 4003:
                // On a failed refresh only the spinner stops, and the list keeps its old rows.
                if (loadType == 0)
                    xRefreshView.stopRefresh();
                else {
                    // This rolls back the increment made in onLoadMore, so the next load-more asks
                    // for the same page again.
                    currentPage--;
                    xRefreshView.stopLoadMore();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound by the view binder, including rb_type_2 and
        // rb_type_3 in the radio group.
        return R.layout.activity_sw_my_parts;
    }
}
