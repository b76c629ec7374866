/*
 * Lets the user pick a technician, optionally narrowed by group and keyword, and reassign a task
 * to that technician. initData seeds the group list with an entry of id 0, then requests groups
 * (code 1005) and technicians (code 43). Group taps, the search icon and the keyboard search
 * action all re-run the technician search. Confirming opens a dialog whose confirm button sends
 * taskId and the chosen staffId (code 1007); on success the activity returns RESULT_OK and closes.
 * onRequestSuccess dispatches on the request code.
 */
package com.taldetor.carej.ui.technician;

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
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.TipDialog;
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

public class ChangeTechnicianActivity extends AppBaseActivity {
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.rv_tech_group)
    RecyclerView rv_tech_group;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private String taskId;

    private List<TechGroup> techGroups;
    /**
     * Starts as the id-0 entry, which searchTechnicians treats as having no group filter.
     */
    private TechGroup selectedTechGroup;
    private TechGroupAdapter techGroupAdapter;
    private List<Technician> technicians;
    /**
     * Kept across searches; onRequestSuccess re-checks the matching staff id in each new result.
     */
    private Technician selectedTechnician;
    private TechnicianAdapter2 technicianAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_technician;
    }

    @Override
    protected void initData() {
        super.initData();
        selectedTechGroup = new TechGroup();
        selectedTechGroup.setId(0);
        selectedTechGroup.setName("全部");
        selectedTechGroup.setCheck(true);
        // Added before the server's groups arrive, so it stays first in the list.
        techGroups.add(selectedTechGroup);

        loadTechGroups();
        searchTechnicians();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("选择技师");
        taskId = getIntent().getStringExtra("taskId");

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTechnicians();
                }
                // Returning false leaves the action unconsumed, so default handling still runs.
                return false;
            }
        });

        techGroups = new ArrayList<>();
        rv_tech_group.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_tech_group.setLayoutManager(linearLayoutManager);
        techGroupAdapter = new TechGroupAdapter(this, techGroups);
        rv_tech_group.setAdapter(techGroupAdapter);
        techGroupAdapter.setClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the group that is already selected does nothing and avoids a repeat
                // search.
                if (selectedTechGroup.getId() == techGroups.get(position).getId()) {
                    return;
                }
                // Clears every check mark so that only the tapped group shows as selected.
                for (int i = 0; i < techGroups.size(); i++) {
                    techGroups.get(i).setCheck(false);
                }
                selectedTechGroup = techGroups.get(position);
                selectedTechGroup.setCheck(true);
                techGroupAdapter.notifyDataSetChanged();
                searchTechnicians();
            }
        });

        technicians = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager2);
        technicianAdapter = new TechnicianAdapter2(this, technicians);
        rvList.setAdapter(technicianAdapter);
        technicianAdapter.setCheckListener(new PositionListener() {
            @Override
            public void select(int position) {
                // Acts only when the tapped item reports itself checked; it then unchecks every
                // item and records the tapped one as the selection.
                if (technicians.get(position).isChecked()) {
                    for (Technician bean : technicians) {
                        bean.setChecked(false);
                    }
                    selectedTechnician = technicians.get(position);
                    selectedTechnician.setChecked(true);
                    technicianAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.btn_confirm_change})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_change:
                // Nothing is sent until a technician is chosen.
                if (selectedTechnician == null) {
                    $toast("请选择技师！");
                    return;
                }
                final TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确定改派给" + selectedTechnician.getName() + "？");
                dialog.addButton2("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        submitChange();
                    }
                });
                dialog.addButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.iv_search:
                searchTechnicians();
                break;
        }
    }

    private void submitChange() {
        // Repeats the null guard, so submitChange never sends a request without a selection.
        if (selectedTechnician == null) {
            $toast("请选择技师！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("staffId", selectedTechnician.getStaffId());
        sendRequest(params, true, 1007);
    }

    private void searchTechnicians() {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        // groupId is sent only for ids above 0, so the id-0 entry searches across all groups.
        if (selectedTechGroup.getId() > 0) {
            params.put("groupId", selectedTechGroup.getId());
        }
        sendRequest(params, true, 43);
    }

    private void loadTechGroups() {
        Map<String, Object> params = new HashMap<>();
        sendRequest(params, true, 1005);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int code) {
        super.onRequestSuccess(bean, code);
        // Groups are appended rather than replaced, which keeps the id-0 entry at index 0.
        if (code == 1005) {
            List<TechGroup> groups = JSON.parseObject(bean.getData(), new TypeReference<List<TechGroup>>() {
            });
            if (groups != null) {
                techGroups.addAll(groups);
            }
            techGroupAdapter.notifyDataSetChanged();
        }
        if (code == 43) {
            List<Technician> data = JSON.parseObject(bean.getData(), new TypeReference<List<Technician>>() {
            });

            // Each search replaces the whole list, and a null result leaves it empty.
            technicians.clear();
            if (data != null) {
                // Marks at most one item, the first whose staffId equals the current selection, so
                // the check survives a new keyword or group.
                if (selectedTechnician != null) {
                    for (Technician technician : data) {
                        if (technician.getStaffId() == selectedTechnician.getStaffId()) {
                            technician.setChecked(true);
                            break;
                        }
                    }
                }
                technicians.addAll(data);
            }

            technicianAdapter.notifyDataSetChanged();
        }
        if (code == 1007) {
            // RESULT_OK is set before finish so that the calling screen receives it.
            $toast("改派成功！");
            setResult(RESULT_OK);
            finish();
        }
    }
}
