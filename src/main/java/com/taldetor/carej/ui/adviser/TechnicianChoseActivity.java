/*
 * Lets the user pick technicians, filtered by group and keyword, and assign them to the task ids
 * from the intent. initData adds an id-0 group ahead of the server groups, then loads groups
 * (request 42) and searches technicians (request 43). Switching group, tapping search or the
 * keyboard's search action reruns request 43. selectedTechnicians is kept across searches and
 * matched by staffId, so new results show earlier choices as checked. Send job opens an
 * AssignDialog; its confirm posts the selection (request 44), and success dismisses the dialog,
 * sets RESULT_OK and finishes.
 */
package com.taldetor.carej.ui.adviser;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.AssignDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.TechGroup;
import com.taldetor.carej.entity.Technician;
import com.taldetor.carej.listener.PositionListener;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.adviser.adapter.TechGroupAdapter;
import com.taldetor.carej.ui.adviser.adapter.TechnicianAdapter2;
import com.taldetor.carej.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechnicianChoseActivity extends AppBaseActivity {

    @Bind(R.id.rv_tech_group)
    RecyclerView rv_tech_group;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.tv_chose_num)
    TextView tv_chose_num;

    private TechGroupAdapter groupAdapter;
    private TechnicianAdapter2 technicianAdapter;
    /**
     * Backs the group adapter. Index 0 is the id-0 entry added in initData, and request 42 appends
     * the server groups after it.
     */
    private List<TechGroup> techGroups;
    /**
     * Backs the technician adapter; it is cleared and refilled on each code-43 response.
     */
    private List<Technician> technicians;
    /**
     * The chosen technicians, kept across searches and group switches. The check listener adds and
     * removes entries, and their count is shown in tv_chose_num.
     */
    private List<Technician> selectedTechnicians;
    /**
     * Read from the intent extra "taskIds" and sent as servicingIds in request 44.
     */
    private List<Integer> taskIds;
    /**
     * The group searches filter by. initData sets it before the first search, so the click
     * listener and searchTechnicians read it without a null check.
     */
    private TechGroup selectedGroup;
    /**
     * Kept so the code-44 success can dismiss the dialog.
     */
    private AssignDialog assignDialog;

    @OnClick({R.id.btn_send_job, R.id.iv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_job:
                // An empty selection stops here before any dialog is built; assignTechnicians
                // checks again before sending.
                if (selectedTechnicians == null || selectedTechnicians.size() == 0) {
                    $toast("请选择技师");
                    return;
                }
                assignDialog = new AssignDialog(TechnicianChoseActivity.this,
                        selectedTechnicians,
                        new AssignDialog.OnAssignListener() {
                            @Override
                            public void onAssign() {
                                assignTechnicians();
                            }
                        });
                assignDialog.show();
                break;
            case R.id.iv_search:
                searchTechnicians();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technician_chose;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("技师任务表");

        taskIds = (List<Integer>) getIntent().getSerializableExtra("taskIds");

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action starts a search. Returning false leaves the event
                // unconsumed, so the field's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchTechnicians();
                }
                return false;
            }
        });

        techGroups = new ArrayList<>();
        rv_tech_group.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tech_group.setLayoutManager(layoutManager);
        groupAdapter = new TechGroupAdapter(this, techGroups);
        rv_tech_group.setAdapter(groupAdapter);
        groupAdapter.setClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Tapping the group that is already selected does nothing, which avoids a repeat
                // search.
                if (selectedGroup.getId() == techGroups.get(postion).getId()) {
                    return;
                }
                // Clearing every check before setting the tapped one leaves exactly one group
                // checked.
                for (int i = 0; i < techGroups.size(); i++) {
                    techGroups.get(i).setCheck(false);
                }
                selectedGroup = techGroups.get(postion);
                selectedGroup.setCheck(true);
                groupAdapter.notifyDataSetChanged();
                searchTechnicians();
            }
        });

        technicians = new ArrayList<>();
        selectedTechnicians = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvList.setLayoutManager(llm);
        technicianAdapter = new TechnicianAdapter2(this, technicians);
        rvList.setAdapter(technicianAdapter);
        technicianAdapter.setCheckListener(new PositionListener() {
            @Override
            public void select(int position) {
                // The entry's checked state is read as already updated by the adapter. An
                // unchecked entry removes the first selection with the same staffId, matched by id
                // rather than by object because results from a newer search are different objects.
                // The break stops the loop right after the removal, before the list is iterated
                // again.
                if (!technicians.get(position).isChecked()) {
                    for (Technician tech : selectedTechnicians) {
                        if (tech.getStaffId() == technicians.get(position).getStaffId()) {
                            selectedTechnicians.remove(tech);
                            break;
                        }
                    }
                } else {
                    selectedTechnicians.add(technicians.get(position));
                }
                tv_chose_num.setText(String.valueOf(selectedTechnicians.size()));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The id-0 group makes searchTechnicians leave out groupId, so the first search covers
        // every group.
        selectedGroup = new TechGroup();
        selectedGroup.setId(0);
        selectedGroup.setName("全部");
        selectedGroup.setCheck(true);
        techGroups.add(selectedGroup);
        // Both requests are sent at once; the order of their responses does not matter because
        // each one fills its own list.
        loadTechGroups();
        searchTechnicians();
    }

    /**
     * 搜索技师
     */
    private void searchTechnicians() {
        // The keyword is sent even when it is empty.
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> param = new HashMap<>();
        param.put("keyword", keyword);
        if (selectedGroup.getId() > 0) {
            param.put("groupId", selectedGroup.getId());
        }
        sendRequest(param, true, 43);
    }

    /**
     * 拉取技师组
     */
    private void loadTechGroups() {
        Map<String, Object> param = new HashMap<>();
        sendRequest(param, true, 42);
    }

    /**
     * 派工
     */
    private void assignTechnicians() {
        if (selectedTechnicians == null || selectedTechnicians.size() == 0) {
            $toast("请选择技师！");
            return;
        }
        // Each worker map carries the staff id and the ratio converted to text with
        // String.valueOf.
        List<Map<String, Object>> workers = new ArrayList<>();
        for (Technician tech : selectedTechnicians) {
            Map<String, Object> map = new HashMap<>();
            map.put("staffId", tech.getStaffId());
            map.put("incomeRatio", String.valueOf(tech.getRatio()));
            workers.add(map);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("servicingIds", taskIds);
        param.put("workers", workers);
        sendRequest(param, true, 44);
    }

    @Override
    public void onRequestSuccess(BaseBean response, int requestCode) {
        super.onRequestSuccess(response, requestCode);
        switch (requestCode) {
            case 42:
                List<TechGroup> list = JSON.parseObject(response.getData(), new TypeReference<List<TechGroup>>() {
                });
                if (list != null) {
                    // Groups are appended after the id-0 entry; a null parse leaves the list
                    // unchanged, but the adapter is still refreshed.
                    techGroups.addAll(list);
                }
                groupAdapter.notifyDataSetChanged();
                break;
            case 43:
                List<Technician> list2 = JSON.parseObject(response.getData(), new TypeReference<List<Technician>>() {
                });
                // The list is cleared before the null check, so a null parse leaves the list
                // empty.
                technicians.clear();
                if (list2 != null) {
                    for (Technician tech1 : list2) {
                        // Marks results that are already chosen. Example: staffId 7 was selected
                        // in an earlier search and the new search returns 7 again, so that new
                        // object is shown checked.
                        for (Technician tech2 : selectedTechnicians) {
                            if (tech1.getStaffId() == tech2.getStaffId()) {
                                tech1.setChecked(true);
                                break;
                            }
                        }
                    }
                    technicians.addAll(list2);
                }
                technicianAdapter.notifyDataSetChanged();
                break;
            case 44:
                // The dialog exists only if send job was tapped, hence the null check.
                if (assignDialog != null) {
                    assignDialog.dismiss();
                }
                $toast("派工成功！");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
