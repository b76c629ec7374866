/*
 * Settings screen that loads the company record on start, shows its name and routes row taps to
 * other screens. initData calls loadCompanyInfo, which sends request 5026 with no parameters.
 * onRequestSuccess matches the same id, parses the response data into CompanyInfo and fills the
 * two labels. Tapping the company row opens CompanyInfoActivity with request code 101. When that
 * screen returns any result other than canceled, onActivityResult reloads the record so edits show
 * up here.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.R;
import com.taldetor.carej.common.BaseFragment;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.boss.CompanyInfoActivity;
import com.taldetor.carej.ui.boss.StaffManagerActivity;
import com.taldetor.carej.ui.boss.SupplierManagerActivity;
import com.taldetor.carej.ui.boss.WarehouseManagerActivity;
import com.taldetor.carej.ui.boss.entity.CompanyInfo;
import com.taldetor.carej.ui.common.CarAddModifyItemActivity;
import com.taldetor.carej.ui.warehouse.StockManagerActivity;

import java.util.HashMap;
import java.util.Map;

public class BaseInfoFragment extends BaseFragment {

    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_contact_name)
    TextView tvContactName;

    /**
     * Last parsed record; only a 5026 response sets it.
     */
    private CompanyInfo companyInfo;

    public static BaseInfoFragment newInstance() {
        return new BaseInfoFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_base_info;
    }

    @Override
    protected void initData() {
        super.initData();
        loadCompanyInfo();
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    private void loadCompanyInfo() {
        Map<String, Object> map = new HashMap<>();
        // The id 5026 must match the check in onRequestSuccess, or the response is ignored.
        sendRequest(map, true, 5026);
    }

    @OnClick({R.id.rl_company_info, R.id.rl_staff_manager, R.id.rl_warehouse_manager, R.id.rl_supplier_manager
            , R.id.rl_parts_manager, R.id.rl_modify_item_info, R.id.rl_shangwu_mobile, R.id.rl_yuyue_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both rows share one branch and only show a fixed toast.
            case R.id.rl_yuyue_time:
            case R.id.rl_shangwu_mobile:
                $toast("敬请期待");
                break;
            case R.id.rl_company_info:
                $startActivityForResult(CompanyInfoActivity.class, 101);
                break;
            case R.id.rl_staff_manager:
                $startActivity(StaffManagerActivity.class);
                break;
            case R.id.rl_warehouse_manager:
                $startActivity(WarehouseManagerActivity.class);
                break;
            case R.id.rl_supplier_manager:
                $startActivity(SupplierManagerActivity.class);
                break;
            case R.id.rl_parts_manager:
                $startActivity(StockManagerActivity.class);
                break;
            case R.id.rl_modify_item_info:
                $startActivity(CarAddModifyItemActivity.class);
                break;
        }
    }


    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestID) {
        super.onRequestSuccess(baseBean, requestID);

        if (requestID == 5026) {
            companyInfo = JSON.parseObject(baseBean.getData(), CompanyInfo.class);
            if (companyInfo != null) {
                tvCompanyName.setText(companyInfo.name);
                // The contact label always gets fixed text, not a field of the response.
                tvContactName.setText("企业老板");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_CANCELED is 0, so RESULT_OK (-1) or any custom nonzero code triggers a
        // reload, while backing out without a result does not. Other request codes are ignored
        // here.
        if (resultCode != 0 && requestCode == 101) {
            loadCompanyInfo();
        }
    }
}
