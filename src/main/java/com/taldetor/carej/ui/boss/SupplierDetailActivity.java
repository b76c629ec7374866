/*
 * Shows one supplier fetched from the server by the id passed in "supplierId", and offers edit and
 * delete. loadSupplier sends supplierId, which initView sets, so initView has to have run first.
 * The reply in onRequestSuccess fills supplier, and showSupplier draws it. Modify hands the loaded
 * supplier to SupplierAddActivity. When that returns with any result other than cancelled, or when
 * delete succeeds, this screen sets RESULT_OK and closes so its caller can refresh.
 */
package com.taldetor.carej.ui.boss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.sharedwh.entity.Province;
import com.taldetor.carej.ui.sharedwh.entity.Supplier;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.SlideSwitch;

import java.util.HashMap;
import java.util.Map;

public class SupplierDetailActivity extends AppBaseActivity {

    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_usermobile)
    TextView tvUsermobile;
    @Bind(R.id.slide_status)
    SlideSwitch slideStatus;
    @Bind(R.id.tv_rmb)
    TextView tvRmb;
    @Bind(R.id.tv_settle_type)
    TextView tvSettleType;
    @Bind(R.id.tv_supplier_type)
    TextView tvSupplierType;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Null until the load reply arrives; modify ignores taps until then.
     */
    private Supplier supplier;
    /**
     * Holds 0 when the intent has no "supplierId" extra.
     */
    private int supplierId;


    /**
     * Sends only the id; the reply under code 5032 closes the screen.
     */
    private void delete() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", supplierId);
        sendRequest(params, true, 5032);
    }

    private void loadSupplier() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", supplierId);
        sendRequest(params, true, 5031);
    }

    /**
     * The null guard covers any call made before the load reply has set supplier.
     */
    private void showSupplier() {
        if (supplier == null) {
            return;
        }
        tvUsername.setText(supplier.getContact());
        tvUsermobile.setText(supplier.getPhone());
        slideStatus.setState(supplier.getState().equals("S1"));
        // The amount goes through MoneyFormatter and gets a yuan sign in front.
        tvRmb.setText("￥" + MoneyFormatter.format(supplier.getAmount()));
        tvSettleType.setText(supplier.getSettleTypeText());
        tvSupplierType.setText(supplier.getTypeText());

        // Starts empty, so when the area tree is missing or no full match is found, only the
        // street address is shown.
        String address = "";
        if (MyApp.getProvinceCity() != null) {
            for (int i = 0; i < MyApp.getProvinceCity().getList().size(); i++) {
                Province temp = (Province) MyApp.getProvinceCity().getList().get(i);
                if (temp.getId().equals(supplier.getProvinceId())) {
                    if (temp.getList() != null && temp.getList().size() > 0) {
                        for (int j = 0; j < temp.getList().size(); j++) {
                            Province temp2 = (Province) temp.getList().get(j);
                            if (temp2.getId().equals(supplier.getCityId())) {
                                for (int k = 0; k < temp2.getList().size(); k++) {
                                    Province temp3 = (Province) temp2.getList().get(k);
                                    if (temp3.getId().equals(supplier.getCountyId())) {
                                        // Region names are joined with no separator, e.g.
                                        // province, city and county names run straight into one
                                        // another, followed by the street text.
                                        address = temp.getCityname() + temp2.getCityname() + temp3.getCityname();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
        // The stored street address is always appended after whatever region prefix was found.
        tvAddress.setText( address + supplier.getAddress());
        tvRemark.setText(supplier.getRemark());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        loadSupplier();
    }

    @Override
    protected void initView() {
        super.initView();
        // 0 is the fallback when the extra is missing.
        supplierId = getIntent().getIntExtra("supplierId", 0);
        setTitleText(getIntent().getStringExtra("supplierName"));
        // Display only: the switch reflects the stored state and cannot be changed here.
        slideStatus.setSlideable(false);
    }

    @Override
    @OnClick({R.id.btn_modify, R.id.btn_delete, R.id.ll_need_receivermb, R.id.ll_buy_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_need_receivermb:
                // Both rows show the same toast and open nothing else.
                $toast("敬请期待");
                break;
            case R.id.ll_buy_record:
                $toast("敬请期待");
                break;
            case R.id.btn_modify:
                // Passing the whole loaded supplier is what puts SupplierAddActivity into edit
                // mode.
                if (supplier != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("supplier", supplier);
                    $startActivityForResult(SupplierAddActivity.class, bundle, 101);
                }
                break;
            case R.id.btn_delete:
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setMessage("确定删除？");
                // Delete runs only from the confirm button, after the dialog has been dismissed.
                tipDialog.addButton2("确定", (View v1) -> {
                    tipDialog.dismiss();
                    delete();
                });
                tipDialog.addButton("取消", (View v2) -> {
                    tipDialog.dismiss();
                });
                tipDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 101, any non-cancelled result closes this screen with RESULT_OK instead of
        // reloading the edited supplier.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 101://修改供应商
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int RequestCode) {
        super.onRequestSuccess(baseBean, RequestCode);
        switch (RequestCode) {
            case 5031:
                // The parsed supplier replaces any earlier one and is drawn right away.
                supplier = JSON.parseObject(baseBean.getData(), Supplier.class);
                showSupplier();
                break;
            case 5032:
                // After a successful delete, RESULT_OK tells the caller to refresh before this
                // screen closes.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
