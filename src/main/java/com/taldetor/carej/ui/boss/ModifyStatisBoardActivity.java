/*
 * Shows repair statistics for a chosen date range and reloads them whenever the range changes. The
 * range is kept as two yyyy-MM-dd strings, and initView sets both to today. In onClick, each
 * button (today, yesterday, this week, this month or a dialog-picked range) recomputes the
 * strings, marks itself selected, clears the others and calls loadStatistics. That sends the range
 * under request code 5012, and onResponse fills the four counters from the matching reply.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.DateRangeDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ModifyStatisBoardActivity extends AppBaseActivity {

    @Bind(R.id.btn_today)
    Button btn_today;
    @Bind(R.id.btn_yesterday)
    Button btn_yesterday;
    @Bind(R.id.btn_week)
    Button btn_week;
    @Bind(R.id.btn_month)
    Button btn_month;
    @Bind(R.id.btn_appointdays)
    Button btn_appointdays;
    @Bind(R.id.tv_rmb)
    TextView tv_rmb;

    @Bind(R.id.tv_in_carnum)
    TextView tv_in_carnum;

    @Bind(R.id.tv_new_customnum)
    TextView tv_new_customnum;

    @Bind(R.id.tv_out_carnum)
    TextView tv_out_carnum;


    /**
     * Holds days only; loadStatistics appends the times, so the range includes both its first and
     * last day.
     */
    private String startDate,endDate;

    @Override
    protected void initData() {
        super.initData();
        loadStatistics();
    }

    /**
     * Widens the days to full-day bounds, so a single day D becomes D 00:00:00 to D 23:59:59. Both
     * fields must be set first, or the strings would read null 00:00:00.
     */
    private void loadStatistics() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("beginTime", startDate + " 00:00:00");
        map.put("endTime", endDate + " 23:59:59");
        // 5012 is the code onResponse checks to pick out this reply.
        request(map, true, 5012);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("维修看板");
        // Sets the same selection state as the today branch of onClick, but without starting a
        // load here.
        btn_today.setSelected(true);
        btn_yesterday.setSelected(false);
        btn_week.setSelected(false);
        btn_month.setSelected(false);
        btn_appointdays.setSelected(false);
        //今天
        startDate = TimeUtils.date2String(new Date(),"yyyy-MM-dd");
        endDate = startDate;
    }

    @Override
    @OnClick({R.id.btn_today, R.id.btn_yesterday, R.id.btn_week, R.id.btn_month, R.id.btn_appointdays})
    public void onClick(View v) {
        Calendar now;
        switch (v.getId()) {
            case R.id.btn_today:
                btn_today.setSelected(true);
                btn_yesterday.setSelected(false);
                btn_week.setSelected(false);
                btn_month.setSelected(false);
                btn_appointdays.setSelected(false);
                //今天
                startDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
                endDate = startDate;
                loadStatistics();
                break;
            case R.id.btn_yesterday:
                btn_today.setSelected(false);
                btn_yesterday.setSelected(true);
                btn_week.setSelected(false);
                btn_month.setSelected(false);
                btn_appointdays.setSelected(false);
                //昨天
                now = Calendar.getInstance();
                // Calendar.add rolls over months and years, so on the first of a month this gives
                // the last day of the previous month.
                now.add(Calendar.DATE, -1);
                startDate = TimeUtils.date2String(now.getTime(), "yyyy-MM-dd");
                endDate = startDate;
                loadStatistics();
                break;
            case R.id.btn_week:
                btn_today.setSelected(false);
                btn_yesterday.setSelected(false);
                btn_week.setSelected(true);
                btn_month.setSelected(false);
                btn_appointdays.setSelected(false);
                now = Calendar.getInstance();
                // week starts on Monday, so Sunday still belongs to the current week
                now.setFirstDayOfWeek(Calendar.MONDAY);
                // The end is read before the calendar is moved back, so the range ends today.
                endDate = TimeUtils.date2String(now.getTime(),"yyyy-MM-dd");
                // Keeps the date but zeroes the hour, minute and second; only the day reaches the
                // formatted string.
                now.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),0, 0, 0);
                // With Monday as the first day, this moves back within the current week: on a
                // Wednesday it goes back two days, and on a Sunday six.
                now.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                startDate =  TimeUtils.date2String( now.getTime(), "yyyy-MM-dd");
                loadStatistics();
                break;
            case R.id.btn_month:
                btn_today.setSelected(false);
                btn_yesterday.setSelected(false);
                btn_week.setSelected(false);
                btn_month.setSelected(true);
                btn_appointdays.setSelected(false);
                //本月
                now = Calendar.getInstance();
                endDate = TimeUtils.date2String(now.getTime(), "yyyy-MM-dd");
                // The first eight characters of yyyy-MM-dd are the year, the month and their
                // dashes, so appending 01 gives the first day of the current month.
                startDate = endDate.substring(0,8)+ "01" ;
                loadStatistics();
                break;
            case R.id.btn_appointdays:
                // The dialog opens on the current range. Dates and selection change only in the
                // callback, so until a range is chosen the earlier button stays highlighted.
                new DateRangeDialog(this, startDate, endDate, new DateRangeDialog.OnRangeSelectListener() {
                    @Override
                    public void onRangeSelected(String start, String end) {
                        btn_today.setSelected(false);
                        btn_yesterday.setSelected(false);
                        btn_week.setSelected(false);
                        btn_month.setSelected(false);
                        btn_appointdays.setSelected(true);
                        startDate = start;
                        endDate = end;
                        loadStatistics();
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onResponse(BaseBean baseBean, int requestCode) {
        super.onResponse(baseBean, requestCode);
        if (requestCode == 5012) {
            JSONArray jsonArray = JSON.parseArray(baseBean.getData());
            // Each element pairs a type with a value. A null or empty array leaves the previous
            // figures on screen, and a type that appears twice overwrites the earlier one.
            if (jsonArray != null && jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("type").equals("营业额")) {
                        // Turnover is divided by 10000 before formatting, so a value of 25000 is
                        // passed on as 2.5.
                        tv_rmb.setText(MoneyFormatter.format(jsonObject.getDoubleValue("value") / 10000));
                    }
                    if (jsonObject.getString("type").equals("新客")) {
                        // Counts go through the same formatter without scaling and get a unit
                        // suffix: 个 here, 辆 for the two vehicle counts.
                        tv_new_customnum.setText(MoneyFormatter.format(jsonObject.getDoubleValue("value"))+"个");
                    }
                    if (jsonObject.getString("type").equals("出厂")) {
                        tv_out_carnum.setText(MoneyFormatter.format(jsonObject.getDoubleValue("value"))+"辆");
                    }
                    if (jsonObject.getString("type").equals("进厂")) {
                        tv_in_carnum.setText(MoneyFormatter.format(jsonObject.getDoubleValue("value"))+"辆");
                    }

                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_statics_board;
    }
}
