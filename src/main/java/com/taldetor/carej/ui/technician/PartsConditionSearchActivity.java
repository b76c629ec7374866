/*
 * Parts search screen: each of the three choice rows opens CommonInfoSearchActivity, and the
 * search button opens PartsManagerActivity. No extras are passed with any of these launches.
 */
package com.taldetor.carej.ui.technician;

import android.view.View;

import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.ui.warehouse.PartsManagerActivity;

public class PartsConditionSearchActivity extends AppBaseActivity {

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("配件搜索");
    }

    @Override
    @OnClick({R.id.rl_chose_name, R.id.rl_chose_car_brand, R.id.rl_chose_factory, R.id.btn_search})
    public void onClick(View view) {
        // All three row cases start the same activity without a bundle, so the opened screen
        // receives nothing that tells it which row was tapped.
        switch (view.getId()) {
            case R.id.rl_chose_name:
                $startActivity(CommonInfoSearchActivity.class);
                break;
            case R.id.rl_chose_car_brand:
                $startActivity(CommonInfoSearchActivity.class);
                break;
            case R.id.rl_chose_factory:
                $startActivity(CommonInfoSearchActivity.class);
                break;
            case R.id.btn_search:
                $startActivity(PartsManagerActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_condition_search;
    }
}
