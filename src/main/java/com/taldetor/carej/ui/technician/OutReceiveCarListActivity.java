/*
 * Shows a searchable, paged list of outside orders, fetched through requestData with request code
 * 1035 using the typed keyword, a page number and a page size of 20. A keyboard search, the search
 * icon, a pull-to-refresh and a return from the detail screen all reset to page 1 and reload. An
 * automatic load-more asks for the next page instead. Results arrive in onDataLoaded, which clears
 * the list on page 1 and otherwise appends. The shared fields pageNo and loadType let the success
 * and failure callbacks end the right refresh state.
 */
package com.taldetor.carej.ui.technician;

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
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutReceiveCarListActivity extends AppBaseActivity {
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * This is the same list instance handed to the adapter, so it is changed in place and the
     * adapter redraws after notifyDataSetChanged.
     */
    private List<OutReceiveCarOrder> orderList;
    private ReceiveOrderAdapter adapter;
    /**
     * Holds the 1-based page to request. A successful response overwrites it with the page the
     * server reports.
     */
    private int pageNo = 1;
    /**
     * 0 means a fresh load from page 1 and 1 means appending the next page. The callbacks use it
     * to choose between stopRefresh and stopLoadMore.
     */
    private int loadType = 0;

    @Override
    protected void initData() {
        super.initData();
        // The first load shows the progress indicator because no pull header is visible yet.
        loadOrders(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("外出订单");
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1;
                    loadType = 0;
                    loadOrders(true);
                }
                // Returning false leaves the editor's own handling of the action in place.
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
                // The reload runs after a 500 ms delay. Progress is off because the pull header
                // already shows that a load is in progress.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNo = 1;
                        loadType = 0;
                        loadOrders(false);
                    }
                }, 500);
            }

            // load more
            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // For example, after page 2 this asks for page 3. If that request fails,
                        // onLoadFailed steps pageNo back to 2.
                        pageNo++;
                        loadType = 1;
                        loadOrders(false);
                    }
                }, 1000);
            }
        });

        orderList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ReceiveOrderAdapter(this, orderList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped position indexes orderList directly, so adapter positions must match
                // the list order. The result code 101 is handled in onActivityResult.
                bundle.putString("orderId", String.valueOf(orderList.get(position).getId()));
                $startActivityForResult(OutReceiveCarDetailActivity.class, bundle, 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancel reloads from page 1, so changes made on the detail screen
        // show up in the list.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 101:
                    //刷新订单列表
                    loadType = 0;
                    pageNo = 1;
                    loadOrders(true);
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                pageNo = 1;
                loadType = 0;
                loadOrders(true);
                break;
        }
    }

    private void loadOrders(boolean isShowProgress) {
        // The keyword is read each time a request is sent. A refresh or load-more therefore uses
        // the current text in the box, not the keyword of the last search.
        String keyword = cet_keyword.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", pageNo);
        params.put("limit", 20);

        // 1035 tags this request so that onDataLoaded and onLoadFailed react only to it.
        requestData(params, isShowProgress, 1035);
    }

    @Override
    public void onDataLoaded(BaseBean object, int requestCode) {
        super.onDataLoaded(object, requestCode);
        if (requestCode == 1035) {
            // The list is cleared whenever the server reports page 1, whichever kind of load was
            // requested.
            pageNo = object.getCurrentPage();
            if (pageNo == 1) {
                orderList.clear();
            }
            // If parsing yields null, nothing is appended, but the adapter is still notified.
            List<OutReceiveCarOrder> list = JSON.parseObject(object.getData(),
                    new TypeReference<List<OutReceiveCarOrder>>() {
                    });
            if (list != null) {
                orderList.addAll(list);
            }
            adapter.notifyDataSetChanged();
            if (loadType == 0) {
                xRefreshView.stopRefresh();
                // For example, with 3 total pages and page 3 received, load-more is switched off.
                // A smaller result set turns it back on after an earlier complete list.
                if (pageNo >= object.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                if (pageNo >= object.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    // When more pages remain, only the footer's loading state is ended, and
                    // further load-more stays possible.
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onLoadFailed(int requestCode, String message) {
        super.onLoadFailed(requestCode, message);
        if (requestCode == 1035) {
            // On failure, only the active refresh state is ended. After a failed load-more, pageNo
            // steps back so the same page is requested again.
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                pageNo--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adviser_out_receive_car_list;
    }
}
