/*
 * Screen for adding a parts brand whose buttons act only locally: upload shows a notice, and
 * confirm shows a saved notice and closes the screen without sending a request or setting a
 * result.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;

public class PartsBrandAddActivity extends AppBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_brand_add;
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("新增配件品牌");
    }

    @OnClick({R.id.btn_upload, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upload:
                $toast("研发中...");
                break;
            case R.id.btn_confirm:
                $toast("保存成功");
                finish();
                break;
        }
    }
}
