/*
 * Shows a paged, searchable list of customers filtered by type, and returns the tapped customer to
 * the caller as the "custom" extra. Each trigger sets pageNo and pageMode and then calls loadList:
 * first start, type switch, search key, search icon, pull-to-refresh and load-more. loadList
 * builds the query from the keyword box and the checked radio button and sends request code 16.
 * onSuccess and onError read the shared pageNo and pageMode to decide whether to replace or extend
 * customList, and which XRefreshView state to end.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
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
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.adviser.adapter.CustomAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomChoseActivity extends AppBaseActivity {

    @Bind(R.id.rg_type)                     RadioGroup rg_type;
    @Bind(R.id.xrefreshview)                XRefreshView xRefreshView;
    @Bind(R.id.rv_list)                     RecyclerView rvList;
    @Bind(R.id.cet_keyword)                 ClearableEditText cet_keyword;

    /**
     * The 1-based page to request next. onSuccess overwrites it with the page the server reports.
     */
    private int pageNo = 1;
    /**
     * A shared field, so whichever trigger ran last decides how the next reply or error is
     * handled.
     */
    private int pageMode = 0; //0:下拉刷新， 1：上拉加载

    /**
     * The same list object is handed to the adapter, so it is changed in place and the adapter
     * notified; it is never replaced.
     */
    private List<Custom> customList; //用户列表
    private CustomAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_chose;
    }


    @Override
    protected void initData() {
        super.initData();
        pageNo = 1;
        pageMode = 0;
        // The first load shows the loading dialog. The pull-to-refresh paths pass false because
        // the header already shows progress.
        loadList(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("选择客户");
        // Switching the type re-queries from page 1 as a refresh.
        rg_type.setOnCheckedChangeListener((group, checkedId) -> {
            pageNo = 1;
            pageMode = 0;
            loadList(true);
        });

        //搜索框监听
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads. Returning false leaves the editor's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageMode = 0;
                    pageNo = 1;
                    loadList(true);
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
        // Method onLoadMore is the load-more callback; after 1000 ms it asks for the next page without the
        // loading dialog.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageNo is advanced before the request. onError steps it back if the
                        // request fails.
                        pageNo++;
                        pageMode = 1;
                        loadList(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // A refresh always restarts from page 1. onSuccess then clears the old
                        // rows.
                        pageNo = 1;
                        pageMode = 0;
                        loadList(false);
                    }
                }, 500);
            }


        });

        customList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new CustomAdapter(this, customList);
        rvList.setAdapter(adapter);
        adapter.setFooterView(new CustomFooterView(this));
        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The tapped Custom is returned under the key "custom". The cast requires Custom
                // to be Serializable.
                intent.putExtra("custom", (Serializable) customList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancel from the add screen (request 101) starts a refresh through
        // the header, which leads to onRefresh reloading page 1.
        if(resultCode != RESULT_CANCELED){
            if(requestCode == 101){
                xRefreshView.startRefresh();
            }
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_custom_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_custom_add: //添加客户
                $startActivityForResult(CustomAddActivity.class, 101);
                break;
            case R.id.iv_search: //搜索
                pageNo = 1;
                pageMode = 0;
                loadList(true);
                break;
        }
    }

    /**
     * Example: with rb_type_2 checked, keyword "li" and pageNo 3, params are {keyword:"li",
     * type:"USER_TYPE_GR", page:3, limit:20}. If no radio button is checked, "type" is left out.
     */
    private void loadList(boolean isLoadingVisible) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_1) {
            params.put("type", "0");
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_2) {
            params.put("type", "USER_TYPE_GR");
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_3) {
            params.put("type", "USER_TYPE_QY");
        }
        params.put("page", pageNo);
        params.put("limit", 20);
        // 16 is the request code that onSuccess and onError filter on.
        sendRequest(params, isLoadingVisible, 16);
    }

    @Override
    public void onSuccess(BaseBean bean, int requestCode) {
        if (requestCode == 16) {
            pageNo = bean.getCurrentPage();
            // Page 1 replaces the list and later pages append to it. This is why every refresh
            // path resets pageNo to 1.
            if (pageNo == 1) {
                customList.clear();
            }
            List<Custom> list = JSON.parseObject(bean.getData(),
                    new TypeReference<List<Custom>>(){});
            // A null parse result leaves the list unchanged but still notifies the adapter.
            if (list != null) customList.addAll(list);
            adapter.notifyDataSetChanged();
            if (pageMode == 0) { //下拉刷新
                xRefreshView.stopRefresh();
                // Example: with totalPage 3, a refresh landing on page 1 re-enables load-more. A
                // load-more reaching page 3 calls setLoadComplete(true), so no further pages are
                // requested.
                if (pageNo >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                }else{
                    xRefreshView .setLoadComplete(false);
                }
            } else { //上拉加载
                if (pageNo >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                }else{
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onError(int requestCode, String msg) {
        super.onError(requestCode, msg);
        // On a failed load-more pageNo is stepped back, so the next load-more retries the failed
        // page.
        if (requestCode == 16) {
            if (pageMode == 0) { //下拉刷新
                xRefreshView.stopRefresh();
            } else { //上拉加载
                // The guard keeps pageNo at 1 or more, so a failed request never leaves it at 0.
                if (pageNo > 1) pageNo--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
