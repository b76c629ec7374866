/*
 * Shows a one-shot stock summary. initData sends an empty request under key 5014. onDataLoaded
 * walks the returned array of rows, each holding a type label, an amount and a num, and fills the
 * amount and count views for a row whose label matches one of three fixed strings.
 */
package com.taldetor.carej.ui.boss;

import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.HashMap;
import java.util.Map;

public class StockReprotFormActivity extends AppBaseActivity {

    @Bind(R.id.tv_rmb)
    TextView tv_rmb;
    @Bind(R.id.tv_total_num)
    TextView tv_total_num;
    @Bind(R.id.tv_out_rmb)
    TextView tv_out_rmb;
    @Bind(R.id.tv_out_num)
    TextView tv_out_num;
    @Bind(R.id.tv_in_num)
    TextView tv_in_num;
    @Bind(R.id.tv_in_rmb)
    TextView tv_in_rmb;

    /**
     * No parameters are sent. This screen loads the report only from initData and offers no
     * refresh.
     */
    private void loadReport() {
        Map<String, Object> map = new HashMap<>();
        request(map, true, 5014);
    }

    @Override
    public void onDataLoaded(BaseBean bean, int key) {
        super.onDataLoaded(bean, key);
        if (key == 5014) {
            JSONArray array = JSON.parseArray(bean.getData());
            // Null or empty data leaves every view with its layout text, and rows with other
            // labels are skipped. Amounts are divided by 10000 before formatting, so an amount of
            // 25000 passes 2.5. Only the two daily rows get the 万 and 个 suffixes; the cumulative
            // row shows bare numbers.
            if (array != null && array.size() > 0) {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    if (json.getString("type").equals("累计库存")) {
                        tv_rmb.setText(MoneyFormatter.format(json.getDoubleValue("amount") / 10000));
                        tv_total_num.setText(MoneyFormatter.format(json.getDoubleValue("num")));
                    }
                    if (json.getString("type").equals("今日入库")) {
                        tv_in_rmb.setText(MoneyFormatter.format(json.getDoubleValue("amount") / 10000) + " 万");
                        tv_in_num.setText(MoneyFormatter.format(json.getDoubleValue("num")) + " 个");
                    }
                    if (json.getString("type").equals("今日出库")) {
                        tv_out_rmb.setText(MoneyFormatter.format(json.getDoubleValue("amount") / 10000) + " 万");
                        tv_out_num.setText(MoneyFormatter.format(json.getDoubleValue("num")) + " 个");
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadReport();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("库存报表");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_report_form;
    }
}
