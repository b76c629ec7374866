/*
 * Screen titled for adding a place of origin. Tapping confirm only shows a success toast and
 * closes the screen; nothing is entered, sent or returned to the caller.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;

public class PartsFactoryAddActivity extends AppBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_factory_add;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("新增产地");
    }

    @Override
    @OnClick(R.id.btn_confirm)
    public void onClick(View v) {
        switch (v.getId()){
            // btn_confirm is the only view bound to onClick, so this case handles every click this
            // method receives.
            case R.id.btn_confirm:
                $toast("新增成功");
                finish();
                break;
        }
    }
}
