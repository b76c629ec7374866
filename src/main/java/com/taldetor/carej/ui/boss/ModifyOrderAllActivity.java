/*
 * Shows a paged list of repair orders filtered by keyword, status and a creation-date range, and
 * opens a screen for a tapped order chosen by its status code. Every filter change, search or
 * result from a child screen resets pageNum to 1 and loadMoreFlag to 0, then calls loadOrders,
 * which sends one request with code 5006. onRequestSuccess and onRequestFailed handle that code
 * and end whichever pull-to-refresh or load-more state is running. orderList is the same list the
 * adapter displays, so rows change by mutating it and then calling notifyDataSetChanged.
 */
package com.taldetor.carej.ui.boss;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.DateRangeDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.adviser.CarCashieringActivity;
import com.taldetor.carej.ui.adviser.CarModifyingActivity;
import com.taldetor.carej.ui.adviser.CarOfferActivity;
import com.taldetor.carej.ui.adviser.CarSettlementingActivity;
import com.taldetor.carej.ui.boss.adapter.OrderModifyAdapter;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;
import com.taldetor.carej.ui.common.entity.OrderInfo;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修单列表
 */
public class ModifyOrderAllActivity extends AppBaseActivity {

    @Bind(R.id.et_keyword)
    ClearableEditText cet_keyword;//搜索框
    @Bind(R.id.tv_status)
    TextView tv_status;//维修单类型

    @Bind(R.id.btn_today)
    Button btn_today;//今日
    @Bind(R.id.btn_yesterday)
    Button btn_yesterday;//昨日
    @Bind(R.id.btn_30days)
    Button btn_30days;//30日
    @Bind(R.id.btn_appointdays)
    Button btn_appointdays;//指定日

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;//刷新控件
    @Bind(R.id.rv_list)
    RecyclerView rvList;//列表

    /**
     * The 1-based page to request next; onRequestSuccess overwrites it with the page the server
     * reports.
     */
    private int pageNum = 1;
    /**
     * 0 means the next response replaces the list from page 1 and ends a refresh; 1 means it
     * appends a further page and ends a load more. Every path that sets pageNum to 1 also sets
     * this to 0.
     */
    private int loadMoreFlag = 0;

    /**
     * Shared by reference with orderAdapter; it is cleared and extended in place and never
     * reassigned after initView.
     */
    private List<OrderInfo> orderList;
    private OrderModifyAdapter orderAdapter;

    /**
     * Both dates are yyyy-MM-dd strings; loadOrders appends the start and end of the day to them.
     */
    private String startDate;//开始时间
    private String endDate;//结束时间

    private List<String> statusNames;//状态名字数组
    /**
     * Index into statusNames, first taken from the "action" intent extra and later from the status
     * dialog; updateStatusFilter turns it into statusCode.
     */
    int statusIndex = 0;//状态下标

    /**
     * An empty string sends no status filter, which is what index 0 maps to.
     */
    private String statusCode = "";//状态码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_order_all;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("维修单");

        // The order of these names must match the cases in updateStatusFilter, because both are
        // addressed by the same statusIndex.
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

        statusIndex = getIntent().getIntExtra("action",0);

