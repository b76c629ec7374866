/*
 * Lets an organization's admin create a staff account or edit one passed in the intent as "staff".
 * initView picks the mode from that extra and fills the form; initData requests the role list, and
 * when it arrives populateRoleCheckboxes adds one checkbox per role, each writing its state back
 * into the shared roles list. onClick validates the input, asks for confirmation and calls
 * saveStaff, which reads the form, active and roles and sends a create or update request;
 * onDataLoaded closes the screen when either succeeds.
 */
package com.taldetor.carej.ui.boss;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenmevia.qcodelib.utils.SizeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Staff;
import com.taldetor.carej.ui.boss.entity.StaffRole;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.SlideSwitch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老板操作--员工--新增员工
 */
public class StaffAddActivity extends AppBaseActivity {
    @Bind(R.id.cet_name)
    ClearableEditText cet_name;
    @Bind(R.id.cet_mobile)
    ClearableEditText cet_mobile;
    @Bind(R.id.cet_password)
    ClearableEditText cet_password;
    @Bind(R.id.slide_status)
    SlideSwitch slide_status;
    @Bind(R.id.tv_company_name)
    TextView tv_company_name;
    @Bind(R.id.ll_roles)
    LinearLayout ll_roles;
    @Bind(R.id.rl_set_password)
    RelativeLayout rl_set_password;
    @Bind(R.id.rl_reset_password)
    RelativeLayout rl_reset_password;

    /**
     * Mirrors the status switch: set from the edited staff's state in initView and by the switch
     * listener, then sent as S1 when true and S2 when false.
     */
    private boolean active = true;
    /**
     * Null when creating; non-null selects edit mode, which hides the password entry, shows reset,
     * and makes saveStaff send an update with this id.
     */
    private Staff staff;
    /**
     * This stays null until the QUERY_ROLES response arrives. Until then saveStaff keeps the
     * roles the staff member has.
     */
    private List<StaffRole> roles;

    private void loadRoles() {
        Map<String, Object> params = new HashMap<>();
        requestData(params, true, QUERY_ROLES);
    }

    /**
     * 重置员工账号密码
     */
    private void resetPassword() {
        Map<String, Object> params = new HashMap<>();
        // Uses the edited staff's id; the reply is handled under RESET_PASSWORD and only shows a
        // toast.
        params.put("staffId", staff.getId());
        requestData(params, true, RESET_PASSWORD);
    }

    /**
     * 保存员工信息
     */
    private void saveStaff() {
        String name = cet_name.getText().toString();
        String mobile = cet_mobile.getText().toString();
        String rolesStr;
        String pwd = cet_password.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("state", (active ? "S1" : "S2"));
        // Role ids go out as one comma-separated string: with roles 3 and 7 chosen the builder
        // holds "3,7," and the trailing comma is cut to give "3,7"; with none chosen it is empty.
        StringBuilder sb = new StringBuilder();
        if (roles != null) {
            for (StaffRole role : roles) {
                if (role.isChosed()) {
                    sb.append(role.getId());
                    sb.append(",");
                }
            }
        } else if (staff != null && staff.getRoleId() != null) {
            sb.append(staff.getRoleId());
        }
        rolesStr = sb.toString();
        if (rolesStr.endsWith(",")) {
            rolesStr = sb.substring(0, sb.length() - 1);
        }
        params.put("roles", rolesStr);
        params.put("phone", mobile);
        if (staff == null) {
            // 新增
            params.put("password", pwd);
            requestData(params, true, SAVE_STAFF);
        } else {
            // 修改
            params.put("id", staff.getId());
            requestData(params, true, UPDATE_STAFF);
        }
    }

