/*
 * Shows one order at the till and lets the user send it back from settlement. initView reads the
 * car number and order id from the launching intent and puts the car number in the title. initData
 * then requests the order reply under code 32, and handleResult fills the car number, owner name
 * and amount from it. The return button sends the same order id under code 49; on success the
 * screen reports RESULT_OK and closes. The detail button opens the full edit view of the order.
 */
package com.taldetor.carej.ui.adviser;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;
import com.taldetor.carej.ui.common.entity.OrderInfo;
import com.taldetor.carej.ui.common.entity.OrderReply;
import com.taldetor.carej.ui.common.entity.OrderWelcome;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.HashMap;
import java.util.Map;

public class CarCashieringActivity extends AppBaseActivity {
    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.tv_car_owen)
    TextView tv_car_owen;
    @Bind(R.id.tv_car_brand)
    TextView tv_car_brand;
    @Bind(R.id.tv_need_rmb)
    TextView tv_need_rmb;

    /**
     * Read from the intent in initView and used as the "id" parameter by both requests, so it must
     * be set before either request is sent.
     */
    private String orderId;
    private String carNumber;
    private OrderReply orderReply;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_cashiering;
    }

    /**
     * Sends the order id under request code 32 with the progress indicator shown; the reply is
     * handled in the case 32 branch of handleResult.
     */
    private void loadOrderReply(){
        Map<String,Object> params = new HashMap<>();
        params.put("id",orderId);
        requestData(params,true,32);
    }
    /**
     * Sends the same order id under request code 49; only the success path is handled here, in
     * case 49 of handleResult.
     */
    private void refundOrder(){
        Map<String,Object> params = new HashMap<>();
        params.put("id",orderId);
        requestData(params,true,49);
    }

    @Override
    public void handleResult(BaseBean result, int requestCode) {
        // The base class runs its handling first; this switch then acts per request code, and
        // other codes fall through with nothing done.
        super.handleResult(result, requestCode);
        switch (requestCode) {
            case 32:
                orderReply = JSON.parseObject(result.getData(),OrderReply.class);
                // A reply that parses to null means there is no order to show, so the server
                // message is toasted and the screen closes rather than staying empty.
                if (orderReply!=null){
                    OrderInfo orderInfo = orderReply.getOrder();
                    OrderWelcome orderWelcome = orderReply.getCarWelcome();
                    tv_car_number.setText(orderInfo.getCarNumber());
                    tv_car_owen.setText(orderWelcome.getUserName());
                    float amountReal = orderInfo.getAmountReal();
                    // The amount is prefixed with the yuan sign and formatted by MoneyFormatter.
                    tv_need_rmb.setText("￥" + MoneyFormatter.format(amountReal));
                }else {
                    $toast(result.getMsg());
                    finish();
                }
                break;
            case 49:
                $toast("退回结算成功！");
                // RESULT_OK lets the caller know the order was sent back so it can refresh its own
                // list.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadOrderReply();
    }

    @Override
    protected void initView() {
        super.initView();
        carNumber = getIntent().getStringExtra("carNumber");
        setTitleText("收银[" + carNumber + "]");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    @OnClick({R.id.btn_detail, R.id.btn_rejiesuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rejiesuan:
                refundOrder();
                break;
            case R.id.btn_detail:
                Bundle bundle = new Bundle();
                bundle.putString("carNumber", carNumber);
                bundle.putString("orderId",orderId);
                // isAllModifyOrder is passed as true together with the car number and order id.
                bundle.putBoolean("isAllModifyOrder",true);
                $startActivity(CarModifyDetailActivity.class, bundle);
                break;
        }
    }
}
