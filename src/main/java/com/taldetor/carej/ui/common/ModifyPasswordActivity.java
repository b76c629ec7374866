/*
 * Checks the password-change form and sends it. onClick tests, in this order, that the old
 * password is entered, that the new one is entered and at least 6 characters long, and that the
 * repeat matches exactly. The first failure shows a toast and stops. submitPasswordChange sends
 * oldPwd and newPwd as request 9. On success, MyApp's stored password is set from the new-password
 * field and the screen closes.
 */
package com.taldetor.carej.ui.common;

import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.widget.ClearableEditText;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends AppBaseActivity {
    @Bind(R.id.et_old_password)
    ClearableEditText etOldPassword;
    @Bind(R.id.et_new_password)
    ClearableEditText etNewPassword;
    @Bind(R.id.et_new_password_again)
    ClearableEditText etNewPasswordAgain;

    @Override
    protected void initView() {
        super.initView();

        setTitleText("修改密码");
    }

    @OnClick(R.id.btn_comfirm)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_comfirm) {
            String oldPassword = etOldPassword.getText().toString();
            String newPassword = etNewPassword.getText().toString();
            String newPasswordAgain = etNewPasswordAgain.getText().toString();
            if (TextUtils.isEmpty(oldPassword)) {
                $toast("请输入旧密码");
                return;
            }
            if (TextUtils.isEmpty(newPassword)) {
                $toast("请输入新密码");
                return;
            }
            // length counts characters, so "abc12" (5) is rejected and "abc123" passes. The
            // comparison below is exact, with no trimming, so a trailing space makes the two
            // entries differ.
            if (newPassword.length() < 6) {
                $toast("新密码不能小于6位");
                return;
            }
            if (!newPasswordAgain.equals(newPassword)) {
                $toast("两次新密码不一致");
                return;
            }
            submitPasswordChange(oldPassword, newPassword);
        }
    }

    private void submitPasswordChange(String oldPassword, String newPassword) {
        Map<String, Object> pm = new HashMap<>();
        pm.put("oldPwd", oldPassword);
        pm.put("newPwd", newPassword);
        sendRequest(pm, true, 9);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        super.onRequestSuccess(bean, requestCode);
        if (requestCode == 9) {
            $toast("修改成功");
            // The new-password field is read again here, at response time. It holds the text that
            // was sent unless it was edited while the request was in flight.
            MyApp.getInstance().setPassword(etNewPassword.getText().toString());
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }
}
