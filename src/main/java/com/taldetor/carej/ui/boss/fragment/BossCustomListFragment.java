/*
 * Shows a paged, keyword-filtered list of Custom records and two summary counts, using requestData
 * calls whose replies come back to onDataLoaded or onError by request code. Each list load goes
 * through loadCustomList, which sends the search text, page and a fixed limit of 20 under code 16;
 * statistics use code 5004. page and loadType are set before each request and read again when the
 * reply arrives. loadType 0 means a fresh first page (search, refresh, return from detail), and 1
 * means appending the next page. customList is created once in initWidget and afterwards only
 * cleared and appended to.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.BaseFragment;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.boss.CustomDetailActivity;
import com.taldetor.carej.ui.boss.MainActivity;
import com.taldetor.carej.ui.boss.adapter.CustomListAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户列表
 */
public class BossCustomListFragment extends BaseFragment {
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.tv_custom_number)
    TextView tv_custom_number;
    @Bind(R.id.tv_custom_add_number)
    TextView tv_custom_add_number;
    @Bind(R.id.tv_liushilv)
    TextView tv_liushilv;

    private CustomListAdapter adapter;

    /**
     * Current page number, starting at 1. Each successful list reply overwrites it with the
     * server's current page, and onError steps it back after a failed load-more.
     */
    private int page = 1;
    private int loadType = 0;
    private List<Custom> customList;
    private void loadStatistics(){
        Map<String, Object> params = new HashMap<>();
        // No filter parameters are sent; the reply lands in the 5004 branch of onDataLoaded.
        requestData(params, false, 5004);
    }

    @Override
    protected void initData() {
        super.initData();
        loadType = 0;
        page = 1;
        loadCustomList(true);
        loadStatistics();
    }

    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        final MainActivity activity = (MainActivity) getActivity();

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard's search key restarts from
                // page 1 with the current text; returning false leaves the event to default
                // handling.
                if (actionId == 3) {
                    page=1;
                    loadType=0;
                    loadCustomList(true);
                }
                return false;
            }
        });
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(getContext()));
        xRefreshView.setEmptyView(R.layout.view_empty_list);//设置空布局
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later on a Handler of the calling thread; it resets to
                // page 1 and also refreshes the statistics.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadType = 0;
                        loadCustomList(false);
                        loadStatistics();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after page 1 is shown, page becomes 2 and loadType 1, so the
                        // reply is appended and only stopLoadMore or setLoadComplete is called.
                        page++;
                        loadType = 1;
                        loadCustomList(false);
                    }
                }, 1000);
            }
        });
        customList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapter = new CustomListAdapter(getContext(), customList);
        rvList.setAdapter(adapter);

        adapter.setCustomLoadMoreView(new CustomFooterView(getContext()));
        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes customList directly, so it must match the adapter's order. The
                // id is passed as a string, and request code 101 makes onActivityResult reload the
                // list.
                bundle.putString("customId", String.valueOf(customList.get(position).getId()));
                $startActivityForResult(CustomDetailActivity.class, bundle, 101);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从详情页面过来
        if (requestCode != -1 && requestCode == 101) {
            loadType=0;
            page = 1;
            loadCustomList(true);
        }
    }
    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_search:
                page=1;
                loadType=0;
                loadCustomList(true);
                break;
        }
    }

    private void loadCustomList(boolean isLoad){
        // The search box is read when the request is sent, so an empty box sends an empty keyword.
        String keyword = cet_keyword.getText().toString();
        Map<String,Object> params=new HashMap<>();
        params.put("keyword",keyword);
        params.put("page",page);
        params.put("limit",20);
        requestData(params,isLoad,16);
    }

    @Override
    public void onDataLoaded(BaseBean vo, int requestCode) {
        switch (requestCode) {
            case 16:
                // Taking the server's page keeps page in step even if it differs from the one
                // requested. A reply for page 1 clears the list first, so refreshes replace the
                // list rather than append to it.
                page = vo.getCurrentPage();
                if (page == 1) {
                    customList.clear();
                }
                List<Custom> temp = JSON.parseObject(vo.getData(), new TypeReference<List<Custom>>() {
                });
                // A null parse result adds nothing; on page 1 the list is then left empty.
                if (temp != null) {
                    customList.addAll(temp);
                }
                adapter.notifyDataSetChanged();
                if (loadType == 0) {
                    xRefreshView.stopRefresh();
                    // With totalPage 3, page 3 marks loading complete, while page 2 leaves
                    // load-more enabled.
                    if (page >= vo.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    // For an append, reaching the last page ends load-more; otherwise only the
                    // footer's loading state is stopped.
                    if (page >= vo.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
            case 5004:
                // Both counts are read as strings by their keys; a missing key makes getString
                // return null.
                JSONObject object = JSON.parseObject(vo.getData());
                tv_custom_number.setText(object.getString("总客户数"));
                tv_custom_add_number.setText(object.getString("本月新增"));
                break;
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        super.onError(requestCode, errorMsg);
        // Only list failures reset the refresh view, using the same loadType branch as a success.
        // A failed load-more steps page back so the same page is requested again.
        if(requestCode==16){
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                page--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_boss_custom_list;
    }
}
