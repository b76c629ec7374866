/*
 * Shows the items of one check paper as two linked lists: the types, and the subjects under the
 * selected type. The paper id comes from the paperId extra. initData loads it under request code
 * 71. handleResponse copies the returned groups into typeList, and the children of the selected
 * group into subjectList. Both adapters hold these same list objects, so the lists are changed in
 * place and the adapters are notified. openSubject opens one child item for answering under
 * request code 101. Any result other than cancel reloads the paper and keeps the selected type
 * where it still exists.
 */
package com.taldetor.carej.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.common.adapter.CheckSubjectAdapter;
import com.taldetor.carej.ui.common.adapter.CheckTypeAdapter;
import com.taldetor.carej.ui.common.entity.ZlxyCheckInfo;
import com.taldetor.carej.ui.common.entity.ZlxyCheckSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZlxyCheckStartActivity extends AppBaseActivity {

    private TextView tvCompanyName;
    private RecyclerView rvType;
    private RecyclerView rvSubjects;
    private CheckTypeAdapter typeAdapter;
    private CheckSubjectAdapter subjectAdapter;
    private List<ZlxyCheckSubject> typeList;
    /**
     * Holds the children of the type at selectedTypeIndex; its contents are replaced on each type
     * tap and each reload.
     */
    private List<ZlxyCheckSubject> subjectList;
    private ZlxyCheckInfo checkInfo;
    private int paperId;
    /**
     * The index into typeList of the highlighted type. It survives reloads, so the user stays on
     * the same type after returning from a subject.
     */
    private int selectedTypeIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zlxy_check_start;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("质量信誉考核");

        tvCompanyName = findViewById(R.id.tv_company_name);
        rvType = findViewById(R.id.rv_type);
        rvSubjects = findViewById(R.id.rv_subjects);
        // Read here so that it is set before initData calls loadPaper.
        paperId = getIntent().getIntExtra("paperId", 0);

        // The adapter keeps this list object, so later clear and addAll calls followed by a notify
        // update the list on screen without a new adapter.
        typeList = new ArrayList<>();
        rvType.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        rvType.setLayoutManager(layoutManager1);
        typeAdapter = new CheckTypeAdapter(this, typeList);
        rvType.setAdapter(typeAdapter);

        // Marks only the tapped row as checked. It clears and refreshes only the rows that were
        // checked, so at most one row is redrawn besides the tapped one.
        typeAdapter.setOnItemClickListener((view, position) -> {
            for (int i = 0; i < typeList.size(); i++) {
                ZlxyCheckSubject type = typeList.get(i);
                if (position == i) {
                    type.isChecked = true;
                    typeAdapter.notifyItemChanged(i);
                } else {
                    if (type.isChecked) {
                        type.isChecked = false;
                        typeAdapter.notifyItemChanged(i);
                    }
                }
            }

            selectedTypeIndex = position;
            // subjectList is assigned further down in initView, which finishes before any tap can
            // be delivered.
            subjectList.clear();
            subjectList.addAll(typeList.get(selectedTypeIndex).children);
            subjectAdapter.notifyDataSetChanged();
        });

        subjectList = new ArrayList<>();
        rvSubjects.setHasFixedSize(true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        rvSubjects.setLayoutManager(layoutManager2);
        subjectAdapter = new CheckSubjectAdapter(this, subjectList);
        rvSubjects.setAdapter(subjectAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadPaper(paperId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is RESULT_CANCELED, so a backed-out subject screen causes no reload.
        if (resultCode == 0) {
            return;
        }

        // 101 is the request code used by openSubject, so only a returning subject screen triggers
        // the reload.
        if (requestCode == 101) {
            loadPaper(paperId);
        }
    }

    private void loadPaper(int paperId) {
        Map<String, Object> ps = new HashMap<>();
        ps.put("id", paperId);
        requestData(ps, true, 71);
    }

    @Override
    public void handleResponse(BaseBean result, int msgWhat) {
        super.handleResponse(result, msgWhat);
        if (msgWhat == 71) {
            checkInfo = JSON.parseObject(result.getData(), ZlxyCheckInfo.class);
            if (checkInfo != null) {
                tvCompanyName.setText(checkInfo.companyName);

                // A null or empty paper leaves both lists showing what they showed before.
                if (checkInfo.paper != null && checkInfo.paper.size() > 0) {
                    // A reload returning fewer types than before falls back to the first type.
                    if (selectedTypeIndex >= checkInfo.paper.size()) {
                        selectedTypeIndex = 0;
                    }

                    typeList.clear();
                    typeList.addAll(checkInfo.paper);
                    // The freshly parsed objects replace the old ones, so the kept selection is
                    // marked checked again on every load.
                    typeList.get(selectedTypeIndex).isChecked = true;
                    typeAdapter.notifyDataSetChanged();

                    // The subject list is refilled from the selected type, so after a reload it
                    // shows the same type's current children.
                    subjectList.clear();
                    subjectList.addAll(typeList.get(selectedTypeIndex).children);
                    subjectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * subjectPosition indexes subjectList, and childPosition indexes that subject's children. The
     * chosen child is passed as a Serializable together with the paper id.
     */
    public void openSubject(int subjectPosition, int childPosition) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subjectList.get(subjectPosition).children.get(childPosition));
        bundle.putInt("paperId", paperId);
        // Editing is allowed only in states C0 and C3, the same rule the detail screen uses to
        // show its submit button. This reads checkInfo, which the request-71 reply sets.
        bundle.putBoolean("canModify", (checkInfo.state.equals("C0") || checkInfo.state.equals("C3")));
        $startActivityForResult(ZlxyCheckSubjectActivity.class, bundle, 101);
    }
}
