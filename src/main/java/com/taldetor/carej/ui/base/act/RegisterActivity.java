/*
 * Registration screen in two steps: the user requests an SMS code for a mobile number, then
 * submits mobile, code and password. Both requests go through sendRequest with keys 3 and 8, and
 * onResult reacts by key. A code reply disables the send button and starts a one-second countdown
 * handler; a register reply closes the screen. countdown is shared between the start of the timer
 * in onResult and the handler's ticks.
 */
package com.taldetor.carej.ui.base.act;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends AppBaseActivity {

    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.et_mobile_code)
    EditText et_mobile_code;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.btn_send_code)
    Button btn_send_code;

    /**
     * Seconds left before the code can be requested again. The handler counts it down and resets
     * it to 60 when it reaches zero.
     */
    private int countdown = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.title_register);
    }

    @Override
    @OnClick({R.id.btn_send_code, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_code:
                sendMobileCode();
                break;
            case R.id.btn_register:
                submitRegister();
                break;
        }
    }

    //发送手机验证码
    private void sendMobileCode() {
        String mobileStr = et_mobile.getText().toString();
        if (TextUtils.isEmpty(mobileStr)) {
            $toast(R.string.msg_mobile_null);
            return;
        }
        // The mobile number is nested in a data map under an action name, the same request shape
        // the register call uses.
        Map<String, Object> params = new HashMap<>();
        params.put("action", "mobile-code");
        Map<String, Object> data = new HashMap<>();
        data.put("mobile", mobileStr);
        params.put("data", data);
        sendRequest(params, true, 3);
    }

    /**
     * 倒计时倒数handler
     */
    Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Once the activity is finishing, the message is not rescheduled, which ends the
            // countdown chain.
            if (isFinishing())
                return false;
            // Starting from 60, the first tick shows 59s. The tick that shows 0s schedules one
            // more, which resets the text and re-enables the button, about 61 seconds after the
            // reply.
            if (countdown > 0) {
                countdown--;
                btn_send_code.setText("已发送(" + countdown + "s)");
                timerHandler.sendMessageDelayed(timerHandler.obtainMessage(0), 1000);
            } else {
                countdown = 60;
                btn_send_code.setText("重新发送");
                btn_send_code.setEnabled(true);
            }
            return false;
        }
    });

    private void submitRegister() {
        String mobileStr = et_mobile.getText().toString();
        String mobileCodeStr = et_mobile_code.getText().toString();
        String passwordStr = et_password.getText().toString();
        // The checks run in field order and stop at the first empty field, so only one message
        // shows at a time.
        if (TextUtils.isEmpty(mobileStr)) {
            $toast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(mobileCodeStr)) {
            $toast("请输入手机号验证码");
            return;
        }
        if (TextUtils.isEmpty(passwordStr)) {
            $toast("请输入密码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("action", "register");
        Map<String, Object> data = new HashMap<>();
        // The mobile number serves as both the username and the mobile field.
        data.put("UB_username", mobileStr);
        data.put("UA_mobile", mobileStr);
        data.put("Code", mobileCodeStr);
        data.put("UB_password", passwordStr);
        params.put("data", data);
        sendRequest(params, true, 8);
    }

    @Override
    public void onResult(BaseBean data, int requestKey) {
        switch (requestKey) {
            case 3:
                $toast(data.getMsg());
                btn_send_code.setEnabled(false);
                // The button is disabled before the first tick, so it cannot be tapped again while
                // the countdown runs.
                timerHandler.sendMessageDelayed(timerHandler.obtainMessage(0), 1000);
                break;
            case 8:
                $toast(data.getMsg());
                finish();
                break;
        }
    }
}
