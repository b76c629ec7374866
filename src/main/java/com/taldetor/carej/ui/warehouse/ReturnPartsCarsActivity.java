/*
 * Shows a paged, keyword-searchable list of vehicles for returning parts. Search from the icon or
 * the keyboard, pull-to-refresh and auto load-more each set currentPage and loadType and then call
 * loadData, which sends request 2020. The reply arrives in onDataLoaded or onDataError, which read
 * loadType to end the matching XRefreshView state, so loadType must be set before every loadData
 * call. Rows are kept in pickingPartsCars and shown through the adapter.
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
import com.taldetor.carej.ui.warehouse.entity.PickingPartsCar;
import com.taldetor.carej.ui.warehouse.adapter.ReturnPartsCarAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 退料车辆
 */

public class ReturnPartsCarsActivity extends AppBaseActivity {
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Backing rows for the adapter; created once in initView and never reassigned, afterwards only
     * cleared, appended to and redrawn.
     */
    private List<PickingPartsCar> pickingPartsCars;
    private ReturnPartsCarAdapter adapter;
    /**
     * Page to request next; onDataLoaded overwrites it with the page the server reports, and a
     * failed load-more steps it back by one.
     */
    private int currentPage = 1;
    // 0: refresh, 1: load more
    private int loadType = 0;

    @Override
    @OnClick(R.id.iv_search)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            // A new search restarts from page 1 with loadType 0 so the reply replaces the list
            // instead of appending to it.
            currentPage = 1;
            loadType = 0;
            loadData(true);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_parts_cars;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("退料车辆");

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    loadType = 0;
                    loadData(true);
                }
                // Returning false leaves the action unconsumed, so the TextView still applies its
                // default handling after the search starts.
                return false;
            }
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        // SimpleXRefreshListener: onRefresh reloads page 1; onLoadMore(isSilence) is the load-more
        // callback that advances the page.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 after 500 ms and load-more advances after 1000 ms; both
                // pass false to loadData, while searches and the first load pass true.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        loadType = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request; if it fails, onDataError undoes
                        // the increment, e.g. 3 goes back to 2.
                        currentPage++;
                        loadType = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        pickingPartsCars = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvList.setLayoutManager(llm);
        adapter = new ReturnPartsCarAdapter(this, pickingPartsCars);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }


    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }


    /**
     * Builds the query from the current keyword text, currentPage and a fixed page size of 20,
     * then issues request 2020, whose reply comes back through onDataLoaded or onDataError with
     * that code.
     */
    private void loadData(boolean isTransparent) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", currentPage);
        map.put("limit", 20);
        requestData(map, isTransparent, 2020);
    }


    @Override
    public void onDataLoaded(BaseBean obj, int requestCode) {
        if (requestCode == 2020) {
            // The server's page number wins over the local counter; when it is 1 the old rows are
            // dropped, so a refresh or new search replaces the list while later pages append.
            currentPage = obj.getCurrentPage();
            if (currentPage == 1) {
                pickingPartsCars.clear();
            }
            List<PickingPartsCar> list = JSON.parseObject(obj.getData(), new TypeReference<List<PickingPartsCar>>() {
            });
            // A null parse result adds nothing but the list is still redrawn and the refresh state
            // still ended below.
            if (list != null) {
                pickingPartsCars.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // loadType picks which XRefreshView state to end: stopRefresh() for refresh, stopLoadMore() for load-more.
            // Once currentPage reaches totalPage, further loading is disabled; e.g. page 3 of 3
            // stops auto load-more.
            if (loadType == 0) {
                // After a refresh, load-more is switched back on unless the first page is already
                // the last, e.g. page 1 of 1 marks loading complete at once.
                xRefreshView.stopRefresh();
                if (currentPage >= obj.getTotalPage())
                    xRefreshView.setLoadComplete(true);
                else
                    xRefreshView.setLoadComplete(false);
            } else {
                if (currentPage >= obj.getTotalPage())
                    xRefreshView.setLoadComplete(true);
                else
                    xRefreshView.stopLoadMore();
            }
        }
    }

    @Override
    public void onDataError(int requestCode, String message) {
        super.onDataError(requestCode, message);
        if (requestCode == 2020) {
            // On failure the matching refresh or load-more state must still be ended, or the
            // spinner stays up. A failed load-more steps currentPage back so that page is retried.
            if (loadType == 0)
                xRefreshView.stopRefresh();
            else {
                currentPage--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
