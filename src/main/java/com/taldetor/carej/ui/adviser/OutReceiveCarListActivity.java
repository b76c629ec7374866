/*
 * Shows a paged, keyword-filtered list of out-call orders, and every load goes through loadOrders
 * with request code 52. The shared fields page and loadType decide whether a reply replaces or
 * extends the list and which refresh indicator to stop. Search, pull-to-refresh and returning from
 * a changed detail screen all reset to page 1, while load-more moves to the next page. Tapping a
 * row opens the detail screen under code 101.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
import android.os.Bundle;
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
import com.taldetor.carej.ui.adviser.adapter.ReceiveOrderAdapter;
import com.taldetor.carej.ui.adviser.entity.OutReceiveCarOrder;
import com.taldetor.carej.ui.technician.OutReceiveCarDetailActivity;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外出接单
 */
public class OutReceiveCarListActivity extends AppBaseActivity {

    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;

    private ReceiveOrderAdapter adapter;
    private List<OutReceiveCarOrder> orders;

    /**
     * The page is 1-based; after each successful load it is overwritten with the page number the
     * server reports.
     */
    private int page = 1;
    /**
     * 0 means the reply replaces the list and ends a refresh; 1 means it is appended and ends a
     * load-more.
     */
    private int loadType = 0;

    @Override
    protected void initData() {
        super.initData();
        loadOrders(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("外出订单");
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int i, KeyEvent key) {
                // Only the search action reloads; returning false leaves the editor's default
                // handling of the action in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadType = 0;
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
                // Delays the refresh by 500 ms, while load-more waits 1000 ms, so each indicator
                // stays visible briefly before the request goes out.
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
                        // The page is advanced before the request, and onRequestFailed steps it
                        // back if the load fails.
                        page++;
                        loadType = 1;
                        loadOrders(false);
                    }
                }, 1000);
            }
        });

        // The adapter holds this same list instance, so replies change it in place with clear and
        // addAll and then notify the adapter, rather than replacing it.
        orders = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new ReceiveOrderAdapter(this, orders);
        rvList.setAdapter(adapter);
        CustomFooterView customFooterView = new CustomFooterView(this);
        adapter.addFooterView(customFooterView);

        adapter.setClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes orders directly; the order id is passed as a string under
                // "orderId".
                bundle.putString("orderId", String.valueOf(orders.get(position).getId()));
                $startActivityForResult(OutReceiveCarDetailActivity.class, bundle, 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancelled (0) from the detail screen reloads from page 1 with
        // progress shown, since that order may have changed.
        if (resultCode != 0 && requestCode == 101) {
            loadType = 0;
            page = 1;
            loadOrders(true);
        }
    }

    @OnClick({R.id.iv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                page = 1;
                loadType = 0;
                loadOrders(true);
                break;
        }
    }

    private void loadOrders(boolean showprogress) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        // Each request asks for 20 orders per page.
        map.put("limit", 20);
        requestData(map, showprogress, 52);
    }

    @Override
    public void onRequestSuccess(BaseBean result, int requestCode) {
        super.onRequestSuccess(result, requestCode);
        if (requestCode == 52) {
            // When the server reports page 1 the old rows are cleared first, so a refresh or a new
            // search replaces the list instead of appending to it.
            page = result.getCurrentPage();
            if (page == 1) {
                orders.clear();
            }

            List<OutReceiveCarOrder> receiveCarOrders = JSON.parseObject(result.getData(), new TypeReference<List<OutReceiveCarOrder>>() {
            });
            if (receiveCarOrders != null) {
                orders.addAll(receiveCarOrders);
            }
            adapter.notifyDataSetChanged();
            if (loadType == 0) {
                xRefreshView.stopRefresh();
                // For example, with 3 total pages, a refresh that returns page 1 re-enables
                // load-more, and a load-more that returns page 3 marks loading as complete.
                if (page >= result.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                if (page >= result.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    // When more pages remain, only the load-more footer is stopped, so the next
                    // scroll can trigger another page.
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onRequestFailed(int requestCode, String message) {
        super.onRequestFailed(requestCode, message);
        if (requestCode == 52) {
            // On failure, whichever refresh or load-more indicator is showing is still stopped.
            // The page counter is rolled back after a failed load-more so that page is retried.
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                page--;
                xRefreshView.stopLoadMore();
            }
            // The adapter is notified even on failure, so the empty view and the rows match
            // whatever orders currently holds.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adviser_out_receive_car_list;
    }
}
