/*
 * Shows the summary of one check record and lets the user start the check or submit it. initData
 * requests the record with the checkId intent extra (default 0) under request code 71.
 * handleResponse parses the reply into checkInfo and fills the text fields from it. Both button
 * actions read checkInfo: the start button opens ZlxyCheckStartActivity with the record id, and
 * the submit button sends that id under request code 72. A successful submit returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.taldetor.carej.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.common.entity.ZlxyCheckInfo;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.HashMap;
import java.util.Map;

public class ZlxyCheckDetailActivity extends AppBaseActivity {

    private TextView tvCompanyName;
    private TextView tvCheckTime;
    private TextView tvCheckStatus;
    private TextView tvCompleteNum;
    private TextView tvUncompleteNum;
    private TextView tvCheckedTime;
    private TextView tvScore;
    private TextView tvScoreCheck;
    /**
     * Set only by a request-71 reply; until then the start button does nothing.
     */
    private ZlxyCheckInfo checkInfo;
    private Button btnSubmitCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zlxy_check_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("质量信誉考核");
        tvCompanyName =  findViewById(R.id.tv_company_name);
        tvCheckTime = findViewById(R.id.tv_check_time);
        tvCheckStatus = findViewById(R.id.tv_check_status);
        tvCompleteNum = findViewById(R.id.tv_complete_num);
        tvUncompleteNum = findViewById(R.id.tv_umcomplete_num);
        tvCheckedTime = findViewById(R.id.tv_checked_time);
        btnSubmitCheck = findViewById(R.id.btn_submit_check);
        tvScore = findViewById(R.id.tv_score);
        tvScoreCheck = findViewById(R.id.tv_score_check);
    }

    @Override
    protected void initData() {
        super.initData();
        // The record id comes from the intent extra "checkId"; if it is missing, 0 is sent.
        loadDetail(getIntent().getIntExtra("checkId", 0));
    }

    private void loadDetail(int checkId) {
        Map<String, Object> ps = new HashMap<>();
        ps.put("id", checkId);
        // The reply arrives in handleResponse with msgWhat 71, which is how it is told apart from
        // the submit reply.
        requestData(ps, true, 71);
    }

    private void submitCheck() {
        Map<String, Object> ps = new HashMap<>();
        // The submit request sends the id of the loaded record.
        ps.put("id", checkInfo.id);
        requestData(ps, true, 72);
    }

    @Override
    public void handleResponse(BaseBean result, int msgWhat) {
        super.handleResponse(result, msgWhat);
        // The base class handles the reply first; this method then routes on the request code
        // passed to requestData.
        if (msgWhat == 71) {
            checkInfo = JSON.parseObject(result.getData(), ZlxyCheckInfo.class);
            if (checkInfo != null) {
                tvCompanyName.setText(checkInfo.companyName);
                // An empty or null submit time is shown as the placeholder 无 instead of a blank
                // field.
                tvCheckTime.setText(TextUtils.isEmpty(checkInfo.submitTime) ? "无" : checkInfo.submitTime);
                tvCheckStatus.setText(checkInfo.stateText);
                // The completed count is derived from the total minus the outstanding count. For
                // example, numTotal 10 and numTodo 3 show 7项 here and 3项 on the next line.
                tvCompleteNum.setText((checkInfo.numTotal - checkInfo.numTodo) + "项");
                tvUncompleteNum.setText(checkInfo.numTodo + "项");
                tvCheckedTime.setText(!TextUtils.isEmpty(checkInfo.checkTime) ? checkInfo.checkTime : "无");
                // Both point totals are shown through MoneyFormatter, the same formatting used for
                // money amounts.
                tvScore.setText(MoneyFormatter.format(checkInfo.paperPointTotal));
                tvScoreCheck.setText(MoneyFormatter.format(checkInfo.pointTotal));

                // The submit button is shown only for states C0 and C3. ZlxyCheckStartActivity
                // uses the same two states to decide whether answers can be edited.
                if (checkInfo.state.equals("C0") || checkInfo.state.equals("C3")) {
                    btnSubmitCheck.setVisibility(View.VISIBLE);
                } else {
                    btnSubmitCheck.setVisibility(View.GONE);
                }
            }
        } else if (msgWhat == 72) {
            $toast("提交成功");
            // RESULT_OK tells the opening screen that the record changed.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    @OnClick({R.id.btn_start_check, R.id.btn_submit_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_check:
                // A tap that comes before the record has loaded is ignored.
                if (checkInfo == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The record id is passed as paperId, which ZlxyCheckStartActivity loads.
                bundle.putInt("paperId", checkInfo.id);
                $startActivity(ZlxyCheckStartActivity.class, bundle);
                break;

            case R.id.btn_submit_check:
                submitCheck();
                break;
        }
    }
}
