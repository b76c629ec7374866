/*
 * Shows the user's attendance records as a paged pull-to-refresh list, filtered by a date range.
 * initView sets the range to the current month up to today and wires up XRefreshView. initData
 * loads page 1. Refresh resets page and loadMode and load-more advances them before calling
 * loadAttendance; a new date range from the filter dialog restarts at page 1. onRequestSuccess for
 * request 3013 takes the page from the server, clears the list on page 1, appends the parsed rows
 * and ends the refresh or load-more state. onRequestFailed undoes the page step of a failed
 * load-more.
 */
package com.taldetor.carej.ui.common;

import android.os.Handler;
import android.view.View;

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
import com.taldetor.carej.ui.common.adapter.MyAttendanceAdapter;
import com.taldetor.carej.ui.common.entity.MyAttendance;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAttendanceActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    private MyAttendanceAdapter adapter;
    private List<MyAttendance> attendances;
    /**
     * Pages are numbered from 1. Every successful response overwrites this value with the server's
     * current page.
     */
    private int page = 1;
    // 0: refresh, 1: load more
    private int loadMode = 0;
    /**
     * Both dates are yyyy-MM-dd strings. loadAttendance adds times of day to them.
     */
    private String startDate;
    private String endDate;

    @Override
    protected void initView() {
        super.initView();

        setTitleText("我的考勤");
        // default range: first day of the current month until today
        endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        // substring(0,8) keeps the year, the month and the dash after it. Appending "01" gives the
        // first day of the same month.
        startDate=endDate.substring(0,8)+"01";
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isPullUp) {
                // The page is advanced before the request is sent. onRequestFailed takes it back,
                // so a failed load-more asks for the same page again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadMode = 1;
                        loadAttendance(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadMode = 0;
                        loadAttendance(false);
                    }
                }, 500);
            }
        });
        attendances = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new MyAttendanceAdapter(this, attendances);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setOnItemClickListener((view, position) -> {
            // Only records with detail entries toggle isExpand. A record without entries shows a
            // toast and is left unchanged.
            if (attendances.get(position).list != null && attendances.get(position).list.size() > 0) {
                attendances.get(position).isExpand = !attendances.get(position).isExpand;
                adapter.notifyDataSetChanged();
            } else {
                $toast("无考勤明细");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        loadAttendance(true);
    }

    private void loadAttendance(boolean isShowProgress) {
        Map<String, Object> pm = new HashMap<>();
        // The two times of day make the range include the whole start and end days. limit fixes
        // each page at 20 records.
        pm.put("dakaTimeStart", startDate+" 00:00:00");
        pm.put("dakaTimeEnd", endDate+" 23:59:59");
        pm.put("page", page);
        pm.put("limit", 20);
        sendRequest(pm, isShowProgress, 3013);
    }

    @OnClick(R.id.iv_date_filter)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_date_filter) {
            new DateRangeDialog(this,startDate, endDate, new DateRangeDialog.OnRangeSelectListener() {
                @Override
                public void onRangeSelected(String startDate, String endDate) {
                    // The listener's parameters hide the fields of the same name, so the fields
                    // are reached through MyAttendanceActivity.this.
                    MyAttendanceActivity.this.startDate=startDate;
                    MyAttendanceActivity.this.endDate=endDate;
                    page=1;
                    loadMode=0;
                    loadAttendance(true);
                }
            }).show();
        }
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        super.onRequestSuccess(bean, requestCode);
        if (requestCode == 3013) {
            // Taking the page from the response keeps the local counter in step with the data
            // actually received. When the server reports page 1, the old rows are cleared.
            page = bean.getCurrentPage();
            if (page == 1) {
                attendances.clear();
            }
            List<MyAttendance> attendanceList = JSON.parseObject(bean.getData(), new TypeReference<List<MyAttendance>>() {
            });
            // A null parse result adds nothing, but the adapter is still notified below and the
            // loading state still ends.
            if (attendanceList != null) {
                attendances.addAll(attendanceList);
            }
            adapter.notifyDataSetChanged();
            // After a refresh, setLoadComplete(true) turns off further loading when the last page
            // has been reached, and false turns it back on. For example, page 1 of a total of 1 is
            // complete. After a load-more, reaching the last page marks loading complete;
            // otherwise only the footer's loading state ends.
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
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
    public void onRequestFailed(int requestCode, String msg) {
        super.onRequestFailed(requestCode, msg);
        if (requestCode == 3013) {
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                // A failed refresh leaves page at 1. A failed load-more reverts the increment made
                // in onLoadMore.
                page--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attendance;
    }
}
