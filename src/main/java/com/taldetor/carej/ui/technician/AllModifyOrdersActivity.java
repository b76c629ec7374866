/*
 * Shows a paged, filterable list of repair orders fetched with request code 58. Each request
 * carries the keyword text, the selected status code, the page and a fixed limit of 20. The
 * keyboard search action, the search icon, picking a status and pull-down all go back to page 1
 * with loadMode 0, while load-more moves page forward with loadMode 1. onSuccess takes the page
 * number from the server, clears the list on page 1 and appends otherwise. It then ends the
 * refresh or load-more state that loadMode names. Tapping a row opens a screen chosen by role and
 * order status under request 101, and any non-cancelled result reloads from page 1.
 */
package com.taldetor.carej.ui.technician;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.adviser.CarCashieringActivity;
import com.taldetor.carej.ui.adviser.CarModifyingActivity;
import com.taldetor.carej.ui.adviser.CarOfferActivity;
import com.taldetor.carej.ui.adviser.CarSettlementingActivity;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;
import com.taldetor.carej.ui.common.entity.OrderInfo;
import com.taldetor.carej.ui.technician.adapter.ModifyOrderAdapter;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：维修单列表
 */
public class AllModifyOrdersActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * One-based page to request. onSuccess overwrites it with the server's current page, and a
     * failed load-more takes it back by one.
     */
    private int page = 1;
    /**
     * 0 means the first page or a refresh, and 1 means appending. The callbacks use it to pick
     * which XRefreshView state to end.
     */
    private int loadMode = 0;

    private List<OrderInfo> orders;
    private ModifyOrderAdapter adapter;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.tv_status)
    TextView tv_status;

    /**
     * The order of these labels is the index that updateStatus maps to a status code, so an
     * inserted label would shift every code after it.
     */
    private List<String> statusNames;
    int statusIndex = 0;
    /**
     * Starts empty, the same value updateStatus sets for index 0.
     */
    private String statusCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_modify_orders;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("维修单");
        statusNames = new ArrayList<>();
        statusNames.add("全部");
        statusNames.add("报价中");
        statusNames.add("维修中");
        statusNames.add("待质检");
        statusNames.add("待结算");
        statusNames.add("待结算审核");
        statusNames.add("待收银");
        statusNames.add("待回访");
        statusNames.add("已完成");
        statusNames.add("已撤销");

        // The keyboard search key starts a new search from page 1. Returning false lets the
        // default editor-action handling run as well.
        cet_keyword.setOnEditorActionListener((tv, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                loadMode = 0;
                loadData(true);
            }
            return false;
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean b) {
                // Waits 500 ms, then reloads page 1 in refresh mode without a progress display.
                new Handler().postDelayed(() -> {
                    page = 1;
                    loadMode = 0;
                    loadData(false);
                }, 500);
            }

            @Override
            public void onLoadMore(boolean b) {
                // Waits 1000 ms, then requests the next page in append mode. On failure, onFailure
                // takes the page back by one.
                new Handler().postDelayed(() -> {
                    page++;
                    loadMode = 1;
                    loadData(false);
                }, 1000);
            }
        });
        // This list object is never replaced. Later loads clear it and add to it in place, then
        // call notifyDataSetChanged.
        orders = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ModifyOrderAdapter(this, orders);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));


        adapter.setOnItemClickListener((v, position) -> {
            OrderInfo info = orders.get(position);
            // Users with role 0, or the order's creator, get a screen chosen by the order's
            // status. Everyone else gets the detail screen with the isAllModifyOrder flag.
            if (MyApp.getInstance().getUserRole() == 0 || info.getCreatedBy() == MyApp.getInstance().getUserInfo().getId()) {
                Bundle bundle = new Bundle();
                bundle.putString("carNumber", info.getCarNumber());
                bundle.putString("orderId", String.valueOf(info.getId()));
                // Every branch starts for result under 101, so onActivityResult can reload after
                // any of them.
                if (orders.get(position).getStatus().equals("SOS1")) {//报价中
                    $startActivityForResult(CarOfferActivity.class, bundle, 101);
                } else if (orders.get(position).getStatus().equals("SOS2")) {//维修中
                    $startActivityForResult(CarModifyingActivity.class, bundle, 101);
                } else if (orders.get(position).getStatus().equals("SOS3")) {//待质检
                    $startActivityForResult(CarModifyDetailActivity.class, bundle, 101);
                } else if (orders.get(position).getStatus().equals("SOS4")) {//待结算
                    $startActivityForResult(CarSettlementingActivity.class, bundle, 101);
                } else if (orders.get(position).getStatus().equals("SOS4-5")) {//待结算审核
                    bundle.putInt("action", 1);
                    $startActivityForResult(CarSettlementingActivity.class, bundle, 101);
                } else if (orders.get(position).getStatus().equals("SOS5")) {//待收银
                    $startActivityForResult(CarCashieringActivity.class, bundle, 101);
                } else {
                    $startActivityForResult(CarModifyDetailActivity.class, bundle, 101);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("carNumber", info.getCarNumber());
                bundle.putString("orderId", String.valueOf(info.getId()));
                bundle.putBoolean("isAllModifyOrder", true);
                $startActivityForResult(CarModifyDetailActivity.class, bundle, 101);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // First load, shown with a progress display.
        loadData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 101, any result other than RESULT_CANCELED reloads from page 1. For example,
        // RESULT_OK from the offer screen refreshes the list, but a back press that cancels does
        // not.
        if (resultCode != Activity.RESULT_CANCELED && requestCode == 101) {
            page = 1;
            loadMode = 0;
            loadData(true);
        }
    }

    @Override
    @OnClick({R.id.ll_chose_status, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chose_status:
                new ItemTypeDialog(this, statusNames, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        // updateStatus has to run before loadData, or the request would still
                        // carry the previous status code.
                        statusIndex = position;
                        updateStatus();
                        page = 1;
                        loadMode = 0;
                        loadData(true);
                    }
                }).show(Effectstype.SlideBottom, 1f);
                break;
            case R.id.iv_search:
                // The icon repeats the keyboard search: page 1, refresh mode, with progress.
                page = 1;
                loadMode = 0;
                loadData(true);
                break;
        }
    }

    /**
     * Reads the current keyword, status code and page each time it is called, so callers set page
     * and loadMode first. Code 58 routes the reply to onSuccess or onFailure.
     */
    private void loadData(boolean isShowProgress) {
        String keyword = cet_keyword.getText().toString();

        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("status", statusCode);
        map.put("page", page);
        map.put("limit", 20);
        sendRequest(map, isShowProgress, 58);
    }

    @Override
    public void onSuccess(BaseBean baseBean, int requestCode) {
        super.onSuccess(baseBean, requestCode);
        if (requestCode == 58) {
            // The server's current page wins over the local counter. For example, a load-more
            // asking for page 3 that gets back current page 3 of total 3 marks loading complete.
            page = baseBean.getCurrentPage();
            // Page 1 replaces the list instead of adding to it, which is what makes refresh and a
            // new search start clean.
            if (page == 1) {
                orders.clear();
            }
            List<OrderInfo> infos = JSON.parseObject(baseBean.getData(), new TypeReference<List<OrderInfo>>() {
            });
            // If no list can be parsed, nothing is added, but the refresh or load-more state is
            // still ended below.
            if (infos != null) {
                orders.addAll(infos);
            }
            adapter.notifyDataSetChanged();

            if (loadMode == 0) {
                xRefreshView.stopRefresh();
                // After a refresh, loading is marked complete when the first page is already the
                // last. Otherwise the complete flag is cleared again, so a filter with more pages
                // can load more after an earlier one ran out.
                if (page >= baseBean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                // In append mode, reaching the last page marks loading complete instead of only
                // stopping load-more.
                if (page >= baseBean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }

    }

    @Override
    public void onFailure(int errorCode, String message) {
        super.onFailure(errorCode, message);
        // On a failed load-more, the page goes back by one, so the next load-more asks for the
        // same page again. For example, a failed request for page 3 leaves page at 2.
        if (errorCode == 58) {
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                page--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the chosen label and sets the matching code. Index 5 maps to SOS4-5, and index 9 to
     * SOS9.
     */
    private void updateStatus() {
        tv_status.setText(statusNames.get(statusIndex));
        switch (statusIndex) {
            case 0:
                statusCode = "";
                break;
            case 1:
                statusCode = "SOS1";
                break;
            case 2:
                statusCode = "SOS2";
                break;
            case 3:
                statusCode = "SOS3";
                break;
            case 4:
                statusCode = "SOS4";
                break;
            case 5:
                statusCode = "SOS4-5";
                break;
            case 6:
                statusCode = "SOS5";
                break;
            case 7:
                statusCode = "SOS6";
                break;
            case 8:
                statusCode = "SOS7";
                break;
            case 9:
                statusCode = "SOS9";
                break;

        }
    }

}
