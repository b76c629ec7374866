/*
 * Loads a payable-amount summary once and shows it in three text views. initData sends an empty
 * parameter map under request code 5038. onResponse then reads three named numbers from the
 * returned object and writes them into the views.
 */
package com.taldetor.carej.ui.boss;

import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * 应付金额
 */
public class NeedPayAmountActivity extends AppBaseActivity {


    @Bind(R.id.tv_rmb)
    TextView tvRmb;
    @Bind(R.id.tv_rmb_order)
    TextView tvRmbOrder;
    @Bind(R.id.tv_rmb_different)
    TextView tvRmbDifferent;


    /**
     * No parameters are sent, so the figures do not depend on any date range.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        request(map, true, 5038);
    }


    @Override
    public void onResponse(BaseBean baseBean, int requestCode) {
        super.onResponse(baseBean, requestCode);
        if (requestCode == 5038) {
            JSONObject result = JSON.parseObject(baseBean.getData());
            // The first and third values are divided by 10000, so 25000 shows as 2.5; the second
            // value is not scaled and only gets the 家 suffix.
            tvRmb.setText(MoneyFormatter.format(result.getDoubleValue("累计总额") / 10000));
            tvRmbOrder.setText( MoneyFormatter.format(result.getDoubleValue("供应商数量")) +" 家");
            tvRmbDifferent.setText( MoneyFormatter.format(result.getDoubleValue("大于90天") / 10000 )+" 万");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("应付金额");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_need_pay_amount;
    }
}
