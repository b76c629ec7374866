/*
 * Shows the sales-order search screen: it sets the layout and the title and adds nothing else to
 * AppBaseActivity.
 */
package com.taldetor.carej.ui.sharedwh;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;

public class SalerOutSearchActivity extends AppBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_saler_out_search;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("销售单搜索");
    }
}
