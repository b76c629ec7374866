/*
 * Lists expense reimbursements with keyword, type and creation-date filters, 20 rows per page,
 * with pull-to-refresh and load-more. Tapping a row opens a detail screen; the add icon opens an
 * add screen. Every trigger sets the shared page and loadMode fields and calls loadReimbursements,
 * which reads all filters from the views and fields at call time. onRequestSuccess takes the page
 * from the server: page 1 replaces the list and later pages append. loadMode then tells both
 * response handlers whether to stop the header or the footer.
 */
package com.taldetor.carej.ui.common;

import android.content.Intent;
import android.os.Bundle;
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
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.calendarview.util.DateUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.DateRangeDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.adapter.ReimbursementAdapter;
import com.taldetor.carej.ui.common.entity.Reimbursement;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 费用报销单
 */
public class ReimbursementActivity extends AppBaseActivity {
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.rg_type)
    RadioGroup rg_type;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Page of the pending or last request; on success it is overwritten by the server's current
     * page, and a failed load-more steps it back.
     */
    private int page = 1;
    private int loadMode = 0;//0:refresh 1:load
    /**
     * Date filter as yyyy-MM-dd strings; initView sets a default ending today, and the date dialog
     * replaces both.
     */
    private String startDate, endDate;

    private ReimbursementAdapter reimbAdapter;
    private List<Reimbursement> reimbursements;

    @Override
    protected void initData() {
        super.initData();

        loadReimbursements(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("费用报销");
        endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        startDate = DateUtil.addMonths(endDate, -3);

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadMode = 0;
                    loadReimbursements(true);
                }
                // Returning false leaves the search action unconsumed so the editor's default
                // handling still runs.
                return false;
            }
        });

        // Any change of type tab restarts from page 1 with a progress indicator; the type value
        // itself is read from the checked button inside loadReimbursements.
        rg_type.setOnCheckedChangeListener((group, checkedId) -> {
            page = 1;
            loadMode = 0;
            loadReimbursements(true);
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
                // Refresh is deferred 500 ms on a Handler for the calling thread and passes false
                // so no progress indicator covers the pull-down header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadMode = 0;
                        loadReimbursements(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean fromLoadMore) {
                // Load-more waits 1000 ms, then asks for the next page in mode 1; if that request
                // fails, onRequestError undoes the increment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadMode = 1;
                        loadReimbursements(false);
                    }
                }, 1000);
            }
        });

        reimbursements = new ArrayList<>();

        rvList.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rvList.setLayoutManager(lm);
        // The adapter shares this list instance, so the response handler changes it in place
        // rather than reassigning it.
        reimbAdapter = new ReimbursementAdapter(this, reimbursements);
        rvList.setAdapter(reimbAdapter);
        reimbAdapter.setCustomLoadMoreView(new CustomFooterView(this));
        reimbAdapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's id is passed as a string under reimbId; request code 101 is
                // shared with the add screen.
                bundle.putString("reimbId", String.valueOf(reimbursements.get(position).getId()));
                $startActivityForResult(ReimbursementDetailActivity.class, bundle, 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_CANCELED, from either the detail screen or the add screen,
        // reloads from page 1 with the current filters.
        if (resultCode != 0) {
            if (requestCode == 101) {
                page = 1;
                loadMode = 0;
                loadReimbursements(true);
            }
        }
    }

    @Override
    @OnClick({R.id.iv_add, R.id.iv_date_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                $startActivityForResult(ReimbAddActivity.class, 101);
                break;
            case R.id.iv_date_filter:
                // Confirming the dialog replaces both dates and restarts from page 1; the shown
                // list stays unchanged until the response arrives.
                new DateRangeDialog(this, startDate, endDate, (startTime, endTime) -> {
                    startDate = startTime;
                    endDate = endTime;
                    page = 1;
                    loadMode = 0;
                    loadReimbursements(true);
                }).show();
                break;
        }
    }

    private void loadReimbursements(boolean needProgress) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<>();
        // Only these five radio ids map to a type; if none of them is checked, no type key is sent
        // at all.
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_all) {
            map.put("type", 0);//type：0:全部;1:进行中;2:已完成;3:我的;4:抄送我的
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_checking) {
            map.put("type", 1);//type：0:全部;1:进行中;2:已完成;3:我的;4:抄送我的
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_checked) {
            map.put("type", 2);//type：0:全部;1:进行中;2:已完成;3:我的;4:抄送我的
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_mine) {
            map.put("type", 3);//type：0:全部;1:进行中;2:已完成;3:我的;4:抄送我的
        } else if (rg_type.getCheckedRadioButtonId() == R.id.rb_cc) {
            map.put("type", 4);//type：0:全部;1:进行中;2:已完成;3:我的;4:抄送我的
        }
        map.put("keyWord", keyword);
        map.put("page", page);
        map.put("limit", 20);
        // Dates are widened to whole days, from 00:00:00 on the start date to 23:59:59 on the end
        // date.
        map.put("createdTimeStart", startDate + " 00:00:00");
        map.put("createdTimeEnd", endDate + " 23:59:59");
        sendRequest(map, needProgress, 3001);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        super.onRequestSuccess(bean, requestCode);

        if (requestCode == 3001) {
            // The page comes from the response rather than from the request, so a reply for page 1
            // clears the list and any other page appends; e.g. after loading pages 1 to 3, up to
            // 60 rows sit in one list.
            page = bean.getCurrentPage();
            if (page == 1) {
                reimbursements.clear();
            }
            List<Reimbursement> reimburseme = JSON.parseObject(bean.getData(), new TypeReference<List<Reimbursement>>() {
            });
            if (reimburseme != null) {
                reimbursements.addAll(reimburseme);
            }
            reimbAdapter.notifyDataSetChanged();

            if (loadMode == 0) {//refresh
                xRefreshView.stopRefresh();
                // Once the page reaches totalPage, e.g. page 3 of 3, load-more is marked complete;
                // a refresh that finds more pages resets completion so load-more can run again.
                if (page >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                // For a load-more, the footer is either switched to complete on the last page or
                // simply stopped so the next load-more can follow.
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

        if (requestCode == 3001) {
            if (loadMode == 0) {//refresh
                xRefreshView.stopRefresh();
            } else {
                // A failed load-more steps the page back, e.g. from 3 to 2, so the next load-more
                // asks for page 3 again; a failed refresh leaves the list and page as they were.
                page--;
                xRefreshView.stopLoadMore();
            }
            reimbAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimbursement;
    }
}
