/*
 * Shows a paged commission list and its total amount for a date range, and opens an order's detail
 * when a row is tapped. The radio group, pull-to-refresh and the date dialog each reset paging and
 * call loadChievements. loadChievements sends the total request and a page request, both chosen by
 * the checked radio button. onRequestSuccess merges pages into chievementList and tells
 * XRefreshView whether more pages remain. pageNo and isLoadingMore carry state from each request
 * to its response.
 */
package com.taldetor.carej.ui.technician;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.DateRangeDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;
import com.taldetor.carej.ui.technician.adapter.ChievementsAdapter;
import com.taldetor.carej.ui.technician.entity.Chievements;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyChievementsActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @Bind(R.id.rv_list)
    RecyclerView rvList;

    @Bind(R.id.rg_chievements_type)
    RadioGroup rg_chievements_type;

    @Bind(R.id.tv_total_rmb)
    TextView tv_total_rmb;

    /**
     * 列表数据
     */
    private List<Chievements> chievementList;
    private ChievementsAdapter adapter;

    /**
     * 页码
     */
    private int pageNo = 1;

    /**
     * 是否加载更多
     */
    private int isLoadingMore = 0;

    private String startDate;

    private String endDate;

    @Override
    protected void initView() {
        super.initView();
        // If no radio button is checked, neither the list nor the total is requested.
        if (MyApp.getInstance().getUserRole() == 0) {
            rg_chievements_type.setVisibility(View.GONE);
            setTitleText("我的提成明细");
        } else if (MyApp.getInstance().getUserRole() == 1) {
            rg_chievements_type.setVisibility(View.VISIBLE);
            setTitleText("提成明细");
        }
        // startDate keeps the first eight characters of today's yyyy-MM-dd, that is yyyy-MM-, and
        // appends 01, giving the first day of the current month.
        endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        startDate = endDate.substring(0, 8) + "01";
        rg_chievements_type.setOnCheckedChangeListener((radioGroup, i) -> {
            pageNo = 1;
            isLoadingMore = 0;
            loadChievements(true);
        });
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads page 1 after 500 ms without the loading dialog. Pull-up asks
                // for the next page after 1000 ms with isLoadingMore set to 1, so both handlers
                // take the load-more path.
                new Handler().postDelayed(() -> {
                    pageNo = 1;
                    isLoadingMore = 0;
                    loadChievements(false);
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(() -> {
                    pageNo++;
                    isLoadingMore = 1;
                    loadChievements(false);
                }, 1000);
            }
        });

        chievementList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ChievementsAdapter(this, chievementList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        // A tapped row opens CarModifyDetailActivity with its car number, its order id as a
        // string, and isJixiao true.
        adapter.setListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("carNumber", chievementList.get(position).getCarNumber());
            bundle.putString("orderId", String.valueOf(chievementList.get(position).getOrderId()));
            bundle.putBoolean("isJixiao", true);
            $startActivity(CarModifyDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadChievements(true);
    }

    @OnClick({R.id.iv_search})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_search) {
            new DateRangeDialog(this, startDate, endDate, (startDate, endDate) -> {
                this.startDate = startDate;
                this.endDate = endDate;
                pageNo = 1;
                isLoadingMore = 0;
                loadChievements(true);
            }).show();
        }
    }

    /**
     * The range runs from 00:00:00 on the start day to 23:59:59 on the end day; totals are sent
     * without the loading dialog.
     */
    private void requestTotalAmount() {
        Map<String, Object> map = new HashMap<>();
        map.put("cashTimeMin", startDate + " 00:00:00");
        map.put("cashTimeMax", endDate + " 23:59:59");

        if (rg_chievements_type.getCheckedRadioButtonId() == R.id.rb_persion_chievements) {
            sendRequest(map, false, 1041);
        } else if (rg_chievements_type.getCheckedRadioButtonId() == R.id.rb_group_value) {
            sendRequest(map, false, 1042);
        }
    }

    /**
     * Every list load also refreshes the total, so the total follows each change of range, tab or
     * page; pages hold 20 rows.
     */
    private void loadChievements(boolean loadingVisible) {
        requestTotalAmount();

        Map<String, Object> map = new HashMap<>();
        map.put("cashTimeMin", startDate + " 00:00:00");
        map.put("cashTimeMax", endDate + " 23:59:59");
        map.put("page", pageNo);
        map.put("limit", 20);
        if (rg_chievements_type.getCheckedRadioButtonId() == R.id.rb_persion_chievements) {
            sendRequest(map, loadingVisible, 1033);
        } else if (rg_chievements_type.getCheckedRadioButtonId() == R.id.rb_group_value) {
            sendRequest(map, loadingVisible, 1034);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean result, int requestCode) {
        super.onRequestSuccess(result, requestCode);
        switch (requestCode) {
            case 1033:
            case 1034: {
                // pageNo takes the server's current page. Page 1 replaces the list and later pages
                // append. For example, with 3 total pages, an answer for page 3 marks loading
                // complete, which stops auto load-more.
                pageNo = result.getCurrentPage();
                if (pageNo == 1) {
                    chievementList.clear();
                }
                List<Chievements> data = JSON.parseObject(result.getData(), new TypeReference<List<Chievements>>() {
                });
                if (data != null) {
                    chievementList.addAll(data);
                }
                adapter.notifyDataSetChanged();

                if (isLoadingMore == 0) {
                    xRefreshView.stopRefresh();
                    if (pageNo >= result.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    if (pageNo >= result.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
            }
            case 1041:
            case 1042: {
                // getDoubleValue yields 0 when amountTc is absent; the value is formatted by
                // MoneyFormatter and prefixed with ￥.
                JSONObject jsonObject = JSON.parseObject(result.getData());
                tv_total_rmb.setText("￥" + MoneyFormatter.format(jsonObject.getDoubleValue("amountTc")));
                break;
            }
        }
    }

    @Override
    public void onRequestError(int requestCode, String msg) {
        super.onRequestError(requestCode, msg);
        // A failed load-more undoes the pageNo++ from onLoadMore, so the next pull-up asks for the
        // same page again.
        if (requestCode == 1033 || requestCode == 1034) {
            if (isLoadingMore == 0) {
                xRefreshView.stopRefresh();
            } else {
                xRefreshView.stopLoadMore();
                pageNo--;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_chievements;
    }
}
