/*
 * Shows a paged reimbursement history for the staff id passed in the intent, twenty records per
 * request, in a pull-to-refresh list. Pull-down and load-more both set page and loadMode, then
 * call loadData, which sends the request with code 3003; onDataLoaded and onLoadFailed pick up
 * that code and use loadMode to decide which refresh-view state to end. The page the server
 * reports back replaces the local counter, and a first page empties the list before new rows are
 * added. Tapping a row opens ReimbursementDetailActivity for that record's id.
 */
package com.taldetor.carej.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.adapter.ReimbursementAdapter;
import com.taldetor.carej.ui.common.entity.Reimbursement;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReimbursementHistoryActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private ReimbursementAdapter adapter;
    private List<Reimbursement> reimbursements;

    /**
     * Next page to ask for, one-based; overwritten by the server's current page on each success.
     */
    private int page = 1;
    /**
     * 0 means the last request was a refresh, 1 a load-more; onDataLoaded and onLoadFailed read it
     * to stop the right indicator.
     */
    private int loadMode = 0;
    /**
     * Sent with every request; getStringExtra yields null if the intent has no staffId extra,
     * which then replaces this empty default.
     */
    private String staffId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimbursement_history;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load passes true, the pulls below pass false.
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("报销历史");

        staffId = getIntent().getStringExtra("staffId");

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);

        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        //设置空布局
        xRefreshView.setEmptyView(R.layout.view_empty_list);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs on the main thread half a second after the pull; it starts over
                // from page 1 and marks the request as a refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadMode = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request; on failure it is rolled back in
                        // onLoadFailed, so the next load-more asks for the same page again.
                        page++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        reimbursements = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ReimbursementAdapter(this, reimbursements);
        rvList.setAdapter(adapter);

        adapter.addFooterView(new CustomFooterView(this));

        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("hideHistory", true);
                // Position indexes reimbursements directly, and the id goes over as a string.
                bundle.putString("reimbId", String.valueOf(reimbursements.get(position).getId()));
                $startActivity(ReimbursementDetailActivity.class, bundle);
            }
        });
    }

    private void loadData(boolean isDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", staffId);
        map.put("page", page);
        map.put("limit", 20);

        requestData(map, isDialog, 3003);
    }

    @Override
    public void onDataLoaded(BaseBean bean, int requestCode) {
        super.onDataLoaded(bean, requestCode);
        switch (requestCode) {
            case 3003:
                // Taking the server's page keeps the counter in step even when it differs from the
                // page that was asked for.
                page = bean.getCurrentPage();
                if (page == 1) reimbursements.clear();
                List<Reimbursement> datalist = JSON.parseObject(bean.getData(), new TypeReference<List<Reimbursement>>(){});
                if (datalist != null) {
                    reimbursements.addAll(datalist);
                }
                adapter.notifyDataSetChanged();
                // Example with totalPage 3: a refresh returns page 1, so 1 < 3 keeps load-more
                // open; two load-mores return pages 2 and 3, and at 3 >= 3 setLoadComplete(true)
                // ends paging.
                if (loadMode == 0) {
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
    public void onLoadFailed(int requestCode, String errMsg) {
        super.onLoadFailed(requestCode, errMsg);
        switch (requestCode) {
            case 3003:
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    // A failed refresh needs no rollback since page was reset to 1; the shown rows
                    // stay as they were.
                    page--;
                    xRefreshView.stopLoadMore();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
