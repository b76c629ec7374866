/*
 * Shows a shelf search screen whose search button only closes it and whose warehouse row opens the
 * warehouse chooser without waiting for a result, so no choice made there comes back here.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;

public class GoodsShelvesSearchActivity extends AppBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_shelves_search;
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("货架查询");
    }

    @OnClick({R.id.btn_search, R.id.rl_chose_warehouse})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                finish();
                break;
            case R.id.rl_chose_warehouse:
                $startActivity(WarehouseChoseListActivity.class);
                break;
        }
    }
}
