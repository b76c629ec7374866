/*
 * Lists purchase orders page by page, filtered by the checked status button, a chosen supplier and
 * a goods keyword. Every filter change, search, pull-to-refresh and positive return from a child
 * screen resets page to 1 and loadType to 0 before calling loadOrders. Scrolling to the end
 * instead increments page and sets loadType to 1. page and loadType are shared with the response
 * and error callbacks, which use them to decide whether to replace or append rows and which
 * refresh-view call ends the loading state. Tapping a row opens the detail screen.
 */
package com.taldetor.carej.ui.sharedwh;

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

public class SWPurchaseOrdersActivity extends AppBaseActivity {

    @Bind(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @Bind(R.id.rg_type)
    RadioGroup rg_type;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    private PurchaseOrderAdapter2 adapter;
    private List<SWOrderInfo> orders;

    /**
     * Page to request next; it is overwritten by the server's current page on each successful
     * response.
     */
    private int page = 1;
    /**
     * Tells onResponse and onRequestError how to end the pull state: 0 ends a refresh, 1 ends a
     * load-more.
     */
    private int loadType = 0;// 刷新：0或加载：1

    /**
     * Supplier filter, where id 0 means no supplier filter. loadOrders dereferences it, so
     * initData sets it before the first load.
     */
    private SWSupplier supplier;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sw_purchase_orders;
    }

    @Override
    protected void initData() {
        super.initData();

        supplier = new SWSupplier();
        supplier.setName("全部");
        supplier.setId(0);

        page = 1;
        loadType = 0;
        loadOrders(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("我的采购订单");

        // Any change of the checked status button restarts at page 1 with the progress indicator
        // shown.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                page = 1;
                loadType = 0;
                loadOrders(true);
            }
        });

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadType = 0;
                    loadOrders(true);
                }
                // Returning false does not consume the action, so the editor's default handling
                // for it still runs.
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
                // The reload is posted 500 ms later through a Handler on the calling thread's
                // looper, and it passes false for the progress indicator.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadType = 0;
                        loadOrders(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is advanced before the request. onRequestError steps it back on
                        // failure, e.g. 2 becomes 3 here and returns to 2 if the load fails.
                        page++;
                        loadType = 1;
                        loadOrders(false);
                    }
                }, 1000);
            }
        });

        orders = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(llManager);
        adapter = new PurchaseOrderAdapter2(this, orders);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));// 设置加载更多时的footerView
        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes orders, the same list the adapter displays.
                bundle.putString("orderNumber", orders.get(position).getOrderNumber());
                // Request code 102 identifies the detail screen in onActivityResult.
                $startActivityForResult(SWPurchaseOrderDetailActivity.class, bundle, 102);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, so any other result is handled here, including the RESULT_OK the
        // detail screen sets after a cancel or sign.
        if (resultCode != 0) {
            if (requestCode == 101) {
                // 101 is the supplier chooser. Its result carries the picked supplier under
                // swSupplier; the title is shown and the id filters the next load.
                supplier = (SWSupplier) data.getSerializableExtra("swSupplier");
                if (supplier != null) {
                    tv_supplier_name.setText(supplier.getTitle());

                    page = 1;
                    loadType = 0;
                    loadOrders(true);
                }
            } else if (requestCode == 102) {
                page = 1;
                loadType = 0;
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
                loadType = 0;
                loadOrders(true);
                break;
        }
    }

    private void loadOrders(boolean showProgress) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> params = new HashMap<>();
        // Checked button rb_type_N maps to orderStatus MOSN, e.g. rb_type_3 sends MOS3. With none
        // of the six checked, orderStatus is left out.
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
        // companySale is sent only for a real supplier; the default entry with id 0 omits it.
        if (supplier.getId() != 0) {
            params.put("companySale", supplier.getId());
        }
        // The keyword is always sent, as an empty string when the field is blank. Each page asks
        // for up to 20 orders.
        params.put("goodsName", keyword);
        params.put("page", page);
        params.put("limit", 20);
        sendRequest(params, showProgress, 4012);
    }

    @Override
    public void onResponse(BaseBean bean, int id) {
        super.onResponse(bean, id);
        switch (id) {
            case 4012:
                // The server's current page replaces the local counter, and page 1 clears the old
                // rows so a refresh replaces the list instead of appending to it.
                page = bean.getCurrentPage();
                if (page == 1) {
                    orders.clear();
                }
                List<SWOrderInfo> listTemp = JSON.parseObject(bean.getData(), new TypeReference<List<SWOrderInfo>>() {
                });
                if (listTemp != null && listTemp.size() > 0) {
                    orders.addAll(listTemp);
                }
                adapter.notifyDataSetChanged();
                // Example with totalPage 3: after a refresh of page 1, load-more stays enabled. A
                // load-more that answers page 3 marks loading complete instead of just stopping
                // the footer.
                if (loadType == 0) {
                    xRefreshView.stopRefresh();
                    if (page >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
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
    public void onRequestError(int id, String info) {
        super.onRequestError(id, info);
        switch (id) {
            case 4012:
                if (loadType == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    // A failed load-more undoes the increment from onLoadMore so the next attempt
                    // asks for the same page. A failed refresh leaves page at 1.
                    page--;
                    xRefreshView.stopLoadMore();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
