/*
 * Shows a searchable, paged list of staff, fetched 20 rows at a time under request key 5015 using
 * the keyword field's text. Every path that starts over sets currentPage to 1 and loadType to 0
 * before calling loadData: the first load, the keyboard search action, the search icon,
 * pull-to-refresh and a non-cancelled return from StaffAddActivity. Load-more advances the page
 * and sets loadType to 1. onDataLoaded and onLoadFailed read loadType to decide whether to end a
 * refresh or a load-more, so it must be set before each request.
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
import com.taldetor.carej.entity.Staff;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.boss.adapter.StaffAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffManagerActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    private StaffAdapter adapter;
    private List<Staff> staffList;
    /**
     * Page sent with the next request; onDataLoaded overwrites it with the page the server reports
     * back.
     */
    private int currentPage = 1;
    // 0 下拉刷新 1上接加载
    private int loadType = 0;

    @Override
    protected void initData() {
        super.initData();
        loadType = 0;
        currentPage = 1;
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("员工管理");
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. Returning false lets the
                // editor go on with its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    loadType = 0;
                    loadData(true);
                }
                return false;
            }
        });
        // 配置RefreshView的属性
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created here on the UI thread, so the delayed reload also runs on
                // that thread, 500 ms after the pull.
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
                        // The page is advanced before the request; if the request fails it is
                        // stepped back, so the next load-more asks for the same page again.
                        currentPage++;
                        loadType = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });
        // staffList is handed to the adapter. Later code only changes it in place and calls
        // notifyDataSetChanged, and never assigns a new list.
        staffList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager mLManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLManager);
        adapter = new StaffAdapter(this, staffList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked entry goes to StaffAddActivity under the key "staff". The cast
                // throws ClassCastException unless Staff is Serializable. Request code 101 makes a
                // confirmed result reload the list from page 1.
                bundle.putSerializable("staff", (Serializable) staffList.get(position));
                $startActivityForResult(StaffAddActivity.class, bundle, 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled add or edit leaves the list as it is.
        if (resultCode == 0)
            return;
        if (requestCode == 101) {
            loadType = 0;
            currentPage = 1;
            loadData(true);
        }
    }

    @OnClick({R.id.iv_add, R.id.iv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                $startActivityForResult(StaffAddActivity.class, 101);
                break;
            case R.id.iv_search:
                currentPage = 1;
                loadType = 0;
                loadData(true);
                break;
        }
    }

    private void loadData(boolean isShow) {
        // keyword is the field's current text, which may be empty. page is currentPage, and limit
        // is fixed at 20 rows.
        String keyWord = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("page", currentPage);
        map.put("limit", 20);
        request(map, isShow, 5015);
    }

    @Override
    public void onDataLoaded(BaseBean bean, int key) {
        super.onDataLoaded(bean, key);
        if (key == 5015) {
            // The server's page wins over the local counter: a response for page 1 replaces the
            // list, and any other page appends. Example with totalPage 3: a load-more of page 3
            // appends, then 3 >= 3 calls setLoadComplete(true) and further loading ends. For page
            // 2 it only stops the footer.
            currentPage = bean.getCurrentPage();
            if (currentPage == 1)
                staffList.clear();
            List<Staff> list = JSON.parseObject(bean.getData(), new TypeReference<List<Staff>>() {
            });
            if (list != null)
                staffList.addAll(list);
            adapter.notifyDataSetChanged();
            // After a refresh, setLoadComplete(false) re-enables load-more when more pages remain,
            // undoing a complete state left by an earlier query.
            if (loadType == 0) {
                xRefreshView.stopRefresh();
                if (currentPage >= bean.getTotalPage())
                    xRefreshView.setLoadComplete(true);
                else
                    xRefreshView.setLoadComplete(false);
            } else {
                if (currentPage >= bean.getTotalPage())
                    xRefreshView.setLoadComplete(true);
                else
                    xRefreshView.stopLoadMore();
            }
        }
    }

    @Override
    public void onLoadFailed(int key, String msg) {
        super.onLoadFailed(key, msg);
        if (key == 5015) {
            // On failure the matching refresh indicator is closed and a load-more page is stepped
            // back; the list keeps whatever it held before.
            if (loadType == 0)
                xRefreshView.stopRefresh();
            else {
                currentPage--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_manager;
    }
}
