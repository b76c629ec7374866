/*
 * Lists the seller's sale orders one page at a time, filtered by the status tab, the chosen buyer
 * company and a keyword. Any change of filter, a search, a pull to refresh or a return from a
 * detail screen sets page to 1 and loadMode to 0 and calls loadOrders. loadOrders reads the
 * current widgets into request 4014. Its reply replaces or extends the rows and moves XRefreshView
 * into its next state. page and loadMode are shared between the request and onResponse or onError,
 * which use loadMode to know whether a refresh or a load more is ending.
 */
package com.taldetor.carej.ui.sharedwh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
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
import com.taldetor.carej.ui.sharedwh.adapter.PurchaseOrderAdapter2;
import com.taldetor.carej.ui.sharedwh.entity.SWOrderInfo;
import com.taldetor.carej.ui.sharedwh.entity.SWSupplier;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售方我的订单
 */
public class SWSalerOrdersActivity extends AppBaseActivity {
    @Bind(R.id.rg_type)
    RadioGroup rg_type;
    @Bind(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    private List<SWOrderInfo> orders;
    private PurchaseOrderAdapter2 adapter;
    /**
     * One-based page number: reset to 1 for a fresh load, raised by load more, and then replaced
     * by the server's currentPage in the reply.
     */
    private int page = 1;
    /**
     * onResponse and onError read this to decide whether to stop the refresh indicator or the
     * load-more footer.
     */
    private int loadMode = 0; // 0:refresh 1:load more
    /**
     * An id of 0 stands for all companies; loadOrders leaves out the company filter for it.
     */
    private SWSupplier supplier;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sw_saler_orders;
    }

    @Override
    protected void initData() {
        super.initData();
        // A default of id 0 is set before the first loadOrders, because loadOrders calls
        // supplier.getId() and would fail on null.
        supplier = new SWSupplier();
        supplier.setName("全部");
        supplier.setId(0);
        page = 1;
        loadMode = 0;
        loadOrders(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的销售订单");

        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                page = 1;
                loadMode = 0;
                loadOrders(true);
            }
        });

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, so only the keyboard's search key reloads.
                // Returning false leaves the action to the default handling as well.
                if (actionId == 3) {
                    page = 1;
                    loadMode = 0;
                    loadOrders(true);
                }
                return false;
            }
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs after a 500 ms delay on a handler tied to the main thread. It
                // passes false because the pull header already shows progress.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadMode = 0;
                        loadOrders(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load more waits 1000 ms before its request and, like refresh, passes false to
                // skip the loading dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request; the response then sets it to
                        // the server's currentPage, and a failure steps it back.
                        page++;
                        loadMode = 1;
                        loadOrders(false);
                    }
                }, 1000);
            }
        });
        orders = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new PurchaseOrderAdapter2(this, orders);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int p) {
                Bundle bundle = new Bundle();
                // The position indexes the orders list, which is the same list the adapter shows.
                bundle.putString("orderNumber",orders.get(p).getOrderNumber());
                $startActivityForResult(SWSalerDetailActivity.class,bundle,102);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers count any result other than RESULT_CANCELED; the detail screen finishes
        // with -1 after an action, which leads to a reload here.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 101) {
                supplier = (SWSupplier) data.getSerializableExtra("swSupplier");
                // The list is reloaded only when a supplier object came back in the "swSupplier"
                // extra.
                if (supplier != null) {
                    tv_supplier_name.setText(supplier.getTitle());
                    page = 1;
                    loadMode = 0;
                    loadOrders(true);
                }
            }else if (requestCode==102) {
                page = 1;
                loadMode = 0;
                loadOrders(true);
            }
        }
    }

    @OnClick({R.id.ll_supplier, R.id.iv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_supplier:
                $startActivityForResult(SWSupplierChoseActivity.class, 101);
                break;
            case R.id.iv_search:
                page = 1;
                loadMode = 0;
                loadOrders(true);
                break;
        }
    }

    private void loadOrders(boolean isShow) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> params = new HashMap<>();
        // The checked tab becomes the status filter, so rb_type_3 sends "MOS3". With no tab
        // checked, or a tab outside these six, no orderStatus is sent.
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_1) {
            params.put("orderStatus", "MOS1");
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_2) {
            params.put("orderStatus", "MOS2");
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_3) {
            params.put("orderStatus", "MOS3");
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_4) {
            params.put("orderStatus", "MOS4");
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_5) {
            params.put("orderStatus", "MOS5");
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_6) {
            params.put("orderStatus", "MOS6");
        }
        if (supplier.getId() != 0) {
            params.put("companyBuy", supplier.getId());
        }
        // The keyword is always sent, even when it is empty.
        params.put("goodsName", keyword);
        params.put("page", page);
        // Pages hold 20 orders, matching the page the server reports back.
        params.put("limit", 20);
        $api(params, isShow, 4014);
    }

    @Override
    public void onResponse(BaseBean bean, int where) {
        super.onResponse(bean, where);
        switch (where) {
            case 4014:
                // The server's page number overrides the local one, so the list and the counter
                // stay in step.
                page = bean.getCurrentPage();
                // Page 1 means a fresh load, so the old rows are dropped before the new ones are
                // added.
                if (page == 1) {
                    orders.clear();
                }

                List<SWOrderInfo> list = JSON.parseObject(bean.getData(), new TypeReference<List<SWOrderInfo>>() {
                });
                if (list != null) {
                    orders.addAll(list);
                }
                adapter.notifyDataSetChanged();

                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                    // For a refresh, setLoadComplete(true) stops further load more when everything
                    // fits on one page; setLoadComplete(false) turns it back on after an earlier
                    // load reached the end. For example, with 3 pages in total, a refresh of page
                    // 1 re-enables load more.
                    if (page >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    // For load more, reaching the last page marks loading complete; otherwise only
                    // the footer stops. For example, page 2 of 2 ends loading, and page 2 of 3
                    // waits for the next pull.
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
    public void onError(int where, String msg) {
        super.onError(where, msg);
        switch (where) {
            case 4014:
                // The indicator is stopped; the page already advanced for load more is rolled
                // back, so the next load more asks for the failed page again.
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    page--;
                    xRefreshView.stopLoadMore();
                }
                // The adapter is refreshed on error as well, so its footer redraws after the
                // indicator stops.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
