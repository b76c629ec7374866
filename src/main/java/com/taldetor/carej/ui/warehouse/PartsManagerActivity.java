/*
 * Shows a keyword-filtered, paged list of car parts fetched with request code 2003, 20 rows per
 * page. Every trigger sets page and loadMode and then calls loadData: first start, the IME search
 * action, the search icon, pull-to-refresh, load-more, and a result from the add or detail screen.
 * The response arrives in onDataLoaded, which trusts the server's current page, rebuilds or
 * extends partsList, and tells XRefreshView whether more pages remain. Load-more adds one to page
 * before its request and onRequestFailed takes it back, so page always names the last page
 * successfully asked for.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.adapter.ManagerCarPartsAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件管理：按关键字分页查询配件（请求2003），点击进入配件详情，右上角新增配件
 */
public class PartsManagerActivity extends AppBaseActivity {

    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.iv_add)
    ImageView iv_add;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private ManagerCarPartsAdapter adapter;
    private List<CarParts> partsList;
    /**
     * 1-based page number sent to the server; every successful response overwrites it with the
     * server's current page.
     */
    private int page = 1;
    private int loadMode = 0;    //0:刷新 1:加载更多

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_manager;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("配件管理");
        // 客户和技师只能查看，不能新增配件
        if (MyApp.getInstance().getUserRole() == 0 || MyApp.getInstance().getUserRole() == 1) {
            iv_add.setVisibility(View.GONE);
        }
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads, from page 1 with the progress indicator;
                // returning false leaves the event unconsumed, so the IME's default handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadMode = 0;
                    loadData(true);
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
            public void onLoadMore(boolean isSilence) {
                // Waits 1000 ms before advancing page and requesting; loadData(false) skips the
                // blocking progress because the footer already shows loading.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 after 500 ms, again without the progress dialog,
                // since the header is visible.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        loadMode = 0;
                        loadData(false);
                    }
                }, 500);
            }
        });

        // This same list instance is handed to the adapter, so onDataLoaded must change it in
        // place with clear and addAll and never reassign it, or the adapter would keep showing the
        // old rows.
        partsList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new ManagerCarPartsAdapter(this, partsList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes partsList directly, so it must match the adapter's rows; the id
                // travels as a String under partsId.
                bundle.putString("partsId", String.valueOf(partsList.get(position).getId()));
                // 详情里修改了图片或信息时返回RESULT_OK，重新加载列表
                $startActivityForResult(PartsDetailActivity.class, bundle, 102);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        page = 1;
        loadMode = 0;
        loadData(true);
    }

    @Override
    @OnClick({R.id.iv_search, R.id.iv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                page = 1;
                loadMode = 0;
                loadData(true);
                break;
            case R.id.iv_add:
                $startActivityForResult(PartsEditActivity.class, 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED from either screen counts as a change and reloads
        // from page 1; results for other request codes are ignored.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // 101新增配件，102配件详情
        if (requestCode == 101 || requestCode == 102) {
            page = 1;
            loadMode = 0;
            loadData(true);
        }
    }

    private void loadData(boolean showProgress) {
        // keyword goes as typed, empty included; 20 is the fixed page size, and 2003 tags the
        // request so the callbacks below can pick out its response.
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", cet_keyword.getText().toString());
        params.put("page", page);
        params.put("limit", 20);
        requestData(params, showProgress, 2003);
    }

    @Override
    public void onDataLoaded(BaseBean bean, int requestCode) {
        super.onDataLoaded(bean, requestCode);
        if (requestCode == 2003) {
            // 以服务器返回的页码为准，第一页时清空旧数据
            page = bean.getCurrentPage();
            // For example, a refresh answered with currentPage 1 clears the old rows first, while
            // a load-more answered with currentPage 3 appends to them.
            if (page == 1) {
                partsList.clear();
            }
            List<CarParts> list = JSON.parseObject(bean.getData(), new TypeReference<List<CarParts>>() {
            });
            // A null parse adds nothing, yet the adapter is still notified, so a list cleared for
            // page 1 is redrawn empty.
            if (list != null) {
                partsList.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // Refresh path: the header is always stopped, and the footer is marked complete once
            // page reaches totalPage (currentPage 2 of totalPage 2 is complete, 1 of 2 is not);
            // otherwise it is reopened, clearing a finished state left by an earlier query.
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
                if (page >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                // Load-more path: on the last page the footer switches to its finished state;
                // otherwise it is just stopped, ready for the next load.
                if (page >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onRequestFailed(int requestCode, String msg) {
        super.onRequestFailed(requestCode, msg);
        if (requestCode == 2003) {
            // A failed refresh keeps the current rows; a failed load-more rolls page back, e.g.
            // from 3 to 2, so the next onLoadMore asks for page 3 again.
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                page--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
