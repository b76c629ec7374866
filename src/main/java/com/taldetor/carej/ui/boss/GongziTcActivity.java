/*
 * Lists paged records of type JishiGongziTc for a date range and shows a summary figure for the
 * same range. Four buttons choose the range and keep exactly one of them selected. Each choice
 * rewrites beginDate and endDate, then sends the list request 5039 through loadData and the
 * summary request 5042 through requestSummary. Both requests widen the yyyy-MM-dd dates to whole
 * days, and onDataLoaded tells the replies apart by request code, so they may arrive in either
 * order. The paging state in pageNum and loadMode is shared between the refresh listener, loadData
 * and the two reply handlers.
 */
package com.taldetor.carej.ui.boss;

import android.os.Handler;
import android.view.View;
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
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.DateRangeDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.boss.adapter.GongziTcAdapter;
import com.taldetor.carej.ui.boss.entity.JishiGongziTc;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GongziTcActivity extends AppBaseActivity {


    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.btn_month)
    Button btnMonth;
    @Bind(R.id.btn_last_month)
    Button btnLastMonth;
    @Bind(R.id.btn_3_month)
    Button btn3Month;
    @Bind(R.id.btn_appointdays)
    Button btnAppointdays;
    @Bind(R.id.tv_rmb)
    TextView tvRmb;

    /**
     * One-based page sent as "page", replaced by the server's current page on each list reply.
     */
    private int pageNum = 1;
    /**
     * 0 marks a first load or pull-to-refresh, 1 a load-more; it selects how the refresh view is
     * stopped.
     */
    private int loadMode = 0;

    /**
     * Plain yyyy-MM-dd strings; the time-of-day suffixes are added only when a request is built.
     */
    private String beginDate, endDate;

    /**
     * The same list instance the adapter shows, so replies change it in place.
     */
    private List<JishiGongziTc> jishiList;
    private GongziTcAdapter adapter;


    /**
     * Example: a range D1 to D2 is sent as D1 00:00:00 through D2 23:59:59. It passes false for
     * show, leaving any progress display to the list request sent alongside it.
     */
    private void requestSummary() {
        Map<String, Object> params = new HashMap<>();
        params.put("beginTime", beginDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        requestData(params, false, 5042);
    }

    @Override
    protected void initData() {
        super.initData();

        pageNum = 1;
        loadMode = 0;
        loadData(true);

        requestSummary();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("\u5de5\u8d44\u63d0\u6210");

        // Selection starts on the current-month button to match the default range set just below.
        btnMonth.setSelected(true);
        btnLastMonth.setSelected(false);
        btn3Month.setSelected(false);
        btnAppointdays.setSelected(false);

        // split(" ")[0] keeps only the date part of the month-start string; endDate is today.
        beginDate = MoneyFormatter.getCurrentMonthStart().split(" ")[0];
        endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");

        xRefreshView.setPinnedTime(200);
        // Only pull-to-refresh is enabled here; pull-up and automatic load-more are both turned
        // off.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(final boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(boolean isSilence) {
                //下拉刷新
                new Handler().postDelayed(() -> {
                    // Restarts at page 1 so the reply replaces the list instead of appending to
                    // it.
                    pageNum = 1;
                    loadMode = 0;
                    loadData(false);
                }, 500);
            }

        });

        jishiList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new GongziTcAdapter(this, jishiList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    @OnClick({R.id.btn_month, R.id.btn_last_month, R.id.btn_3_month, R.id.btn_appointdays})
    @Override
    public void onClick(View v) {
        // Each range button selects itself, clears the other three, sets the range and reloads
        // both the list and the summary; the custom-range button does this only from the dialog
        // callback.
        switch (v.getId()) {
            case R.id.btn_month:
                btnMonth.setSelected(true);
                btnLastMonth.setSelected(false);
                btn3Month.setSelected(false);
                btnAppointdays.setSelected(false);

                beginDate = MoneyFormatter.getCurrentMonthStart().split(" ")[0];
                endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
                loadData(true);

                requestSummary();
                break;
            case R.id.btn_last_month:
                btnMonth.setSelected(false);
                btnLastMonth.setSelected(true);
                btn3Month.setSelected(false);
                btnAppointdays.setSelected(false);

                Calendar ca = Calendar.getInstance();
                // Stepping back one month from now gives a date inside the previous month, from
                // which both its first and its last day are taken.
                ca.add(Calendar.MONTH, -1);
                beginDate = MoneyFormatter.getMonthStart(ca.getTime()).split(" ")[0];
                endDate = MoneyFormatter.getMonthEnd(ca.getTime()).split(" ")[0];
                loadData(true);

                requestSummary();
                break;
            case R.id.btn_3_month:
                btnMonth.setSelected(false);
                btnLastMonth.setSelected(false);
                btn3Month.setSelected(true);
                btnAppointdays.setSelected(false);

                // The range runs from the date part of the three-months start string to today.
                beginDate = MoneyFormatter.getThreeMonthsStart().split(" ")[0];
                endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
                loadData(true);

                requestSummary();
                break;
            case R.id.btn_appointdays:

                // The dialog opens on the current range; buttons, dates and requests change only
                // when it calls back with begin and end.
                DateRangeDialog dialog = new DateRangeDialog(this, beginDate, endDate, (begin, end) -> {
                    btnMonth.setSelected(false);
                    btnLastMonth.setSelected(false);
                    btn3Month.setSelected(false);
                    btnAppointdays.setSelected(true);

                    beginDate = begin;
                    endDate = end;
                    loadData(true);

                    requestSummary();
                });
                dialog.show();
                break;
        }
    }

    /**
     * Requests pageNum at 20 rows a page for the whole days from beginDate through endDate, under
     * code 5039.
     */
    private void loadData(boolean show) {
        Map<String, Object> params = new HashMap<>();
        params.put("beginTime", beginDate + " 00:00:00");
        params.put("endTime", endDate + " 23:59:59");
        params.put("page", pageNum);
        params.put("limit", 20);
        requestData(params, show, 5039);
    }

    @Override
    public void onDataLoaded(BaseBean baseBean, int requestCode) {
        super.onDataLoaded(baseBean, requestCode);
        if (requestCode == 5039) {
            // Follows the server's page: a reply for page 1 clears the list, and later pages
            // append. With totalPage 2, page 2 arriving sets loading complete.
            pageNum = baseBean.getCurrentPage();
            if (pageNum == 1) {
                jishiList.clear();
            }
            List<JishiGongziTc> refreshList = JSON.parseObject(baseBean.getData(), new TypeReference<List<JishiGongziTc>>() {
            });
            if (refreshList != null) {
                jishiList.addAll(refreshList);
            }
            adapter.notifyDataSetChanged();

            if (loadMode == 0) {
                xRefreshView.stopRefresh();
                if (pageNum >= baseBean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                if (pageNum >= baseBean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        } else if (requestCode == 5042) {
            // The summary data string is shown as received, without formatting.
            tvRmb.setText(baseBean.getData());
        }
    }

    @Override
    public void onLoadFailed(int requestCode, String message) {
        super.onLoadFailed(requestCode, message);
        // Only list failures are handled; a failed summary leaves tvRmb unchanged.
        if (requestCode == 5039) {
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongzi_tc;
    }


}
