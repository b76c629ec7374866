/*
 * Shows the printer settings screen: it sets its title and supplies the layout for the base
 * activity to inflate.
 */
package com.taldetor.carej.ui.warehouse;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;

public class PrintSettingActivity extends AppBaseActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitleText("打印机设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_setting;
    }
}
