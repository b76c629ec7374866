/*
 * Login screen that prefills the cached mobile, password and role and lets the user pick one of
 * four roles from a dialog. It posts the credentials under a request key chosen by that role. When
 * a reply with one of those keys arrives, it caches the returned user, organization and token plus
 * the typed credentials and role. It then starts the role's home activity and closes itself. The
 * register link opens RegisterActivity.
 */
package com.taldetor.carej.ui.base.act;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.LoginReply;
import com.taldetor.carej.ui.adviser.AdviserActivity;
import com.taldetor.carej.ui.boss.MainActivity;
import com.taldetor.carej.ui.technician.TechnicianActivity;
import com.taldetor.carej.ui.warehouse.WarehouseActivity;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends AppBaseActivity {

    @Bind(R.id.et_mobile)
    EditText et_mobile;

    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.tv_version)
    TextView tv_version;
    /**
     * Role labels in this order; the list index is the role number held in selectedRole and cached
     * as the user role, so reordering the list changes the meaning of saved roles.
     */
    private List<String> roleNames = new ArrayList<>();
    private int selectedRole = 0;//角色类型

    @Override
    protected int getLayoutId() {
        isSideBack = false;
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        roleNames.add("顾问端");
        roleNames.add("技师端");
        roleNames.add("仓管端");
        roleNames.add("老板端");
        //缓存的用户信息
        et_mobile.setText(MyApp.getInstance().getUsername());
        et_password.setText(MyApp.getInstance().getPassword());
        selectedRole = MyApp.getInstance().getUserRole();
        // A cached role outside 0 to 3 would make roleNames.get throw IndexOutOfBoundsException.
        tv_version.setText(roleNames.get(selectedRole));
        findViewById(R.id.tv_register).setOnClickListener(v -> $startActivity(RegisterActivity.class));//注册账号
    }

    @Override
    @OnClick({R.id.btn_login, R.id.iv_chose_role})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                //登录
                doLogin();
                break;
            case R.id.iv_chose_role:
                //切换角色
                new ItemTypeDialog(this, roleNames, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_version.setText(roleNames.get(position));
                        selectedRole = position;
                    }
                }).showWithEffect(Effectstype.SlideBottom, 1f);
                break;
        }
    }

    private void doLogin() {
        String user = et_mobile.getText().toString();
        String pwd = et_password.getText().toString();
        // The same three params are sent for every role and only the request key differs: role 0
        // maps to 11, 1 to 1001, 2 to 2001 and 3 to 5001.
        Map<String, Object> params = new HashMap<>();
        params.put("code", user);
        params.put("password", pwd);
        params.put("clientId", MyApp.getInstance().getClientId());
        if (selectedRole == 0) {
            sendRequest(params, true, 11);
        } else if (selectedRole == 1) {
            sendRequest(params, true, 1001);
        } else if (selectedRole == 2) {
            sendRequest(params, true, 2001);
        } else if (selectedRole == 3) {
            sendRequest(params, true, 5001);
        }
    }

    @Override
    public void onResult(BaseBean data, int requestKey) {
        // Only the four login keys are handled, so this check must stay in step with the keys
        // chosen in doLogin.
        if (requestKey == 11 || requestKey == 1001 || requestKey == 2001 || requestKey == 5001) {
            $toast(data.getMsg());
            // The reply's data string is parsed as LoginReply. The destination below uses
            // selectedRole as it stands when the reply arrives.
            LoginReply loginReply = JSON.parseObject(data.getData(), LoginReply.class);
            MyApp.getInstance().setUserInfo(loginReply.getUser());
            MyApp.getInstance().setOrganization(loginReply.getOrg());
            MyApp.getInstance().setToken(loginReply.getToken());
            //保存登录信息
            MyApp.getInstance().setUsername(et_mobile.getText().toString());
            MyApp.getInstance().setPassword(et_password.getText().toString());
            MyApp.getInstance().setUserRole(selectedRole);

            switch (selectedRole) {
                case 0://顾问端
                    $startActivity(AdviserActivity.class);
                    break;
                case 1://技师端
                    $startActivity(TechnicianActivity.class);
                    break;
                case 2://仓库端
                    $startActivity(WarehouseActivity.class);
                    break;
                case 3://老板端
                    $startActivity(MainActivity.class);
                    break;
            }
            // Finishing removes the login screen from the back stack, so Back from the role's home
            // screen does not return to it.
            finish();
        }
    }

    @Override
    public void onError(int statusCode, String msg) {
        super.onError(statusCode, msg);
    }


}
