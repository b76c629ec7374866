/*
 * Shows one customer's details and links to screens for editing, their cars, taking a payment, the
 * owed summary and payment records. The id from the intent is sent as request 21. onSuccess parses
 * the reply into a Custom kept in a field and fills the text views. That object then supplies the
 * id, or the whole record, to the next screens. Results from the screens started with request
 * codes 101 and 102 reload the details and pass RESULT_OK on to this screen's caller.
 */
package com.taldetor.carej.ui.boss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.ui.adviser.CustomAddActivity;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * desc  : 客户详情
 */

public class CustomDetailActivity extends AppBaseActivity {
    @Bind(R.id.tv_custom_name)
    TextView tv_custom_name;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.tv_mobile)
    TextView tv_mobile;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.tv_xiaofei_rmb)
    TextView tv_xiaofei_rmb;
    @Bind(R.id.tv_receive_rmb)
    TextView tv_receive_rmb;

    /**
     * Used only for the detail request; the screens opened from here get custom.getId() instead.
     */
    private String customId;
    /**
     * Null until request 21 succeeds with parsable data; a later reply that parses to null puts it
     * back to null.
     */
    private Custom custom;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("客户详情");

        customId = getIntent().getStringExtra("customId");
    }

    @Override
    protected void initData() {
        super.initData();
        loadDetail();
    }

    private void loadDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", customId);
        requestData(map, true, 21);
    }

    @Override
    public void onSuccess(BaseBean baseBean, int cmd) {
        super.onSuccess(baseBean, cmd);
        if (cmd == 21) {
            custom = JSON.parseObject(baseBean.getData(), Custom.class);
            if (custom != null) {
                tv_custom_name.setText(custom.getName());
                tv_username.setText(custom.getUserName());
                tv_mobile.setText(custom.getUserPhone());
                // The address row gets fixed placeholder text, not a value from custom.
                tv_address.setText("暂无地址");
                tv_car_number.setText(custom.getCarCount() + "辆");
                tv_xiaofei_rmb.setText("共" + MoneyFormatter.format(custom.getAmountAdd()) + "元");
                tv_receive_rmb.setText("共" + MoneyFormatter.format(custom.getAmountPay()) + "元");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_detail;
    }

    @OnClick({R.id.rl_modify, R.id.rl_custom_cars, R.id.rl_receive_rmb, R.id.rl_receive_rmb_statics, R.id.rl_receive_rmb_list})
    @Override
    public void onClick(View v) {
        // Every case but the record list uses custom.getId(), so those clicks are ignored until
        // request 21 succeeds.
        if (custom == null && v.getId() != R.id.rl_receive_rmb_list) return;
        Bundle bundle = new Bundle();
        // custom can be null here only on the record-list click, which starts its screen without
        // this bundle.
        if (custom != null) bundle.putString("customId", String.valueOf(custom.getId()));
        switch (v.getId()) {
            case R.id.rl_modify:
                $startActivityForResult(CustomAddActivity.class, bundle, 101);
                break;
            case R.id.rl_custom_cars:
                $startActivity(CustomCarListActivity.class, bundle);
                break;
            case R.id.rl_receive_rmb:
                // The payment screen gets the whole Custom object as well as its id.
                bundle.putSerializable("custom", custom);
                $startActivityForResult(CustomReceiveRmbActivity.class, bundle, 102);
                break;
            case R.id.rl_receive_rmb_statics:
                // Shares request code 101 with the edit screen, so both results are handled alike
                // in onActivityResult.
                $startActivityForResult(CustomOweStaticsActivity.class,bundle,101);
                break;
            case R.id.rl_receive_rmb_list:
                $startActivity(CustomReceiveRmbRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, so a screen closed without a result changes nothing.
        if (resultCode == 0) return;
        // Both request codes do the same work: set RESULT_OK for this screen's caller and fetch
        // the details again so edits or payments show here.
        switch (requestCode) {
            case 101:
                setResult(RESULT_OK);
                loadDetail();
                break;
            case 102:
                setResult(RESULT_OK);
                loadDetail();
                break;
            default:
                break;
        }
    }
}
