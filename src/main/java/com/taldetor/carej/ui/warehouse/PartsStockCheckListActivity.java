/*
 * Lists stock-check orders page by page, filtered by the keyword box, inside a pull-to-refresh
 * container. Every load goes through loadData, which posts the keyword, the current page and a
 * page size of 20 under request code 2025. onResponse and onError then use page and refreshMode,
 * set just before the load, to decide whether to replace or extend the list and how to stop the
 * refresh or load-more indicator. The first initData, the keyboard search key, the search icon and
 * a pull-down all reset to page 1 in refresh mode.
 */
package com.taldetor.carej.ui.warehouse;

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
import com.taldetor.carej.ui.sharedwh.adapter.PartsStockCheckAdapter;
import com.taldetor.carej.ui.sharedwh.entity.PartsStockCheckOrder;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 共享盘库单 列表
 */
public class PartsStockCheckListActivity extends AppBaseActivity {

    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    private PartsStockCheckAdapter adapter;
    /**
     * The adapter is given this same list, so it is cleared and extended in place and never
     * replaced.
     */
    private List<PartsStockCheckOrder> checkOrders;

    //分页请求
    private int page = 1;
    /**
     * Set before each load and read in onResponse and onError to choose between refresh and
     * load-more handling.
     */
    private int refreshMode = 0;//0:下拉刷新 1:上拉加载更多


    @Override
    protected void initData() {
        super.initData();

        page = 1;
        refreshMode = 0;
        // Passes true for the flag that loadData hands to postRequest as isSilence, while the two
        // pull gestures pass false.
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("盘点单列表");

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action triggers a reload; returning false still lets
                // the event take its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    refreshMode = 0;
                    loadData(true);
                }
                return false;
            }
        });
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        // With auto load-more, onLoadMore fires when the list is scrolled to the bottom, without a
        // pull.
        xRefreshView.setAutoLoadMore(true);//滑动到底部时自动加载更多
        xRefreshView.setCustomHeaderView(new CustomGifHeader(PartsStockCheckListActivity.this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {

                // The page is raised before the request; onResponse then overwrites it with the
                // server's current page; a failed load is rolled back in the error handler.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page += 1;
                        refreshMode = 1;//上拉加载
                        loadData(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                // Refresh waits 500 ms before resetting to page 1, while load-more waits 1000 ms;
                // both post to a Handler created on this thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        refreshMode = 0;
                        loadData(false);
                    }
                }, 500);
            }
        });

        // The list is created before the adapter so the adapter holds this exact instance.
        checkOrders = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new PartsStockCheckAdapter(PartsStockCheckListActivity.this, checkOrders);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(PartsStockCheckListActivity.this));
    }

    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View view) {

        // The search icon resets to the first page like a pull-down but loads with the flag set to
        // true.
        if (view.getId() == R.id.iv_search) {
            page = 1;
            refreshMode = 0;
            loadData(true);
        }
    }

    private void loadData(boolean isSilence) {

        // The keyword is sent as typed; an empty box sends an empty keyword.
        String key = cet_keyword.getText().toString();

        Map<String, Object> request = new HashMap<>();
        request.put("keyword", key);
        request.put("page", page);
        request.put("limit", 20);
        postRequest(request, isSilence, 2025);
    }

    @Override
    public void onResponse(BaseBean response, int requestCode) {
        super.onResponse(response, requestCode);

        if (requestCode == 2025) {
            // page follows the server's current page, so a page-1 response clears the old rows
            // before adding new ones and later pages append; for example a refresh returning 20
            // rows replaces the list, and the next page makes it 40.
            page = response.getCurrentPage();
            if (page == 1) {
                checkOrders.clear();
            }
            List<PartsStockCheckOrder> orders = JSON.parseObject(response.getData(), new TypeReference<List<PartsStockCheckOrder>>() {
            });
            // A null parse result adds nothing, but the list is still redrawn and the indicator
            // still stops.
            if (orders != null) {
                checkOrders.addAll(orders);
            }

            //刷新列表
            adapter.notifyDataSetChanged();
            // After a refresh, load-more is marked complete once page has reached totalPage and
            // reopened otherwise; for example page 1 of 3 keeps it open.
            if (refreshMode == 0) {
                xRefreshView.stopRefresh();
                if (page >= response.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                // After load-more, reaching the last page marks loading complete; otherwise only
                // the footer is stopped so the next load can start.
                if (page >= response.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        super.onError(requestCode, error);

        if (requestCode == 2025) {
            // A failed refresh only stops the header; a failed load-more also steps page back by
            // one so that the next attempt asks for the same page again.
            if (refreshMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                page -= 1;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_stock_check_list;
    }
}
