/*
 * Shows a searchable, pull-to-refresh list of orders for quality-check delivery and opens a detail
 * screen for the tapped one. Every load goes through loadQualityOrders, which reads the keyword
 * box and the shared page field and picks a request code from the user role. It relies on the
 * views and list that initView sets up, so initView has to run before the first load in initData.
 * The page and loadMode fields are set by whichever trigger started the load and are read back in
 * onRequestSuccess and onRequestError to decide which indicator to stop.
 */
package com.taldetor.carej.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;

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
import com.taldetor.carej.ui.common.adapter.QualityTestingAdapter;
import com.taldetor.carej.ui.common.entity.OrderInfo;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 质检交车界面
 */
public class QualityTestingActivity extends AppBaseActivity {
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private QualityTestingAdapter qualityAdapter;
    private List<OrderInfo> qualityOrders;
    /**
     * Page number sent with the next request; every search or refresh resets it to 1 and load-more
     * increases it.
     */
    private int page = 1;
    private int loadMode = 0;//0:refresh 1:load

    @Override
    protected void initData() {
        super.initData();

        loadQualityOrders(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("质检交车");

        // Pressing the keyboard's search key restarts from page 1 with a progress indicator;
        // returning false leaves the action unconsumed so the editor's default handling still
        // runs.
        cet_keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadMode = 0;
                page = 1;
                loadQualityOrders(true);
            }
            return false;
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted 500 ms later on a Handler for the calling thread, and
                // passes false so no progress indicator appears on top of the pull-down header.
                new Handler().postDelayed(() -> {
                    page = 1;
                    loadMode = 0;
                    loadQualityOrders(false);
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isLoadMore) {
                // Load-more waits 1000 ms, moves to the next page and sets mode 1 so the response
                // handlers stop the footer instead of the header.
                new Handler().postDelayed(() -> {
                    page++;
                    loadMode = 1;
                    loadQualityOrders(false);
                }, 1000);
            }
        });

        // The adapter is given this same list instance, so the response handlers must change it in
        // place with clear and addAll rather than reassign it.
        qualityOrders = new ArrayList<>();

        rvList.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rvList.setLayoutManager(lm);
        qualityAdapter = new QualityTestingAdapter(this, qualityOrders);
        rvList.setAdapter(qualityAdapter);
        qualityAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped order's id is passed as a string under the key orderId; request code 1014
            // lets onActivityResult recognise the return from that screen.
            bundle.putString("orderId", String.valueOf(qualityOrders.get(position).getId()));
            $startActivityForResult(CarModifyDetailActivity.class, bundle, 1014);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0 is RESULT_CANCELED, so any other result from the detail screen starts the refresh
        // view's refresh, which is handled by the onRefresh listener set in initView.
        if (resultCode != 0 && 1014 == requestCode) {
            xRefreshView.startRefresh();
        }
    }

    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                loadMode = 0;
                page = 1;
                loadQualityOrders(true);
                break;
        }
    }

    private void loadQualityOrders(boolean needProgress) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("status", "SOS3");
        map.put("page", page);
        map.put("limit", 20);
        // Role 0 uses request code 58 and role 1 uses 1029; for any other role no request is sent
        // and neither response handler runs.
        if (MyApp.getInstance().getUserRole() == 0) {
            sendRequest(map, needProgress, 58);
        } else if (MyApp.getInstance().getUserRole() == 1) {
            sendRequest(map, needProgress, 1029);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        super.onRequestSuccess(bean, requestCode);

        if (requestCode == 58
                || requestCode == 1029) {
            List<OrderInfo> qualityOrderInfos = JSON.parseObject(bean.getData(), new TypeReference<List<OrderInfo>>() {
            });
            // The list is cleared before filling, so each response replaces what was shown; a null
            // parse result leaves the list empty.
            qualityOrders.clear();
            if (qualityOrderInfos != null) {
                qualityOrders.addAll(qualityOrderInfos);
            }
            qualityAdapter.notifyDataSetChanged();
            if (loadMode == 0) {//refresh
                xRefreshView.stopRefresh();
                // When the current page has reached the total, e.g. page 1 with totalPage 1,
                // loading is marked complete; otherwise completion is reset so paging can resume.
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
        }
    }

    @Override
    public void onRequestError(int requestCode, String error_msg) {
        super.onRequestError(requestCode, error_msg);

        if (requestCode == 58
                || requestCode == 1029) {
            // An error only stops whichever indicator the triggering load used; the list keeps its
            // previous contents.
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                xRefreshView.stopLoadMore();
            }
            qualityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_testing;
    }
}
