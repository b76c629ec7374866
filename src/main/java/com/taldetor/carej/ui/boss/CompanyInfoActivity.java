/*
 * Loads the company record from the server, shows it in editable fields and sends edited values
 * back after the user confirms. initData issues request 5026. onResponse parses the reply into
 * companyInfo and fills the views, and a non-null companyInfo is what lets the modify button act.
 * The location icon either requests location permission or, once it is granted, writes the current
 * longitude and latitude into tv_location, which is later submitted as pos. A confirmed
 * modification sends request 5034, and its response closes the screen with RESULT_OK.
 */
package com.taldetor.carej.ui.boss;

import android.Manifest;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.util.LocationHelper;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.ui.boss.entity.CompanyInfo;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class CompanyInfoActivity extends AppBaseActivity {

    /**
     * These fields are assigned by CompanyInfoActivity$$ViewBinder, so they must stay non-private
     * for it to reach them.
     */
    @Bind(R.id.cet_company_name)
    ClearableEditText cetCompanyName;
    @Bind(R.id.cet_company_simplename)
    ClearableEditText cetCompanySimplename;
    @Bind(R.id.cet_company_address)
    ClearableEditText cetCompanyAddress;
    @Bind(R.id.cet_company_phone)
    ClearableEditText cetCompanyPhone;
    @Bind(R.id.cet_company_mobile)
    ClearableEditText cetCompanyMobile;
    @Bind(R.id.tv_admin)
    TextView tvAdmin;
    @Bind(R.id.cet_jishi_tc)
    TextView cetJishiTc;
    @Bind(R.id.cet_jishi_add)
    TextView cetJishiAdd;
    @Bind(R.id.cet_jishi_lingliao)
    TextView cetJishiLingliao;
    @Bind(R.id.cet_guewn_tc)
    TextView cetGuewnTc;
    @Bind(R.id.cet_xinxiyuan_tc)
    TextView cetXinxiyuanTc;
    @Bind(R.id.cet_xinxiyuan_zx_tc)
    TextView cetXinxiyuanZxTc;
    @Bind(R.id.cet_xiaoshou_tc)
    TextView cetXiaoshouTc;
    @Bind(R.id.cet_print_width)
    ClearableEditText cetPrintWidth;
    @Bind(R.id.cet_remark)
    ClearableEditText cetRemark;
    @Bind(R.id.tv_location)
    TextView tv_location;

    /**
     * Stays null until a 5026 response parses into a non-null object. The confirm lambda in
     * submitChanges reads its id, which is why a modify click is ignored while this is null.
     */
    private CompanyInfo companyInfo;

    @Override
    protected void initData() {
        super.initData();
        loadCompanyInfo();
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("企业信息");

        // The same array instance is set on the four views below, and DecimalInputFilter then
        // governs what text they accept.
        InputFilter[] inputFilters = new InputFilter[]{new DecimalInputFilter()};
        cetJishiTc.setFilters(inputFilters);
        cetJishiAdd.setFilters(inputFilters);
        cetGuewnTc.setFilters(inputFilters);
        cetXinxiyuanTc.setFilters(inputFilters);
    }

    // request code 5026: load company info
    private void loadCompanyInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Sends an empty parameter map. The request code is what lets onResponse tell this reply
        // apart from the modify reply.
        requestData(paramsMap, true, 5026);
    }

    @Override
    @OnClick({R.id.tv_modify, R.id.iv_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_modify:
                if (companyInfo != null)
                    submitChanges();
                break;
            case R.id.iv_location:
                // Both coarse and fine location must be granted. If either is missing, only the
                // permission request with code 103 is shown and no location is taken on this
                // click.
                String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    EasyPermissions.requestPermissions(this, "需要访问手机定位权限！",
                            103, perms);
                } else
                    LocationHelper.startLocation(this, s -> {
                        // A null fix shows a failure toast. Otherwise the text is longitude then
                        // latitude joined by a comma, so 120.15 and 30.28 become "120.15,30.28".
                        if (s != null)
                            tv_location.setText(s.getLongitude() + "," + s.getLatitude());
                        else
                            $toast("定位失败");
                    });
                break;
        }
    }

    private void submitChanges() {
        // All values are read here, before the dialog opens, and captured by the confirm lambda.
        // Edits made while the dialog is showing are therefore not sent.
        String name = cetCompanyName.getText().toString();
        String title = cetCompanySimplename.getText().toString();
        String address = cetCompanyAddress.getText().toString();
        String callNum = cetCompanyPhone.getText().toString();
        String phone = cetCompanyMobile.getText().toString();
        String printWidth = cetPrintWidth.getText().toString();
        String remark = cetRemark.getText().toString();
        String pos = tv_location.getText().toString();

        // Checks run in this order and stop at the first empty field with a toast. callNum and
        // remark may be empty, and pos is not checked.
        if (TextUtils.isEmpty(name)) {
            $toast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            $toast("请输入公司简称");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            $toast("请输入公司地址");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            $toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(printWidth)) {
            $toast("请输入打印宽度");
            return;
        }

        TipDialog dialog = new TipDialog(this);
        dialog.setMessage("确定修改？");
        // Only the confirm button sends the request, and it dismisses the dialog first.
        dialog.addButton2("确定", v -> {
            dialog.dismiss();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("id", this.companyInfo.id);
            paramsMap.put("name", name);
            paramsMap.put("title", title);
            paramsMap.put("address", address);
            paramsMap.put("callNum", callNum);
            paramsMap.put("phone", phone);
            // printWidth is parsed as an integer, so text such as "58" is sent as 58. The other
            // entries are sent as the raw strings read above.
            paramsMap.put("printWidth", TextUtils.isEmpty(printWidth) ? 0 : Integer.parseInt(printWidth));
            paramsMap.put("remark", remark);
            paramsMap.put("pos", pos);
            // request code 5034: modify company info
            requestData(paramsMap, true, 5034);
        });
        dialog.addButton("取消", v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onResponse(BaseBean res, int reqCode) {
        // super.onResponse runs before the request code is inspected.
        super.onResponse(res, reqCode);
        if (reqCode == 5026) {
            // fastjson parses res.getData() into CompanyInfo. A null result leaves the form
            // untouched and keeps the modify button inactive.
            companyInfo = JSON.parseObject(res.getData(), CompanyInfo.class);
            if (companyInfo != null) {
                cetCompanyName.setText(companyInfo.name);
                cetCompanySimplename.setText(companyInfo.title);
                cetCompanyAddress.setText(companyInfo.address);
                cetCompanyPhone.setText(companyInfo.callNum);
                cetCompanyMobile.setText(companyInfo.phone);
                tvAdmin.setText(companyInfo.adminName);

                // The seven ratio values pass through MoneyFormatter.format before display.
                // printWidth, by contrast, is shown with String.valueOf.
                cetJishiTc.setText(MoneyFormatter.format(companyInfo.incomeRatioWx));
                cetJishiAdd.setText(MoneyFormatter.format(companyInfo.incomeRatioWxZx));
                cetJishiLingliao.setText(MoneyFormatter.format(companyInfo.incomeRatioWxLl));
                cetGuewnTc.setText(MoneyFormatter.format(companyInfo.incomeRatioZd));
                cetXinxiyuanTc.setText(MoneyFormatter.format(companyInfo.incomeRatioLp));
                cetXinxiyuanZxTc.setText(MoneyFormatter.format(companyInfo.incomeRatioLpZx));
                cetXiaoshouTc.setText(MoneyFormatter.format(companyInfo.incomeRatioXs));

                cetPrintWidth.setText(String.valueOf(companyInfo.printWidth));
                cetRemark.setText(companyInfo.remark);
                tv_location.setText(companyInfo.pos);
            }
        } else if (reqCode == 5034) {
            // Shows a success toast, hands RESULT_OK to the caller, then finish closes this
            // screen.
            $toast("修改成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_info;
    }
}