        // Sets tv_status and statusCode from the incoming index before the first load.
        updateStatusFilter();
        //默认为本月
        endDate = TimeUtils.date2String(new Date(),"yyyy-MM-dd");
        // Keeps the first eight characters (year, month and both hyphens) and sets the day to 01.
        // The default range therefore runs from the first of the current month to today; for
        // example, day 17 gives days 01 to 17.
        startDate = endDate.substring(0,8)+"01";
        // The month range counts as a picked range, so the custom-date button is the one shown as
        // selected.
        btn_appointdays.setSelected(true);
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum = 1;
                    loadMoreFlag = 0;
                    loadOrders(true);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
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
            public void onRefresh() {
                // Runs after a 500 ms delay on a new Handler and passes false for showDialog,
                // where the search and filter paths pass true.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNum = 1;
                        loadMoreFlag = 0;
                        loadOrders(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean ab) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The delay here is 1000 ms. pageNum is only advanced in this callback;
                        // onRequestSuccess then sets it to whatever page the server returns.
                        pageNum++;
                        loadMoreFlag = 1;
                        loadOrders(false);
                    }
                }, 1000);
            }
        });

        orderList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        orderAdapter = new OrderModifyAdapter(this, orderList);
        rvList.setAdapter(orderAdapter);
        //加载更多视图，需单独添加
        orderAdapter.setCustomLoadMoreView(new CustomFooterView(this));
        //列表子项点击事件
        orderAdapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes orderList directly, which lines up with the adapter because
                // both hold the same list.
                OrderInfo orderInfo = orderList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("carNumber", orderInfo.getCarNumber());
                bundle.putString("orderId", String.valueOf(orderInfo.getId()));

                //跳转相应的页面
                if (orderList.get(position).getStatus().equals("SOS1")) {
                    $startActivityForResult(CarOfferActivity.class, bundle, 101);
                } else if (orderList.get(position).getStatus().equals("SOS2")) {
                    $startActivityForResult(CarModifyingActivity.class, bundle, 101);
                } else if (orderList.get(position).getStatus().equals("SOS3")) {
                    $startActivityForResult(CarModifyDetailActivity.class, bundle, 101);
                } else if (orderList.get(position).getStatus().equals("SOS4")) {
                    $startActivityForResult(CarSettlementingActivity.class, bundle, 101);
                } else if (orderList.get(position).getStatus().equals("SOS4-5")) {
                    $startActivityForResult(CarSettlementingActivity.class, bundle, 101);
                } else if (orderList.get(position).getStatus().equals("SOS5")) {
                    $startActivityForResult(CarCashieringActivity.class, bundle, 101);
                } else {
                    $startActivity(CarModifyDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, so any other result, including RESULT_OK (-1),
        // reloads from page 1 with the dialog shown.
        if (resultCode != 0) {
            switch (requestCode) {
                case 101:
                    //刷新订单列表
                    pageNum = 1;
                    loadMoreFlag = 0;
                    loadOrders(true);
                    break;
            }
        }
    }

    @OnClick({R.id.btn_today, R.id.btn_yesterday, R.id.btn_30days, R.id.btn_appointdays, R.id.iv_search,R.id.ll_chose_status})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chose_status:
                // Choosing an entry uses the same reset as the date buttons: a new status, page 1,
                // flag 0, and then a load with the dialog.
                new ItemTypeDialog(this, statusNames, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        statusIndex = position;
                        updateStatusFilter();
                        loadMoreFlag = 0;
                        pageNum = 1;
                        loadOrders(true);
                    }
                }).showWithEffect(Effectstype.SlideBottom,1.0F);
                break;
            case R.id.btn_today://今日
                btn_today.setSelected(true);
                btn_yesterday.setSelected(false);
                btn_30days.setSelected(false);
                btn_appointdays.setSelected(false);
                startDate = TimeUtils.date2String(new Date(),"yyyy-MM-dd");
                // Both ends get the same date, so the request covers 00:00:00 to 23:59:59 of that
                // one day.
                endDate = startDate;
                loadMoreFlag = 0; pageNum = 1;
                loadOrders(true);
                break;
            case R.id.btn_yesterday://昨日
                btn_today.setSelected(false);
                btn_yesterday.setSelected(true);
                btn_30days.setSelected(false);
                btn_appointdays.setSelected(false);
                Calendar calendar = Calendar.getInstance();
                // Calendar.add rolls over months and years, so on the first of a month this yields
                // the last day of the previous month.
                calendar.add(Calendar.DATE,-1);
                startDate = TimeUtils.date2String(calendar.getTime(),"yyyy-MM-dd");
                endDate = startDate;
                loadMoreFlag = 0; pageNum = 1;
                loadOrders(true);
                break;
            case R.id.btn_30days://近30天
                btn_today.setSelected(false);
                btn_yesterday.setSelected(false);
                btn_30days.setSelected(true);
                btn_appointdays.setSelected(false);
                calendar = Calendar.getInstance();
                endDate = TimeUtils.date2String(calendar.getTime(),"yyyy-MM-dd");
                // endDate is taken before subtracting. Going back 30 days with both ends inclusive
                // spans 31 calendar days; in a 31-day month, day 31 goes back to day 1.
                calendar.add(Calendar.DATE,-30);
                startDate = TimeUtils.date2String(calendar.getTime(),"yyyy-MM-dd");
                loadMoreFlag = 0; pageNum = 1;
                loadOrders(true);
                break;
            case R.id.btn_appointdays://指定日期
                // The dialog starts from the current range; nothing changes, including which
                // button is selected, unless a range is actually picked.
                new DateRangeDialog(this, startDate, endDate, new DateRangeDialog.OnRangeSelectListener() {
                    @Override
                    public void onRangeSelected(String start, String end) {
                        btn_today.setSelected(false);
                        btn_yesterday.setSelected(false);
                        btn_30days.setSelected(false);
                        btn_appointdays.setSelected(true);
                        startDate = start;
                        endDate = end;
                        pageNum = 1;
                        loadMoreFlag = 0;
                        loadOrders(true);
                    }
                }).show();
                break;

            case R.id.iv_search:
                pageNum = 1;
                loadMoreFlag = 0;
                loadOrders(true);
                break;
        }
    }

    private void updateStatusFilter(){
        // statusIndex must lie within 0 to 9, the positions of statusNames.
        tv_status.setText(statusNames.get(statusIndex));
        // There is no default case, so an index without a case leaves statusCode at its previous
        // value; index 0 clears it so that no filter is sent.
        switch (statusIndex){
            case 0: statusCode = "";break;
            case 1: statusCode = "SOS1";break;
            case 2: statusCode = "SOS2";break;
            case 3: statusCode = "SOS3";break;
            case 4: statusCode = "SOS4";break;
            case 5: statusCode = "SOS4-5";break;
            case 6: statusCode = "SOS5";break;
            case 7: statusCode = "SOS6";break;
            case 8: statusCode = "SOS7";break;
            case 9: statusCode = "SOS9";break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load relies on initView having already set the date range, statusCode and the
        // adapter.
        loadOrders(true);
    }

    private void loadOrders(boolean showDialog) {
        // The keyword is read at send time, so every load, including refresh and load more,
        // applies whatever is currently typed in the box.
        String keyword = cet_keyword.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("status",statusCode);
        // The appended times make both ends whole, inclusive days.
        params.put("createdTimeMin", startDate + " 00:00:00");
        params.put("createdTimeMax", endDate + " 23:59:59");
        params.put("page", pageNum);
        // Page size is 20; the totalPage in the response is compared against pageNum in
        // onRequestSuccess.
        params.put("limit", 20);
        sendRequest(params, showDialog, 5006);
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode) {
        super.onRequestSuccess(baseBean, requestCode);
        switch (requestCode) {
            case 5006:
                // The server's page replaces the local counter. Page 1 means a fresh list, so the
                // old rows are cleared before the new ones are added.
                pageNum = baseBean.getCurrentPage();
                if (pageNum == 1) {
                    orderList.clear();
                }
                List<OrderInfo> orderInfos = JSON.parseObject(baseBean.getData(),
                        new TypeReference<List<OrderInfo>>() {
                        });
                // A null parse result adds no rows; for page 1 the list then stays empty.
                if (orderInfos != null) {
                    orderList.addAll(orderInfos);
                }
                orderAdapter.notifyDataSetChanged();
                if (loadMoreFlag == 0) {
                    xRefreshView.stopRefresh();
                    // Being on or past the last page marks loading as complete, for example page 3
                    // of 3, or page 1 when totalPage is 0; otherwise load more stays available.
                    if (pageNum >= baseBean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    // On the last page of a load more, setLoadComplete is called in place of
                    // stopLoadMore.
                    if (pageNum >= baseBean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        // A failed request changes no rows. It ends the pull or load-more state that matches
        // loadMoreFlag, and a failed load more steps pageNum back so the same page is asked again.
        super.onRequestFailed(code, msg);
        switch (code) {
            case 5006:
                if (loadMoreFlag == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    pageNum--;
                    xRefreshView.stopLoadMore();
                }
                orderAdapter.notifyDataSetChanged();
                break;
        }
    }
}
