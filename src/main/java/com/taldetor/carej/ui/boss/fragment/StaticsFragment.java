/*
 * Hosts the statistics screen: eight rows, each opening its own activity from onClick, plus a rule
 * that shows the rl_zichan_gaikuang row according to the current staff member's roles. initData
 * and every return from the hidden state call loadStaffInfo, which sends request 5041 with the
 * logged-in user's id. onResponse parses the reply into a Staff and makes the row visible when a
 * matching role is found.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.BaseFragment;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Staff;
import com.taldetor.carej.entity.StaffRoleInfo;
import com.taldetor.carej.ui.boss.CustomNeedReceiveActivity;
import com.taldetor.carej.ui.boss.GongziTcActivity;
import com.taldetor.carej.ui.boss.LipeiReceiveActivity;
import com.taldetor.carej.ui.boss.ModifyStatisBoardActivity;
import com.taldetor.carej.ui.boss.NeedPayAmountActivity;
import com.taldetor.carej.ui.boss.PropertySurveyActivity;
import com.taldetor.carej.ui.boss.StockReprotFormActivity;
import com.taldetor.carej.ui.common.ReimbursementActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计
 */
public class StaticsFragment extends BaseFragment {

    /**
     * Kept as a field so onResponse can change its visibility.
     */
    @Bind(R.id.rl_zichan_gaikuang)
    RelativeLayout rlZichanGaikuang;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_statics;
    }

    public static StaticsFragment newInstance() {
        return new StaticsFragment();
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the roles when data is first set up; onHiddenChanged repeats this when the
        // fragment is shown again.
        loadStaffInfo();
    }

    @Override
    public void onResponse(BaseBean data, int action) {
        super.onResponse(data, action);
        // 5041 matches this reply to the request sent by loadStaffInfo; other actions are left to
        // the base class.
        if (action == 5041) {
            Staff staff = JSON.parseObject(data.getData(), Staff.class);
            // A missing staff, a null role list or an empty one leaves the row's visibility
            // unchanged.
            if (staff == null || staff.getRoleList() == null || staff.getRoleList().size() <= 0) {
                return;
            }
            // Roles 4 and 7 may see the property survey entry
            for (StaffRoleInfo info : staff.getRoleList()) {
                // The loop stops at the first role that is 4 or 7; e.g. roles [2, 7, 4] show the
                // row on reaching 7. With neither role, nothing is changed, so this method only
                // ever shows the row and never hides it.
                if (info.roleId != 4 && info.roleId != 7) {
                    continue;
                }
                rlZichanGaikuang.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    private void loadStaffInfo() {
        Map<String, Object> param = new HashMap<>();
        // Needs a logged-in user, since getUserInfo() is dereferenced directly.
        param.put("id", MyApp.getInstance().getUserInfo().getId());
        // The reply comes back through onResponse tagged with action 5041.
        sendRequest(param, true, 5041);
    }

    /**
     * The binder wires all eight ids to this method through debounced listeners.
     */
    @OnClick({R.id.rl_zichan_gaikuang, R.id.rl_custom_receive, R.id.rl_stock_reprot_form,
            R.id.rl_need_pay_rmb, R.id.rl_lipei_yingshou, R.id.rl_gongzi_tc,
            R.id.rl_reimbursement, R.id.rl_modify_statics})
    @Override
    public void onClick(View view) {
        // Each case maps one row id to the activity it opens; any other id is ignored.
        switch (view.getId()) {
            case R.id.rl_custom_receive:
                $startActivity(CustomNeedReceiveActivity.class);
                break;
            case R.id.rl_zichan_gaikuang:
                $startActivity(PropertySurveyActivity.class);
                break;
            case R.id.rl_stock_reprot_form:
                $startActivity(StockReprotFormActivity.class);
                break;
            case R.id.rl_gongzi_tc:
                $startActivity(GongziTcActivity.class);
                break;
            case R.id.rl_need_pay_rmb:
                $startActivity(NeedPayAmountActivity.class);
                break;
            case R.id.rl_lipei_yingshou:
                $startActivity(LipeiReceiveActivity.class);
                break;
            case R.id.rl_reimbursement:
                $startActivity(ReimbursementActivity.class);
                break;
            case R.id.rl_modify_statics://修改统计看板
                $startActivity(ModifyStatisBoardActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the roles each time the fragment becomes visible, so a role change shows
        // without recreating the fragment.
        if (!hidden) {
            loadStaffInfo();
        }
    }
}
