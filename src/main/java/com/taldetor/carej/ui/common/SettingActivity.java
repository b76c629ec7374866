/*
 * Runs the personal-settings screen: it shows the current role and app version, hides entries that
 * the role does not use, and handles logout, password change and the other menu entries. Roles are
 * indices 0 to 3 into versionNames, and that index drives visibility, the login request code and
 * the home screen to open. Choosing another role in ItemTypeDialog sets versionIndex, then
 * switchRole logs in again with the stored credentials, and onDataLoaded saves the new session,
 * records the role and opens that role's home activity.
 */
package com.taldetor.carej.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.utils.AppManager;
import com.fenmevia.qcodelib.utils.AppUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.LoginReply;
import com.taldetor.carej.ui.adviser.AdviserActivity;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.boss.MainActivity;
import com.taldetor.carej.ui.technician.MyChievementsActivity;
import com.taldetor.carej.ui.technician.TechnicianActivity;
import com.taldetor.carej.ui.warehouse.WarehouseActivity;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends AppBaseActivity {

    @Bind(R.id.ll_open_info)
    LinearLayout ll_open_info;
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.tv_version_name)
    TextView tv_version_name;
    @Bind(R.id.rl_my_yeji)
    RelativeLayout rl_my_yeji;

    /**
     * Order matters: a role value from MyApp is used directly as an index into this list.
     */
    private List<String> versionNames = new ArrayList<>();
    private int versionIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("个人中心");

        versionNames.add("顾问端");
        versionNames.add("技师端");
        versionNames.add("仓管端");
        versionNames.add("老板端");

        // A stored role outside 0..3 would make the get below throw IndexOutOfBoundsException.
        versionIndex = MyApp.getInstance().getUserRole();
        tv_version.setText(versionNames.get(versionIndex));
        tv_version_name.setText(AppUtils.getAppVersionName(this));

        // The performance entry is only for roles 0 and 1.
        if (versionIndex == 1 || versionIndex == 0) {
            rl_my_yeji.setVisibility(View.VISIBLE);
        } else {
            rl_my_yeji.setVisibility(View.GONE);
        }

        // 仅顾问端显示开户信息入口
        if (versionIndex == 0) {
            ll_open_info.setVisibility(View.VISIBLE);
        } else {
            ll_open_info.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.btn_logout, R.id.rl_chose_version, R.id.rl_modify_password, R.id.rl_my_yeji, R.id.rl_open_info, R.id.rl_reimbursement, R.id.rl_zlkh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_yeji:  // 我的业绩
                $startActivity(MyChievementsActivity.class);
                break;
            case R.id.btn_logout:  // 注销
                // Logout wipes the cached organization, user, password and token before returning
                // to login.
                MyApp.getInstance().setOrganization(null);
                MyApp.getInstance().setUserInfo(null);
                MyApp.getInstance().setPassword("");
                MyApp.getInstance().setToken("");
                $startActivity(LoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
                break;
            case R.id.rl_chose_version:  // 选择版本
                new ItemTypeDialog(this, versionNames, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_version.setText(versionNames.get(position));
                        // versionIndex is set before switchRole because switchRole and
                        // onDataLoaded both read it to choose the request code and the screen to
                        // open.
                        versionIndex = position;

                        switchRole();
                    }
                })
                        .show(Effectstype.SlideBottom, 1.0f);
                break;
            case R.id.rl_modify_password:  // 修改密码
                $startActivity(ModifyPasswordActivity.class);
                break;
            case R.id.rl_open_info:
                $startActivity(OpenInfoActivity.class);
                break;
            case R.id.rl_zlkh:  // 质量信誉考核
                $startActivity(ZlxyCheckActivity.class);
                break;
            case R.id.rl_reimbursement: // 报销
                $startActivity(ReimbursementActivity.class);
                break;
        }
    }

    private void switchRole() {
        // Re-login reuses the saved username and password, plus the client id.
        String username = MyApp.getInstance().getUsername();
        String password = MyApp.getInstance().getPassword();

        Map<String, Object> userMap = new HashMap<>();
        userMap.put("code", username);
        userMap.put("password", password);
        userMap.put("clientId", MyApp.getInstance().getClientId());

        // Each role has its own login code: 0 sends 11, 1 sends 1001, 2 sends 2001, 3 sends 5001;
        // any other index sends nothing.
        if (versionIndex == 0) {
            requestData(userMap, true, 11);
        } else if (versionIndex == 1) {
            requestData(userMap, true, 1001);
        } else if (versionIndex == 2) {
            requestData(userMap, true, 2001);
        } else if (versionIndex == 3) {
            requestData(userMap, true, 5001);
        }
    }

    @Override
    public void onDataLoaded(BaseBean bean, int requestCode) {
        switch (requestCode) {
            case 11:
            case 1001:
            case 2001:
            case 5001:
                $toast(bean.getMsg());
                // All four codes share one handler; which home screen follows is decided by
                // versionIndex, not by the code.
                LoginReply reply = JSON.parseObject(bean.getData(), LoginReply.class);
                MyApp.getInstance().setUserInfo(reply.getUser());
                MyApp.getInstance().setOrganization(reply.getOrg());
                MyApp.getInstance().setToken(reply.getToken());

                // The role is persisted only after a successful login reply.
                MyApp.getInstance().setUserRole(versionIndex);
                // Example: picking the third dialog entry gives position 2, request 2001, role 2
                // saved, and WarehouseActivity started.
                if (versionIndex == 0) {
                    $startActivity(AdviserActivity.class);
                } else if (versionIndex == 1) {
                    $startActivity(TechnicianActivity.class);
                } else if (versionIndex == 2) {
                    $startActivity(WarehouseActivity.class);
                } else if (versionIndex == 3) {
                    $startActivity(MainActivity.class);
                }
                // The home screen is started first, then finishAllActivity runs, the same order
                // logout uses.
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }
}
