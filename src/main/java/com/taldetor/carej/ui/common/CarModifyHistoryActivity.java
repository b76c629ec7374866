/*
 * Shows the repair history of one car, named by the carNumber extra, as a paged list with
 * pull-to-refresh and load-more. fetchHistory sends carNumber and pageNumber under request code
 * 5007. onRequestSuccess then rebuilds or extends historyList and updates the refresh view, and
 * onRequestFailure ends the animation and rolls back a failed load-more. The listener sets
 * pageNumber and pageMode before each fetch, and they are read back when the reply arrives.
 * Tapping a row opens CarModifyDetailActivity with that order's id.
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
import com.taldetor.carej.ui.adviser.adapter.OrderHistoryAdapter;
import com.taldetor.carej.ui.boss.entity.OrderHistory;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarModifyHistoryActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview) XRefreshView xRefreshView;
    @Bind(R.id.rv_list) RecyclerView rvList;

    private List<OrderHistory> historyList;
    private OrderHistoryAdapter historyAdapter;
    private String carNumber;
    private int pageNumber = 1, pageMode = 0;// pageMode：0 刷新，1 加载更多


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_modify_history;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load shows a progress dialog, while refresh and load-more pass false. This
        // assumes initView has already read carNumber.
        fetchHistory(true);
    }

    @Override
    protected void initView() {
        super.initView();
        carNumber = getIntent().getStringExtra("carNumber");
        // A missing extra yields null, and the title then reads "[null]维修历史".
        setTitleText("[" + carNumber + "]维修历史");
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        //设置头部刷新的view
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 500 ms, then restarts at page 1 in refresh mode so the reply clears the
                // list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNumber = 1;
                        pageMode = 0;
                        fetchHistory(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Waits 1000 ms, then requests the next page in load-more mode. The failure
                // handler steps pageNumber back if this request fails.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNumber++;
                        pageMode = 1;
                        fetchHistory(false);
                    }
                }, 1000);
            }
        });

        historyList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        historyAdapter = new OrderHistoryAdapter(this, historyList);
        rvList.setAdapter(historyAdapter);
        historyAdapter.setCustomLoadMoreView(new CustomFooterView(this));
        historyAdapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped row's id as a string under the key orderId.
                bundle.putString("orderId", String.valueOf(historyList.get(position).getId()));
                $startActivity(CarModifyDetailActivity.class, bundle);
            }
        });
    }


    private void fetchHistory(boolean isProgressShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("carNumber", carNumber);
        params.put("page", pageNumber);
        params.put("limit", 20);
        requestData(params, isProgressShow, 5007);
    }

    @Override
    public void onRequestSuccess(BaseBean result, int type) {
        super.onRequestSuccess(result, type);
        switch (type) {
            case 5007:
                // The server's current page replaces pageNumber. Page 1 empties the list first so
                // a refresh does not duplicate rows; later pages are appended.
                pageNumber = result.getCurrentPage();
                if (pageNumber == 1) {
                    historyList.clear();
                }
                List<OrderHistory> orderHistories = JSON.parseObject(result.getData(),
                        new TypeReference<List<OrderHistory>>() {});
                if (orderHistories != null) {
                    historyList.addAll(orderHistories);
                }
                historyAdapter.notifyDataSetChanged();
                // For example, currentPage 2 of totalPage 2 calls setLoadComplete(true) in either
                // mode, stopping further load-more. currentPage 1 of 3 after a refresh calls
                // setLoadComplete(false) to allow it again.
                if (pageMode == 0) {// 刷新重置
                    xRefreshView.stopRefresh();
                    if (pageNumber >= result.getTotalPage()) {// 已经加载完毕
                        xRefreshView.setLoadComplete(true);
                    } else {// 未加载完成
                        xRefreshView.setLoadComplete(false);
                    }
                } else {// 加载更多
                    if (pageNumber >= result.getTotalPage()) {// 已经加载完毕
                        xRefreshView.setLoadComplete(true);
                    } else {// 未加载完成
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFailure(int code, String msg) {
        super.onRequestFailure(code, msg);
        if (code == 5007) {
            // A refresh failure only stops the header. A load-more failure steps pageNumber back
            // so the next load-more asks for the same page again.
            if (pageMode == 0) xRefreshView.stopRefresh();
            else {
                pageNumber--;
                xRefreshView.stopLoadMore();
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

}
