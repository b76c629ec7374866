/*
 * Shows the total amount customers owe and how it splits by age. The data comes from one request
 * 5013 sent with no parameters. onSuccess reads four numbers from the reply's JSON object by key
 * and writes each one, divided by 10000, into a text view.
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
 * desc  :客户应收
 */

public class CustomNeedReceiveActivity extends AppBaseActivity {
    @Bind(R.id.tv_rmb)
    TextView tv_rmb;
    @Bind(R.id.tv_in_carnum)
    TextView tv_in_carnum;
    @Bind(R.id.tv_new_customnum)
    TextView tv_new_customnum;
    @Bind(R.id.tv_out_carnum)
    TextView tv_out_carnum;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("客户应收");

    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    private void loadData(){
        Map<String, Object> map = new HashMap<>();
        requestData(map, true, 5013);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_need_receive;
    }

    @Override
    public void onSuccess(BaseBean baseBean, int cmd) {
        super.onSuccess(baseBean, cmd);
        if(cmd==5013){
            JSONObject object= JSON.parseObject(baseBean.getData());
            // Dividing by 10000 gives amounts in units of ten thousand, matching the suffix on the
            // three lines below; e.g. 256000 becomes 25.6 before MoneyFormatter runs.
            // getDoubleValue gives 0 for a missing key.
            tv_rmb.setText(MoneyFormatter.format(object.getDoubleValue("累计总额")/10000));
            tv_in_carnum.setText(MoneyFormatter.format(object.getDoubleValue("小于30天")/10000)+" 万");
            tv_new_customnum.setText(MoneyFormatter.format(object.getDoubleValue("小于90天")/10000)+" 万");
            tv_out_carnum.setText(MoneyFormatter.format(object.getDoubleValue("大于90天")/10000)+" 万");
        }
    }
}
