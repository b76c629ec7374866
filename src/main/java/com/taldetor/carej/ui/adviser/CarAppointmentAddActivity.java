/*
 * Supplies only its layout to the base activity. No title, views or logic are set here.
 */
package com.taldetor.carej.ui.adviser;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;

public class CarAppointmentAddActivity extends AppBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_appointment_add;
    }
}
