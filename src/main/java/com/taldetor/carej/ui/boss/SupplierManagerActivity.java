/*
 * Shows suppliers as a paged, keyword-filtered list inside a pull-to-refresh container, and lets
 * the user open or add one. Every load goes through loadData, which sends the keyword, the page
 * and a page size of 20 under request code 5030. The answer comes back to onDataResult or
 * onFailed. The currentPage and loadMode fields carry state from the trigger to that callback. The
 * first load, a refresh, a search or a return from a child screen resets them to page 1 and mode
 * 0. Reaching the list end moves to the next page in mode 1, and the callback reads the mode to
 * decide which indicator to end.
 */
package com.taldetor.carej.ui.boss;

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
import com.taldetor.carej.ui.boss.adapter.SupplierAdapter;
import com.taldetor.carej.ui.sharedwh.entity.Supplier;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplierManagerActivity extends AppBaseActivity {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_manager;
    }

    /**
     * This list is shared with the adapter and changed in place, so notifyDataSetChanged is enough
     * to show new rows.
     */
    private List<Supplier> supplierList;

    private SupplierAdapter adapter;

    /**
     * Holds the page asked for by the next load; after a success it takes the page number the
     * server reports.
     */
    private int currentPage = 1;

    /**
     * onDataResult and onFailed read this value to decide whether to end the header refresh or the
     * footer load.
     */
    private int loadMode = 0;  //0刷新，1加载

    /**
     * The first load passes true to show the progress indicator, while the pull gestures pass
     * false.
     */
    @Override
    protected void initData() {
        super.initData();
        currentPage = 1;
        loadMode = 0;
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("供应商管理");

        // The keyboard's search action runs the same reset-and-reload as the search icon.
        // Returning false leaves the event to the editor's default handling as well.
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                    currentPage = 1;
                    loadMode = 0;
                    loadData(true);
                }
                return false;
            }
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        // With auto load-more on, reaching the end of the list calls onLoadMore without a drag.
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));

        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later through a Handler tied to the current thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        currentPage = 1;
                        loadMode = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The page is advanced before the request is sent. For example, after page
                        // 2 has loaded this asks for page 3, and if that fails onFailed steps back
                        // to 2.
                        currentPage++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        // The list has to exist before the adapter is built, because the adapter is given this
        // same list.
        supplierList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new SupplierAdapter(this, supplierList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        // Opens the detail screen with the tapped supplier's id and name. Request code 102 makes
        // onActivityResult reload the list when that screen returns.
        adapter.setOnItemClickListener((view, position) -> {

            Bundle bundle = new Bundle();
            bundle.putInt("supplierId", supplierList.get(position).getId());
            bundle.putString("supplierName", supplierList.get(position).getName());

            $startActivityForResult(SupplierDetailActivity.class, bundle, 102);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, so a child screen closed without a result leaves the list
        // untouched.
        if (resultCode == 0) return;
        // 101 comes from the add screen and 102 from the detail screen; either one reloads from
        // page 1 with the progress indicator shown.
        if (requestCode == 101 || requestCode == 102) {
            loadMode = 0;
            currentPage = 1;
            loadData(true);
        }
    }

    @OnClick({R.id.tv_add, R.id.iv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // Request code 101 links the add screen's result to the reload in
                // onActivityResult.
                $startActivityForResult(SupplierAddActivity.class, 101);
                break;
            case R.id.iv_search:
                currentPage = 1;
                loadMode = 0;
                loadData(true);
                break;
        }
    }

    /**
     * Reads the keyword field at call time, so an empty field sends an empty keyword.
     */
    private void loadData(boolean showPb) {
        String keyword = cet_keyword.getText().toString();

        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", currentPage);
        map.put("limit", 20);
        requestData(map, showPb, 5030);
    }

    @Override
    public void onDataResult(BaseBean bean, int requestCode) {

        if (requestCode == 5030) {
            // The server's page number replaces the local one. The old rows are cleared whenever
            // the server answers with page 1.
            currentPage = bean.getCurrentPage();
            if (currentPage == 1) {
                supplierList.clear();
            }

            List<Supplier> list = JSON.parseObject(bean.getData(), new TypeReference<List<Supplier>>() {
            });
            // A null parse result adds nothing, leaving the list as cleared or as it was.
            if (list != null) {
                supplierList.addAll(list);
            }

            adapter.notifyDataSetChanged();

            // Example: page 1 of 3 stops the header and calls setLoadComplete(false), so later
            // pages can still load. Page 1 of 1 marks loading complete instead.
            if (loadMode == 0) {
                //刷新
                xRefreshView.stopRefresh();
                if (currentPage >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                //加载
                if (currentPage >= bean.getTotalPage()) {
                    // On the last page the footer is switched to complete rather than stopped, so
                    // auto load-more stops asking.
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onFailed(int requestCode, String error) {
        super.onFailed(requestCode, error);
        if (requestCode == 5030) {
            // A failed refresh only stops the header. A failed load-more also undoes the increment
            // from onLoadMore, so the next pull-up asks for the same page again.
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                currentPage--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
