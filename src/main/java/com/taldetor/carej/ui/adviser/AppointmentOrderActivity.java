/*
 * Shows a paged, searchable list of appointment orders. Every load goes through loadOrders, which
 * sends the keyword, page and a limit of 20 under request code 60. The success and error handlers
 * act only on that code. The fields page and loadType are shared state: initData, search and
 * pull-to-refresh reset to page 1 with loadType 0, while load-more advances page with loadType 1.
 * The response's current page decides whether the list is cleared. Tapping an order with status
 * AS2 opens CarInfoActivity; any other status only shows a toast.
 */
package com.taldetor.carej.ui.adviser;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;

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
import com.taldetor.carej.ui.adviser.adapter.AppointmentOrderAdapter;
import com.taldetor.carej.ui.adviser.entity.AppointmentOrder;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointmentOrderActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    /**
     * Handed to the adapter in initView and never reassigned. It is cleared and appended in place,
     * followed by notifyDataSetChanged.
     */
    private List<AppointmentOrder> orders;
    private AppointmentOrderAdapter adapter;
    /**
     * One-based page number of the latest request, overwritten by the server's current page on
     * success.
     */
    private int page = 1;
    /**
     * 0 for a first load or refresh and 1 for load-more. It decides which refresh-view call ends
     * the request.
     */
    private int loadType = 0;

    /**
     * The first load starts at page 1 and shows the request dialog.
     */
    @Override
    protected void initData() {
        super.initData();
        page = 1;
        loadType = 0;
        loadOrders(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("预约订单");
        // The keyboard's search action restarts from page 1. Returning false leaves the event to
        // the default handling as well.
        cet_keyword.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                page = 1;
                loadType = 0;
                loadOrders(true);
            }

            return false;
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
                // The reload waits 500 ms and shows no dialog, because the pull header already
                // shows progress.
                new Handler().postDelayed(() -> {
                    page = 1;
                    loadType = 0;
                    loadOrders(false);
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The load-more request waits 1000 ms after the footer triggers.
                new Handler().postDelayed(() -> {
                    // The page is advanced before the request. On error it is rolled back, and
                    // the next successful response resets page from getCurrentPage.
                    page += 1;
                    loadType = 1;
                    loadOrders(false);
                }, 1000);
            }
        });

        orders = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new AppointmentOrderAdapter(this, orders);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        // The position indexes orders directly, so adapter positions must follow list order.
        adapter.setOnItemClickListener((view, position) -> {
            // Only AS2 orders open CarInfoActivity, with action 1 plus the order's car number and
            // order number. Any other status shows a toast built from its status text.
            if (orders.get(position).getStatus().equals("AS2")) {
                Bundle bundle = new Bundle();
                bundle.putString("carNumber", orders.get(position).getCarNumber());
                bundle.putInt("action", 1);
                bundle.putString("appointmentNumber", orders.get(position).getOrderNumber());
                $startActivity(CarInfoActivity.class, bundle);
            } else {
                $toast("该订单" + orders.get(position).getStatusText());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_order;
    }

    /**
     * Add opens CarChoseActivity with action 1. Search behaves like the keyboard search action:
     * page 1, loadType 0, with the dialog shown.
     */
    @Override
    @OnClick({R.id.iv_add, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                Bundle bundle = new Bundle();
                bundle.putInt("action", 1);
                $startActivity(CarChoseActivity.class, bundle);
                break;

            case R.id.iv_search:
                page = 1;
                loadType = 0;
                loadOrders(true);
                break;
        }
    }

    /**
     * 加载列表
     */
    private void loadOrders(boolean isShowDialog) {
        // The keyword is read fresh on each call, so later pages use whatever text is currently in
        // the field.
        String keyword = cet_keyword.getText().toString();

        Map<String, Object> param = new HashMap<>();
        param.put("keyword", keyword);
        param.put("page", page);
        param.put("limit", 20);

        // Request code 60 routes the response back to onDataLoaded and onRequestError below.
        requestData(param, isShowDialog, 60);
    }

    @Override
    public void onDataLoaded(BaseBean result, int requestCode) {
        if (requestCode == 60) {
            // A response for page 1 replaces the list, and later pages append. For example, a
            // refresh returning 20 items leaves 20, and the next load-more of page 2 brings the
            // list to 40.
            page = result.getCurrentPage();
            if (page == 1) {
                orders.clear();
            }

            // A null parse result adds nothing, but the adapter is still notified.
            List<AppointmentOrder> list = JSON.parseObject(result.getData(), new TypeReference<List<AppointmentOrder>>() {
            });
            if (list != null)
                orders.addAll(list);
            adapter.notifyDataSetChanged();
            // After a first load or refresh, the header is stopped. With current page 1 and total
            // 1, load-more is turned off. With total 3, load-more stays available.
            if (loadType == 0) {
                xRefreshView.stopRefresh();
                if (page >= result.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                // After load-more, reaching the total page marks loading complete. Otherwise the
                // footer is only stopped so a further page can be requested.
                if (page >= result.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onRequestError(int code, String msg) {
        super.onRequestError(code, msg);

        // Only failures reported with code 60 are handled here. A failed refresh stops the header,
        // and a failed load-more also takes page back down by one.
        if (code == 60) {
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                page -= 1;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
