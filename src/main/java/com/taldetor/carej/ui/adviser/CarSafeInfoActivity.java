/*
 * Lets the user choose an insurance company and two dates, then hands them back to the caller.
 * initView fills the three labels from the incoming extras. initData sends request 38, and
 * onRequestResult parses the reply into claimantList. onClick opens a list dialog for the company
 * once that list has arrived, and a date wheel for each date. On confirm it puts the three values
 * into the result intent and finishes, but refuses while no company is chosen.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.WheelDateDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.adviser.entity.ClaimantInfo;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSafeInfoActivity extends AppBaseActivity {

    @Bind(R.id.tv_chose_safe_company)
    TextView tv_chose_safe_company;
    @Bind(R.id.tv_chose_safe_end)
    TextView tv_chose_safe_end;
    @Bind(R.id.tv_chose_year_check_end)
    TextView tv_chose_year_check_end;
    /**
     * The selected fields hold what confirm returns; they start from the intent extras and are
     * replaced by dialog picks.
     */
    private String selectedSafeName, selectedSafeTime, selectedCheckTime;

    private String initialSafeTime, initialCheckTime;
    /**
     * Stays null until request 38 answers, and the company click does nothing while it is null.
     */
    private List<ClaimantInfo> claimantList = null;

    public CarSafeInfoActivity() {
    }

    public void loadClaimants(){
        Map<String, Object> params = new HashMap<>();
        params.put("claimType", "CT_BXGS");//保险公司
        // The id 38 is what onRequestResult matches to recognise the reply to this request.
        sendRequest(params, true, 38);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_safe;
    }

    @Override
    protected void initData() {
        super.initData();

        loadClaimants();

    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("保险信息");

        // If the extra is absent this stays null, and confirm shows the toast until a company is
        // picked.
        selectedSafeName = getIntent().getStringExtra("safeName");
        // The incoming dates fill the labels and count as selected: the pickers open at them, and
        // confirm returns them unless a new date is picked.
        selectedSafeTime = initialSafeTime = getIntent().getStringExtra("safeTime");
        selectedCheckTime = initialCheckTime = getIntent().getStringExtra("checkTime");

        tv_chose_safe_company.setText(selectedSafeName);
        tv_chose_safe_end.setText(initialSafeTime);
        tv_chose_year_check_end.setText(initialCheckTime);
    }



    @OnClick({R.id.tv_chose_safe_company,R.id.tv_chose_safe_end,R.id.tv_chose_year_check_end,
            R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chose_safe_company:
                // the list is not there until the request has answered
                if (claimantList == null) {
                    break;
                }
                // Built in the same order as claimantList, so the position the dialog reports
                // indexes both lists alike.
                final List<String> names = new ArrayList<>();
                for (ClaimantInfo item : claimantList) {
                    names.add(item.getName());
                }
                ItemTypeDialog dialog_safe = new ItemTypeDialog(this, names, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int pos) {
                        tv_chose_safe_company.setText(names.get(pos));
                        // Re-reads the name from claimantList, which gives the same value as
                        // names.get(pos) because names was copied from it in order.
                        selectedSafeName=claimantList.get(pos).getName();
                    }
                });
                dialog_safe.show(Effectstype.SlideBottom, 1f);
                break;

            case R.id.tv_chose_safe_end:
                // start the picker at today unless a yyyy-MM-dd date is already chosen
                String safeStart = selectedSafeTime;
                // The test accepts any 10-character string with exactly three dash-separated
                // parts. A zero-padded yyyy-MM-dd value passes; an unpadded one is shorter than 10
                // and, like null or empty, falls back to today.
                if (TextUtils.isEmpty(selectedSafeTime) || !selectedSafeTime.contains("-") || selectedSafeTime.split("-").length != 3 || selectedSafeTime.length() != 10)
                    safeStart = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                WheelDateDialog dialog = new WheelDateDialog(this, safeStart, new WheelDateDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        // A picked date replaces the selection, so confirm returns it and the next
                        // opening of the picker starts from it.
                        selectedSafeTime = date;
                        tv_chose_safe_end.setText(selectedSafeTime);
                    }
                });
                dialog.show();
                break;


            case R.id.tv_chose_year_check_end:
                // Same fallback rule as the insurance end date: anything not shaped like a
                // 10-character, three-part date opens the picker at today.
                String checkStart = selectedCheckTime;
                if (TextUtils.isEmpty(selectedCheckTime) || !selectedCheckTime.contains("-") || selectedCheckTime.split("-").length != 3 || selectedCheckTime.length() != 10)
                    checkStart = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                WheelDateDialog dialog2 = new WheelDateDialog(this, checkStart, new WheelDateDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        selectedCheckTime = date;
                        tv_chose_year_check_end.setText(selectedCheckTime);
                    }
                });
                dialog2.show();
                break;

            case R.id.btn_confirm:
                // Only the company is required; either date may still be null or empty in the
                // result.
                if (TextUtils.isEmpty(selectedSafeName)) {
                    $toast("请选择保险公司");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("safeName", selectedSafeName);
                intent.putExtra("safeTime", selectedSafeTime);
                intent.putExtra("checkTime", selectedCheckTime);
                // The result uses the same extra keys that initView reads.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

    @Override
    public void onRequestResult(final BaseBean data, int id) {
        super.onRequestResult(data, id);
        // Replies with any other id get only the base class handling.
        if (id == 38) {
            // The reply's data is parsed as a JSON array of ClaimantInfo; a null result leaves the
            // company click inactive.
            claimantList = JSON.parseObject(data.getData(), new TypeReference<List<ClaimantInfo>>(){});
        }
    }

}