    /**
     * 填充角色复选框
     */
    private void populateRoleCheckboxes() {
        // Needs roles to be non-null, which onDataLoaded checks before calling. Each role whose id
        // equals one of the staff's comma-separated ids is marked chosen, e.g. stored "2,5"
        // against roles 1, 2 and 5 marks 2 and 5.
        if (staff != null && !TextUtils.isEmpty(staff.getRoleId())) {
            String[] roleIds = staff.getRoleId().split(",");
            for (int i = 0; i < roles.size(); i++) {
                for (String roleId : roleIds) {
                    if (roles.get(i).getId().equals(roleId)) {
                        roles.get(i).setChosed(true);
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < roles.size(); i++) {
            final StaffRole role = roles.get(i);
            CheckBox cbRole = new CheckBox(this);
            // -1 is MATCH_PARENT width, with a fixed 40 dp height per row.
            cbRole.setLayoutParams(new LinearLayout.LayoutParams(-1, SizeUtils.dp2px(40)));
            cbRole.setText(role.getName());
            cbRole.setTextSize(14);
            cbRole.setTextColor(getResources().getColor(R.color.text_gray4));
            cbRole.setChecked(role.isChosed());
            // The listener keeps the role's chosen flag in step with the box, which is how
            // saveStaff learns the selection without reading the views.
            cbRole.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    role.setChosed(isChecked);
                }
            });
            ll_roles.addView(cbRole);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_add;
    }

    @Override
    protected void initData() {
        super.initData();
        loadRoles();
    }

    @Override
    protected void initView() {
        super.initView();
        staff = (Staff) getIntent().getSerializableExtra("staff");
        if (staff != null) {
            setTitleText("员工详情");
            cet_name.setText(staff.getName());
            cet_mobile.setText(staff.getPhone());
            rl_set_password.setVisibility(View.GONE);
            rl_reset_password.setVisibility(View.VISIBLE);
            // Any state other than S1 is treated as disabled, so the switch and active both start
            // off.
            if (staff.getState().equals("S1")) {
                slide_status.setState(true);
                active = true;
            } else {
                slide_status.setState(false);
                active = false;
            }
        } else {
            setTitleText("新增员工");
            slide_status.setState(true); // a new staff member is saved enabled (active starts true)
            rl_set_password.setVisibility(View.VISIBLE);
            rl_reset_password.setVisibility(View.GONE);
        }
        tv_company_name.setText(MyApp.getInstance().getOrganization().getName());
        // The listener keeps active in step with later toggles; without it saveStaff would send
        // only the initial state.
        slide_status.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                active = true;
            }

            @Override
            public void close() {
                active = false;
            }
        });
    }

    @OnClick({R.id.tv_save, R.id.btn_reset_password})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Only the user whose id equals the organization's admin id may save; anyone else
                // gets a toast and nothing is sent.
                if (MyApp.getInstance().getUserInfo().getId() != MyApp.getInstance().getOrganization().getAdminId()){
                    $toast("您无权限进行此操作");
                    return;
                }
                String name = cet_name.getText().toString();
                String mobile = cet_mobile.getText().toString();
                String pwd = cet_password.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    if (!TextUtils.isEmpty(mobile)) {
                        // Checks run in the order name, mobile, then password, and only the first
                        // failing one is reported; a non-empty password of at least 6 characters
                        // is required only when creating, since editing sends none.
                        if (staff == null) {
                            //新增员工的时候
                            if (!TextUtils.isEmpty(pwd)){
                                if (pwd.length() >= 6){
                                    TipDialog dialog = new TipDialog(this);
                                    dialog.setMessage("确认保存？");
                                    dialog.addConfirmButton(v1 -> {
                                        dialog.dismiss();
                                        saveStaff();
                                    });
                                    dialog.addCancelButton(v1 -> dialog.dismiss());
                                    dialog.show();
                                }else {
                                    $toast("登录密码不能小于6位！");
                                }
                            }else {
                                $toast("请输入登录密码！");
                            }
                        }else {
                            // Editing goes straight to confirmation; saveStaff runs only from the
                            // confirm button, after the dialog is dismissed.
                            TipDialog dialog = new TipDialog(this);
                            dialog.setMessage("确认保存？");
                            dialog.addConfirmButton(v1 -> {
                                dialog.dismiss();
                                saveStaff();
                            });
                            dialog.addCancelButton(v1 -> dialog.dismiss());
                            dialog.show();
                        }
                    } else {
                        $toast("请输入员工手机号！");
                    }
                } else {
                    $toast("请输入员工姓名！");
                }
                break;
            case R.id.btn_reset_password:
                // Resetting needs no admin check or form input here, only confirmation.
                TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确认重置密码？");
                dialog.addConfirmButton(v1 -> {
                    dialog.dismiss();
                    resetPassword();
                });
                dialog.addCancelButton(v1 -> dialog.dismiss());
                dialog.show();
                break;
        }
    }

    @Override
    public void onDataLoaded(BaseBean baseBean, int what) {
        super.onDataLoaded(baseBean, what);
        switch (what) {
            case SAVE_STAFF:
            case UPDATE_STAFF:
                $toast("保存成功！");
                // RESULT_OK tells the calling screen that a staff record was created or changed
                // before this screen closes.
                setResult(RESULT_OK);
                finish();
                break;
            case QUERY_ROLES:
                // An empty list replaces null here, so saveStaff then sends no roles rather than
                // the stored ones, while checkboxes are built only for a non-empty list.
                roles = JSON.parseObject(baseBean.getData(), new TypeReference<List<StaffRole>>() {
                });
                if (roles != null && roles.size() > 0) {
                    populateRoleCheckboxes();
                }
                break;
            case RESET_PASSWORD:
                $toast("重置成功！");
                break;
        }
    }

    /**
     * Request codes given to requestData; onDataLoaded switches on the same values to tell the
     * replies apart.
     */
    private static final int SAVE_STAFF = 5017;
    private static final int UPDATE_STAFF = 5018;
    private static final int QUERY_ROLES = 5016;
    private static final int RESET_PASSWORD = 5040;
}
