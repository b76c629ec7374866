/*
 * Shows an owner's asset overview: a list of accounts with their total, plus income and expense
 * totals for a chosen date range. Two requests go out through requestData, 5036 for the account
 * list and 5035 for the range summary, and onDataLoaded fills the views when each answer comes
 * back with the same code. startDate and endDate are the shared state: initView, the dialog
 * callback and every period button set both, and loadSummary sends them, so a period change must
 * update both fields before calling loadSummary.
 */
package com.taldetor.carej.ui.boss;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.DateRangeDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc：老板角色资产概览
 */

public class PropertySurveyActivity extends AppBaseActivity {

    @Bind(R.id.tv_account_rmb)
    TextView tvAccountRmb;
    @Bind(R.id.tv_account_num)
    TextView tvAccountNum;
    @Bind(R.id.ll_rmb_detail)
    LinearLayout llRmbDetail;
    @Bind(R.id.tv_rmb_in)
    TextView tvRmbIn;
    @Bind(R.id.tv_rmb_out)
    TextView tvRmbOut;
    @Bind(R.id.tv_rmbin_sk)
    TextView tvRmbinSk;
    @Bind(R.id.tv_rmbin_yj)
    TextView tvRmbinYj;
    @Bind(R.id.tv_rmbin_qt)
    TextView tvRmbinQt;
    @Bind(R.id.tv_rmbout_fk)
    TextView tvRmboutFk;
    @Bind(R.id.tv_rmbout_yf)
    TextView tvRmboutYf;
    @Bind(R.id.tv_rmbout_qt)
    TextView tvRmboutQt;
    @Bind(R.id.btn_today)
    Button btnToday;
    @Bind(R.id.btn_yesterday)
    Button btnYesterday;
    @Bind(R.id.btn_thisweek)
    Button btnThisweek;
    @Bind(R.id.btn_appointdays)
    Button btnAppointdays;
    /**
     * Inclusive range held as yyyy-MM-dd strings; for today and yesterday both hold the same day.
     */
    private String startDate;
    private String endDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_survey;
    }

    //加载明细列表数据
    private void loadDetailList() {
        // The account list takes no parameters and does not depend on the chosen period, so it is
        // requested from initData and not from the button handlers.
        Map<String, Object> params = new HashMap<>();
        requestData(params, true, 5036);
    }

    private void loadSummary() {
        Map<String, Object> params = new HashMap<>();
        // The current range goes out as the min and max of the creation time; the answer is
        // handled under code 5035 in onDataLoaded.
        params.put("createdTimeMin", startDate);
        params.put("createdTimeMax", endDate);
        requestData(params, true, 5035);
    }


    @Override
    protected void initData() {
        super.initData();
        loadDetailList();
        loadSummary();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("资产概况");
        // The default period is today: start equals end, and btnToday is marked selected to match.
        endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        startDate = endDate;
        btnToday.setSelected(true);
        btnYesterday.setSelected(false);
        btnThisweek.setSelected(false);
        btnAppointdays.setSelected(false);
    }

    @OnClick({R.id.btn_appointdays, R.id.btn_thisweek, R.id.btn_today, R.id.btn_yesterday})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_appointdays:
                // The dialog opens on the current range; buttons and dates change only inside
                // onRangeSelected, so until it is called the previous period stays selected and
                // shown.
                new DateRangeDialog(this, startDate, endDate, new DateRangeDialog.OnRangeSelectListener() {
                    @Override
                    public void onRangeSelected(String start, String end) {
                        btnToday.setSelected(false);
                        btnYesterday.setSelected(false);
                        btnThisweek.setSelected(false);
                        btnAppointdays.setSelected(true);
                        startDate = start;
                        endDate = end;
                        loadSummary();
                    }
                }).show();
                break;
            case R.id.btn_thisweek: {
                btnToday.setSelected(false);
                btnYesterday.setSelected(false);
                btnThisweek.setSelected(true);
                btnAppointdays.setSelected(false);
                Calendar c = Calendar.getInstance();
                // endDate is taken before c is moved back, so the range runs from this week's
                // Monday up to today.
                endDate = TimeUtils.date2String(c.getTime(), "yyyy-MM-dd");
                int index = c.get(Calendar.DAY_OF_WEEK);//星期天到星期六是1~7
                // Sunday is moved from 1 to 8 so the week starts on Monday: on a Wednesday index
                // is 4 and the shift 2 - 4 = -2 lands on Monday, while on a Sunday 2 - 8 = -6 goes
                // back to the Monday six days earlier instead of forward to the next day.
                if (index == 1) {
                    index = 8;
                }
                c.add(Calendar.DATE, 2 - index);//设置为本周第一天
                startDate = TimeUtils.date2String(c.getTime(), "yyyy-MM-dd");
                loadSummary();
            }
            break;
            case R.id.btn_today:
                btnToday.setSelected(true);
                btnYesterday.setSelected(false);
                btnThisweek.setSelected(false);
                btnAppointdays.setSelected(false);
                startDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
                endDate = startDate;
                loadSummary();
                break;
            case R.id.btn_yesterday: {
                btnToday.setSelected(false);
                btnYesterday.setSelected(true);
                btnThisweek.setSelected(false);
                btnAppointdays.setSelected(false);
                // Calendar.add rolls months and years over, so on the first of a month this gives
                // the last day of the previous month.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, -1);//设置为昨天
                startDate = TimeUtils.date2String(c.getTime(), "yyyy-MM-dd");
                endDate = startDate;
                loadSummary();
            }
            break;
        }
    }

    @Override
    public void onDataLoaded(BaseBean baseBean, int what) {
        super.onDataLoaded(baseBean, what);
        switch (what) {
            case 5035: {
                // getDoubleValue yields 0 for a missing key, so a category absent from the answer
                // shows as zero and adds nothing to the totals.
                JSONObject itemBean = JSON.parseObject(baseBean.getData());
                //收入
                double collectionIn = itemBean.getDoubleValue("收款收入");//收款收入
                double paymentIn = itemBean.getDoubleValue("预收收入");//预收收入
                double otherIn = itemBean.getDoubleValue("其他收入");//其他收入
                //支出
                double collectionOut = itemBean.getDoubleValue("付款支出"); //付款支出
                double paymentOut = itemBean.getDoubleValue("预付支出");//预付支出
                double otherOut = itemBean.getDoubleValue("其他支出"); //其他支出

                //总收入
                double totalIn = collectionIn + otherIn + paymentIn;
                //总支出
                double totalOut = collectionOut + otherOut + paymentOut;
                tvRmbIn.setText(MoneyFormatter.format(totalIn));
                tvRmbinSk.setText(MoneyFormatter.format(collectionIn));
                tvRmbinYj.setText(MoneyFormatter.format(paymentIn));
                tvRmbinQt.setText(MoneyFormatter.format(otherIn));
                tvRmbOut.setText(MoneyFormatter.format(totalOut));
                tvRmboutFk.setText(MoneyFormatter.format(collectionOut));
                tvRmboutYf.setText(MoneyFormatter.format(paymentOut));
                tvRmboutQt.setText(MoneyFormatter.format(otherOut));
            }
            break;
            case 5036: {
                JSONArray jsonArray = JSON.parseArray(baseBean.getData());
                // On a null or empty answer nothing is drawn, and the total and count keep
                // whatever they showed before.
                if (jsonArray != null && jsonArray.size() > 0) {
                    double totalSum = 0.0d;
                    for (int j = 0; j < jsonArray.size(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        // Each account gets its own inflated row with a name and a formatted
                        // amount; rows are appended to llRmbDetail, which is filled once since
                        // this list is only requested from initData.
                        View item = LayoutInflater.from(this)
                                .inflate(R.layout.view_property_survey_detail,
                                        null);
                        TextView rmbType = (TextView) item
                                .findViewById(R.id.tv_rmb_type);
                        TextView rmb = (TextView) item
                                .findViewById(R.id.tv_rmb);
                        rmb.setText(MoneyFormatter.format(jsonObject.getDoubleValue(
                                "amount")));
                        rmbType.setText(jsonObject.getString("name"));
                        llRmbDetail.addView(item);
                        // The sum uses the raw amounts, not the formatted text, so the header
                        // total is formatted only once at the end.
                        totalSum = totalSum + jsonObject.getDoubleValue(
                                "amount");
                    }
                    tvAccountRmb.setText("￥" + MoneyFormatter.format(totalSum));
                    tvAccountNum.setText(String.valueOf(jsonArray.size()));
                }
            }
            break;
        }
    }
}
