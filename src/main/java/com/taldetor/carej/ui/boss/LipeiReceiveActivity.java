/*
 * Fetches one set of figures with request 5037 when the screen's data is initialised and writes
 * them into three text views, with no paging or refresh.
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

public class LipeiReceiveActivity extends AppBaseActivity {

    @Bind(R.id.tv_rmb)
    TextView tvRmb;
    @Bind(R.id.tv_rmb_order)
    TextView tvRmbOrder;
    @Bind(R.id.tv_rmb_different)
    TextView tvRmbDifferent;

    private void requestReceiveData(){
        Map<String, Object> params = new HashMap<>();
        // No parameters are sent, and true is passed as the show flag.
        requestData(params, true, 5037);
    }

    @Override
    public void onDataLoaded(BaseBean baseBean, int requestCode) {
        super.onDataLoaded(baseBean, requestCode);
        if (requestCode == 5037) {
            // getDoubleValue yields 0 for a missing key, so an absent field shows as zero rather
            // than failing.
            JSONObject object = JSON.parseObject(baseBean.getData());
            // The amounts are divided by 10000 (shown in 万; 25000 becomes 2.5); the order count is not.
            tvRmb.setText(MoneyFormatter.formatMoney(object.getDoubleValue("amountHd") / 10000));
            // The order count goes through format rather than formatMoney and gets a suffix after
            // a space, while tvRmb's amount gets no suffix.
            tvRmbOrder.setText(MoneyFormatter.format(object.getDoubleValue("num")) + " \u5355");
            tvRmbDifferent.setText(MoneyFormatter.formatMoney(object.getDoubleValue("amountCy") / 10000) + " \u4e07");

        }
    }



    @Override
    protected void initData() {
        super.initData();

        requestReceiveData();
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("\u7406\u8d54\u5e94\u6536");
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_lipei_yingshou;
    }
}
