/*
 * Lists parts picking-out orders or return-to-warehouse orders, chosen by the `action` intent
 * extra. The list can be filtered by warehouse, order-number keyword and a radio-group state, and
 * it loads page by page with pull-to-refresh. `initData` seeds the warehouse list with an entry
 * whose id is -1, meaning no warehouse filter, then requests the real warehouses and the first
 * page. A search, a filter change, a refresh or a non-cancelled return from the detail screen
 * resets `page` to 1 and `loadType` to 0 before calling `loadOrders`, which builds its request
 * from the current fields. `onResponse` and `onFailure` route results by request code, replacing
 * or appending orders and settling the refresh view according to `loadType`.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Bundle;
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
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.ui.warehouse.adapter.PickingPartsOrderAdapter;
import com.taldetor.carej.ui.warehouse.entity.PickingPartsOrder;
import com.taldetor.carej.ui.warehouse.entity.Warehouse;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsReceiveListActivity extends AppBaseActivity {

    @Bind(R.id.tv_warehouse_name)
    TextView tv_warehouse_name;

    /**
     * Holds the id -1 entry at index 0, followed by whatever the warehouse request returns;
     * positions chosen in the dialog index into this list.
     */
    private List<Warehouse> warehouses;
    /**
     * Starts as the id -1 entry, which `loadOrders` treats as "no warehouse filter".
     */
    private Warehouse selectedWarehouse;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.rg_type)
    RadioGroup rg_type;


    private int action;//0:领料单,1:入库单
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private PickingPartsOrderAdapter adapter;
    private List<PickingPartsOrder> orders;

    /**
     * One-based page to request next. It is overwritten with the server's current page on success
     * and stepped back when a load-more fails.
     */
    private int page = 1;
    /**
     * 0 marks a fresh first-page load and 1 marks an appended next page; this value decides which
     * refresh-view call closes the pending state.
     */
    private int loadType = 0;

    private void loadWarehouses() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", "");
        // The result comes back in `onResponse` under request code 2015, with no loading dialog.
        request(params, false, 2015);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_receive_list;
    }

    @Override
    protected void initData() {
        super.initData();
        warehouses = new ArrayList<>();
        // The entry is both the first choice in the warehouse dialog and the initial selection, so
        // `loadOrders` always has a non-null warehouse to read.
        selectedWarehouse = new Warehouse();
        selectedWarehouse.setName("全部");
        selectedWarehouse.setId(-1);
        warehouses.add(selectedWarehouse);

        loadWarehouses();
        loadOrders(true);
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 0 when the extra is missing; any other value takes the return-order branch
        // here and in `loadOrders`.
        action = getIntent().getIntExtra("action", 0);
        if (action == 0) {
            setTitle("领料出仓单");
        } else {
            setTitle("退料入仓单");
        }
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key reloads. Returning false leaves the action unconsumed, so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadType = 0;
                    loadOrders(true);
                }
                return false;
            }
        });
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change of the checked state button restarts paging, because page numbers
                // from the old filter no longer apply.
                page = 1;
                loadType = 0;
                loadOrders(true);
            }
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        // 设置时候可以自动加载更多
        xRefreshView.setAutoLoadMore(true);

        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                // 上拉加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 1000 ms after the footer triggers and loads without a dialog; a
                        // failure undoes this increment in `onFailure`.
                        page++;
                        loadType = 1;
                        loadOrders(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms after the pull; `onResponse` clears the list when page 1
                        // comes back.
                        page = 1;
                        loadType = 0;
                        loadOrders(false);
                    }
                }, 500);
            }
        });
        // The adapter shares this list by reference. `onResponse` mutates it in place and then
        // notifies the adapter, so the list must never be replaced by a new one.
        orders = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new PickingPartsOrderAdapter(PartsReceiveListActivity.this, orders);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(PartsReceiveListActivity.this));
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Bundle bundle = new Bundle();
                // `pos` indexes `orders`. Request code 2014 makes any non-cancelled result from
                // the detail screen reload the first page.
                bundle.putSerializable("order", (Serializable) orders.get(pos));
                bundle.putInt("action", action);
                $startActivityForResult(PartsReceiveListDetailActivity.class, bundle, 2014);
            }
        });
        adapter.setPosition(action);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result skips the reload whatever the request code.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 2014) {
            page = 1;
            loadType = 0;
            loadOrders(true);
        }
    }

    @OnClick({R.id.ll_chose_warehouse, R.id.iv_search, R.id.tv_add})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            $toast("研讨中...");
        } else if (v.getId() == R.id.ll_chose_warehouse) {
            if (warehouses.size() == 0) {
                $toast("尚未添加仓库！");
                return;
            }
            // Names are built in the same order as `warehouses`, so the dialog's `pos` maps back
            // to both lists.
            List<String> names = new ArrayList<>();
            for (int i = 0; i < warehouses.size(); i++) {
                names.add(warehouses.get(i).getName());
            }
            new ItemTypeDialog(this, names, new ItemTypeDialog.OnTypeSelectedListener() {
                @Override
                public void onSelected(int pos) {
                    //已重新选择仓库
                    if (selectedWarehouse.getId() != warehouses.get(pos).getId()) {
                        // Reached only when the chosen id differs from the current one; picking
                        // the current warehouse again changes nothing.
                        selectedWarehouse = warehouses.get(pos);
                        tv_warehouse_name.setText(names.get(pos));
                        page = 1;
                        loadType = 0;
                        loadOrders(true);
                    }
                }
            }).show(Effectstype.SlideBottom, 1.f);
        } else if (v.getId() == R.id.iv_search) {
            page = 1;
            loadType = 0;
            loadOrders(true);
        }
    }

    /**
     * action 0:领料单,1:入库单
     */
    private void loadOrders(boolean showDialog) {
        String content = cet_keyword.getText().toString();
        Map<String, Object> params = new HashMap<>();
        // The id -1 entry sends no `warehouseId`, so orders from every warehouse are returned.
        if (selectedWarehouse.getId() != -1) {
            params.put("warehouseId", selectedWarehouse.getId());
        }
        // `rb_new` sends C2 and `rb_complete` sends C1; any other checked button, or none, sends
        // no state.
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_new) {
            params.put("state", "C2");
        }
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_complete) {
            params.put("state", "C1");
        }
        // The keyword is sent as `orderNumber` even when it is empty.
        params.put("orderNumber", content);
        params.put("page", page);
        params.put("limit", 20);
        // Action 0 uses request code 2016 and any other action uses 2023; `onResponse` handles
        // both codes the same way.
        if (action == 0) {
            request(params, showDialog, 2016);
        } else {
            request(params, showDialog, 2023);
        }
    }

    @Override
    public void onResponse(BaseBean bean, int requestCode) {
        super.onResponse(bean, requestCode);
        switch (requestCode) {
            case 2015:
                List<Warehouse> temp = JSON.parseObject(bean.getData(),
                        new TypeReference<List<Warehouse>>() {});
                // Null parsed data leaves the list unchanged; any parsed entries are appended
                // after the id -1 entry.
                if (temp != null) {
                    warehouses.addAll(temp);
                }
                break;
            case 2016:
            case 2023:
                // The server's current page drives clearing, so page 1 replaces the list and later
                // pages append to it. For example, a refresh returning page 1 with 20 orders
                // leaves 20 rows, and a load-more returning page 2 with 20 more gives 40.
                page = bean.getCurrentPage();
                if (page == 1) {
                    orders.clear();
                }
                List<PickingPartsOrder> temp1 = JSON.parseObject(bean.getData(),
                        new TypeReference<List<PickingPartsOrder>>() {});
                if (temp1 != null) {
                    orders.addAll(temp1);
                }
                adapter.notifyDataSetChanged();
                // For a fresh load the refresh spinner stops. Load-more is then disabled when this
                // is already the last page (for example page 1 of 1) and re-enabled otherwise,
                // which undoes a completed state left by an earlier filter.
                if (loadType == 0) {
                    xRefreshView.stopRefresh();
                    if (page >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    // For an appended page, reaching `totalPage` marks loading complete; otherwise
                    // `stopLoadMore` just closes the footer so the next page can be requested.
                    if (page >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String respondMsg) {
        super.onFailure(requestCode, respondMsg);
        // Only order requests are handled here. A failed fresh load just ends the refresh, while a
        // failed load-more steps `page` back (for example 3 to 2) so the next attempt asks for
        // page 3 again.
        if (requestCode == 2016 || requestCode == 2023) {
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                page--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
