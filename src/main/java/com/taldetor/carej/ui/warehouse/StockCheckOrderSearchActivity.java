/*
 * Collects the filters for searching stock-check orders (盘点单查询): check status, stock name, and a
 * start and end date. Each filter row opens a picker whose callback writes the choice into the
 * matching label. The two dates are also kept in startDate and endDate, so reopening a date picker
 * starts from the last choice. The condition-search icon opens CommonInfoSearchActivity, and the
 * QR icon has no action in onClick.
 */
package com.taldetor.carej.ui.warehouse;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.WheelDateDialog;
import com.taldetor.carej.ui.technician.CommonInfoSearchActivity;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.List;

/**
*类功能描述:盘点单搜索
 */
public class StockCheckOrderSearchActivity extends AppBaseActivity {

    @Bind(R.id.tv_stock_check_status) TextView tv_stock_check_status;//盘点状态
    @Bind(R.id.tv_stock_name) TextView tv_stock_name;//仓库名称
    @Bind(R.id.tv_starttime) TextView tv_starttime;//起始时间
    @Bind(R.id.tv_endtime) TextView tv_endtime;//截至时间
    /**
     * Null until a date is picked, and onClick treats null or a malformed value as today.
     */
    private String startDate;
    private String endDate;


    @Override
    protected void initView() {
        super.initView();
        setTitleText("盘点单查询");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_check_order_search;
    }

    @OnClick({R.id.iv_qr_code, R.id.iv_member_search, R.id.rl_stock_check_status, R.id.rl_stock_name, R.id.tv_starttime, R.id.tv_endtime})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code://二维码扫描
                break;
            case R.id.iv_member_search://条件查询
                $startActivity(CommonInfoSearchActivity.class);
                break;
            // Each picker builds a new list on every tap, and the callback index selects from that
            // same list.
            case R.id.rl_stock_check_status://盘点状态
                List<String> names = new ArrayList<>();
                names.add("盘盈");
                names.add("盘亏");
                names.add("盘平");
                new ItemTypeDialog(this, names, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int index) {
                        tv_stock_check_status.setText(names.get(index));
                    }
                }).show(Effectstype.SlideBottom, 1.0f);
                break;
            case R.id.rl_stock_name://库存名
                List<String> names1 = new ArrayList<>();
                names1.add("玉柴仓");
                names1.add("急件仓");
                names1.add("财务仓");
                names1.add("宇通仓");
                names1.add("社会仓");
                names1.add("摊柴仓");
                names1.add("油品仓");
                names1.add("金龙仓");
                new ItemTypeDialog(this, names1, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int index) {
                        tv_stock_name.setText(names1.get(index));
                    }
                }).show(Effectstype.SlideBottom, 1.0f);
                break;
            case R.id.tv_starttime:
                // Only a 10-character value with exactly three dash-separated parts is kept.
                // Anything else, including null on the first tap, is replaced by today's date in
                // yyyy-MM-dd form, so the dialog always gets a non-empty starting value.
                if (TextUtils.isEmpty(startDate) ||
                        !startDate.contains("-") ||
                        startDate.split("-").length != 3 ||
                        startDate.length() != 10)
                    startDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                // The chosen date is stored before it is shown, so the next tap opens the wheel at
                // that date.
                new WheelDateDialog(this, startDate, new WheelDateDialog.OnDateSelectListener() {

                    @Override
                    public void onDateSelected(String date) {
                        startDate = date;
                        tv_starttime.setText(startDate);
                    }
                }).show();
                break;
            case R.id.tv_endtime:
                // Uses the same check and fallback as the start date, kept separately in endDate.
                if (TextUtils.isEmpty(endDate) ||
                        !endDate.contains("-") ||
                        endDate.split("-").length != 3 ||
                        endDate.length() != 10)
                    endDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                new WheelDateDialog(this, endDate, new WheelDateDialog.OnDateSelectListener() {

                    @Override
                    public void onDateSelected(String date) {
                        endDate = date;
                        tv_endtime.setText(endDate);
                    }
                }).show();
                break;
        }
    }
}
