/*
 * Shows the car-adding layout under the title 车辆, with no behaviour of its own beyond the base
 * activity.
 */
package com.taldetor.carej.ui.adviser;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;

public class CarAddNewActivity extends AppBaseActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitleText("车辆");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_add_new;
    }
}
