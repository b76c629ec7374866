/*
 * Screen that gives AppBaseActivity the activity_business layout and sets the header title, with
 * no data loading or click handling.
 */
package com.taldetor.carej.ui.boss;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;

public class BusinessActivity extends AppBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business;
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("营业数据");
    }


}
