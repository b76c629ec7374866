/*
 * Lets the user pick one order number from those created within a date range and hands it back to
 * the calling screen. initView builds the list, sets the range to today and marks the Today
 * button. onClick switches the range by button or through a date-range dialog, and each change
 * reloads through loadOrderNumbers. startDate and endDate hold plain dates that loadOrderNumbers
 * widens to whole days. Tapping a row returns RESULT_OK with that order number and finishes the
 * screen.
 */
package com.taldetor.carej.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.DateRangeDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.common.adapter.ReimbOrderNumberAdapter;
import com.taldetor.carej.ui.common.entity.ReimbOrderNumber;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报销入库订单选择页
 */
public class ReimbAddOrderNumberChoseActivity extends AppBaseActivity {
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.btn_today)
    Button btnToday;
    @Bind(R.id.btn_yesterday)
    Button btnYesterday;
    @Bind(R.id.btn_thisweek)
    Button btnThisweek;
    @Bind(R.id.btn_appointdays)
    Button btnAppointdays;

    private ReimbOrderNumberAdapter orderNumberAdapter;
    private List<ReimbOrderNumber> orderNumbers;
    /**
     * Start and end of the query range as yyyy-MM-dd strings without a time part; initView sets
     * them, and the first load in initData reads them.
     */
    private String startDate, endDate;

    @Override
    protected void initData() {
        super.initData();

        loadOrderNumbers();
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("选择相关入库订单");

        orderNumbers = new ArrayList<>();

        rvList.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rvList.setLayoutManager(lm);
        orderNumberAdapter = new ReimbOrderNumberAdapter(this, orderNumbers);
        rvList.setAdapter(orderNumberAdapter);
        orderNumberAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent();
            // The chosen row's orderNumber goes back under the extra key orderNumber with
            // RESULT_OK, and the screen closes at once.
            intent.putExtra("orderNumber", orderNumbers.get(position).orderNumber);
            setResult(RESULT_OK, intent);
            finish();
        });

        Date date = Calendar.getInstance().getTime();
        endDate = TimeUtils.date2String(date, "yyyy-MM-dd");
        // split(" ")[0] keeps only the part before the first space, dropping the time of day so
        // the field holds just the date.
        startDate = MoneyFormatter.getTodayStartTime().split(" ")[0];

        // Today is the initial range, so its button starts selected and the other three are
        // cleared; each range change keeps exactly one of the four selected.
        btnToday.setSelected(true);
        btnYesterday.setSelected(false);
        btnThisweek.setSelected(false);
        btnAppointdays.setSelected(false);
    }

    @OnClick({R.id.btn_today, R.id.btn_yesterday, R.id.btn_thisweek, R.id.btn_appointdays})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_today:
                btnToday.setSelected(true);
                btnYesterday.setSelected(false);
                btnThisweek.setSelected(false);
                btnAppointdays.setSelected(false);
                endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
                startDate = MoneyFormatter.getTodayStartTime().split(" ")[0];
                loadOrderNumbers();
                break;
            case R.id.btn_yesterday:
                btnToday.setSelected(false);
                btnYesterday.setSelected(true);
                btnThisweek.setSelected(false);
                btnAppointdays.setSelected(false);
                endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
                // The range starts at yesterday's date but keeps today as the end, so orders from
                // both days are included.
                startDate = MoneyFormatter.getYesterdayStartTime().split(" ")[0];
                loadOrderNumbers();
                break;
            case R.id.btn_thisweek:
                btnToday.setSelected(false);
                btnYesterday.setSelected(false);
                btnThisweek.setSelected(true);
                btnAppointdays.setSelected(false);
                Calendar calendar = Calendar.getInstance();
                // The calendar is moved back one month before its first and last day are taken, so
                // the range covers the whole of the previous calendar month.
                calendar.add(Calendar.MONTH, -1);
                endDate = MoneyFormatter.getMonthLastDay(calendar.getTime()).split(" ")[0];//上个月最后一天
                startDate = MoneyFormatter.getMonthFirstDay(calendar.getTime()).split(" ")[0];//上个月第一天
                loadOrderNumbers();
                break;
            case R.id.btn_appointdays:
                // The dialog opens on the current range; button selection and dates change only
                // inside its callback, which also triggers the reload.
                new DateRangeDialog(this, startDate, endDate, (startTime, endTime) -> {
                    btnToday.setSelected(false);
                    btnYesterday.setSelected(false);
                    btnThisweek.setSelected(false);
                    btnAppointdays.setSelected(true);

                    startDate = startTime;
                    endDate = endTime;
                    loadOrderNumbers();
                }).show();
                break;
        }
    }

    private void loadOrderNumbers() {
        Map<String, Object> map = new HashMap<>();
        // The date-only fields are widened to full days, e.g. a today-only range becomes today
        // 00:00:00 to today 23:59:59; this list has no paging, so one request with a progress
        // indicator fetches everything.
        map.put("createdTimeMin", startDate + " 00:00:00");
        map.put("createdTimeMax", endDate + " 23:59:59");
        sendRequest(map, true, 3015);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        super.onRequestSuccess(bean, requestCode);

        if (requestCode == 3015) {
            List<ReimbOrderNumber> reimbOrderNumbers = JSON.parseObject(bean.getData(), new TypeReference<List<ReimbOrderNumber>>() {
            });
            if (orderNumbers == null) {
                orderNumbers = new ArrayList<>();
            }
            // The list is refilled in place because the adapter holds this same instance; a null
            // parse result leaves it empty.
            orderNumbers.clear();
            if (reimbOrderNumbers != null) {
                orderNumbers.addAll(reimbOrderNumbers);
            }
            orderNumberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimb_add_order_number_chose;
    }
}
