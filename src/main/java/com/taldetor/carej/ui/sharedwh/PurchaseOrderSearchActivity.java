/*
 * Shows the purchase-order search form and handles its two buttons. Search shows a toast and
 * closes the screen. Reset blanks the five choice texts and the order number, and unchecks the
 * in-stock status group.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.widget.ClearableEditText;

/**
 * 采购-采购单-搜索
 */
public class PurchaseOrderSearchActivity extends AppBaseActivity {
    @Bind(R.id.tv_chose_supplier)
    TextView tv_chose_supplier;
    @Bind(R.id.tv_chose_pressed_date)
    TextView tv_chose_pressed_date;
    @Bind(R.id.tv_chose_arrive_date)
    TextView tv_chose_arrive_date;
    @Bind(R.id.tv_chose_buyer)
    TextView tv_chose_buyer;
    @Bind(R.id.tv_chose_checker)
    TextView tv_chose_checker;
    @Bind(R.id.cet_order_no)
    ClearableEditText cet_order_no;
    @Bind(R.id.rg_instock_status)
    RadioGroup rg_instock_status;
    @Bind(R.id.rb_not_in)
    RadioButton rb_not_in;
    @Bind(R.id.rb_some_in)
    RadioButton rb_some_in;
    @Bind(R.id.rb_all_in)
    RadioButton rb_all_in;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_order_search;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("采购订单搜索");
    }

    @OnClick({R.id.btn_search, R.id.btn_reset})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                $toast("查询成功");
                finish();
                break;
            case R.id.btn_reset:

                tv_chose_supplier.setText("");
                tv_chose_pressed_date.setText("");
                tv_chose_arrive_date.setText("");
                tv_chose_buyer.setText("");
                tv_chose_checker.setText("");
                cet_order_no.setText("");
                // clearCheck leaves none of rb_not_in, rb_some_in or rb_all_in selected, so after
                // a reset no status is chosen rather than a default one.
                rg_instock_status.clearCheck();

                break;
        }
    }

}
