/*
 * Lists ZlxyCheckInfo records twenty per request in a pull-to-refresh list. Pull-down and
 * load-more set page and loadMode and call loadData, which sends request code 70; onDataLoaded
 * replaces page with the server's current page, clears the list on page 1, appends rows and ends
 * the refresh or load-more state, while onLoadFailed steps back a failed load-more. Tapping a row
 * opens ZlxyCheckDetailActivity for result, and any non-cancelled result makes the list reload
 * from page 1.
 */
package com.taldetor.carej.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.common.adapter.CheckPaperAdapter;
import com.taldetor.carej.ui.common.entity.ZlxyCheckInfo;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZlxyCheckActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private CheckPaperAdapter adapter;
    private List<ZlxyCheckInfo> checks;

    /**
     * One-based page to request next; each successful reply overwrites it with the server's
     * current page.
     */
    private int page = 1;
    /**
     * 0 after a refresh or an onActivityResult reload, 1 after a load-more; it picks which
     * indicator the reply stops.
     */
    private int loadMode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zlxy_check;
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("质量信誉考核");

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);

        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        //设置空布局
        xRefreshView.setEmptyView(R.layout.view_empty_list);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            // This overload takes isPullDown, which the body ignores; the reload runs 500 ms later
            // on the main thread from page 1.
            @Override
            public void onRefresh(boolean isPullDown) {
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
                        // The page is advanced before the request and is rolled back on
                        // failure.
                        page++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        checks = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new CheckPaperAdapter(this, checks);
        rvList.setAdapter(adapter);

        adapter.addFooterView(new CustomFooterView(this));

        adapter.setOnItemClickListener((v, position) -> {
            Bundle bundle = new Bundle();
            // The record's int id is passed as checkId, and request code 101 ties the result to
            // onActivityResult.
            bundle.putInt("checkId", checks.get(position).id);
            $startActivityForResult(ZlxyCheckDetailActivity.class, bundle, 101);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so backing out of the detail screen with a cancelled
        // result leaves the list as it is.
        if (resultCode == 0) return;
        if (requestCode == 101) {
            page = 1;
            loadMode = 0;
            // The reload starts over at page 1 with the dialog, as on first entry.
            loadData(true);
        }
    }

    private void loadData(boolean isDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);

        // No staff filter is sent here; only paging parameters.
        requestData(map, isDialog, 70);
    }

    @Override
    public void onDataLoaded(BaseBean bean, int requestCode) {
        super.onDataLoaded(bean, requestCode);
        switch (requestCode) {
            case 70:
                page = bean.getCurrentPage();
                // A first page replaces the list; later pages are appended.
                if (page == 1) checks.clear();
                List<ZlxyCheckInfo> datalist = JSON.parseObject(bean.getData(), new TypeReference<List<ZlxyCheckInfo>>() { });
                if (datalist != null) {
                    checks.addAll(datalist);
                }
                adapter.notifyDataSetChanged();
                // Example with totalPage 2: a refresh returns page 1 and leaves load-more enabled;
                // the next load-more returns page 2, and 2 >= 2 marks loading complete.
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
            case 70:
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    // Only a load-more moves page forward, so only that case is stepped back,
                    // letting the next attempt request the same page again.
                    page--;
                    xRefreshView.stopLoadMore();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
