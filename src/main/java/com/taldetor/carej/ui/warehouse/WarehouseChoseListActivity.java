/*
 * Shows a searchable list of warehouses and returns the one the user taps to the calling activity.
 * Every search path (keyboard search action, search icon, pull-down and initData) goes through
 * loadWarehouses, which sends the keyword under request id 2015. onDataLoaded rebuilds the shared
 * warehouses list in place; the adapter displays that list, and the item click indexes into it.
 * onRequestFailed only ends the refresh animation.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.adapter.WarehouseAdapter;
import com.taldetor.carej.ui.warehouse.entity.Warehouse;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseChoseListActivity extends AppBaseActivity {

    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    private int pageNum;
    private int offset;
    private WarehouseAdapter adapter;

    /**
     * Backing list shared with WarehouseAdapter. It is cleared and refilled rather than replaced,
     * so the adapter's reference stays valid and its positions match this list's indices.
     */
    private List<Warehouse> warehouses;
    /**
     * True by default and whenever the hasAll extra is absent. While true, a synthetic entry with
     * id 0 is placed first in every result list.
     */
    private boolean includeAll=true;

    @Override
    protected void initData() {
        super.initData();
        loadWarehouses(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("选择仓库");
        includeAll=getIntent().getBooleanExtra("hasAll",true);

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    loadWarehouses(true);
                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // still runs after the search starts.
                return false;
            }
        });

        xRefreshView.setPinnedTime(200);
        // Paging is off, so only pull-down refresh loads data and onLoadMore below does nothing.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);//设置emptyView
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 500 ms after the pull. pageNum and offset are reset first, but
                // loadWarehouses sends only the keyword.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        offset = 0;
                        // Passes refresh=false, while the search paths pass true; requestData
                        // decides what the flag changes.
                        loadWarehouses(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });

        warehouses = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new WarehouseAdapter(this, warehouses);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent();
                // position indexes the same list the adapter shows. With includeAll set, position
                // 0 is the synthetic id-0 item, and tapping it returns that item.
                intent.putExtra("warehouse",(Serializable) warehouses.get(position));
                // -1 is Activity.RESULT_OK. The caller reads the chosen item from the warehouse
                // extra.
                setResult(-1,intent);
                finish();
            }
        });
    }

    @Override
    @OnClick(R.id.iv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                loadWarehouses(true);
                break;
        }
    }

    private void loadWarehouses(boolean refresh) {
        // An empty box still sends the name key, with an empty value.
        String keyWord = cet_keyword.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("name", keyWord);
        // 2015 is the id that both result callbacks below switch on, so a change here must be made
        // there as well.
        requestData(params, refresh, 2015);
    }

    @Override
    public void onDataLoaded(BaseBean bean, int reqId) {
        super.onDataLoaded(bean, reqId);

        switch (reqId) {
            case 2015: {
                // Each response replaces the previous results instead of appending to them.
                warehouses.clear();
                if(includeAll){
                    Warehouse allWarehouse=new Warehouse();
                    allWarehouse.setName("全部");
                    allWarehouse.setTypeText("全部仓库");
                    allWarehouse.setId(0);
                    warehouses.add(allWarehouse);
                }
                List<Warehouse> warehouseList = JSON.parseObject(bean.getData(), new TypeReference<List<Warehouse>>() {
                });
                // A null parse result leaves only the synthetic entry, or an empty list when
                // includeAll is false.
                if (warehouseList != null) {
                    warehouses.addAll(warehouseList);
                }
                adapter.notifyDataSetChanged();
                // Stops the pull-down animation after every successful response, including
                // responses to keyword searches.
                xRefreshView.stopRefresh();
                break;
            }
        }
    }

    @Override
    public void onRequestFailed(int reqId, String msg) {
        super.onRequestFailed(reqId, msg);
        switch (reqId) {
            case 2015: {
                // On failure the previous list is kept unchanged and only redrawn.
                xRefreshView.stopRefresh();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_chose_list;
    }

}
