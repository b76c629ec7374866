/*
 * Lets the user pick one technician, optionally narrowed by group and keyword, and hands it back
 * to the caller. initView creates the keyword field's search action, the group and technician
 * lists, and their adapters. initData then puts a selected id-0 entry into the group list and
 * sends request 42 for groups and request 43 for technicians. onRequestSuccess parses each reply's
 * data as a JSON list into the matching list and refreshes its adapter. A search runs again on the
 * icon, the keyboard search key and any change of group, and tapping a technician returns it as
 * the result.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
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
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.TechGroup;
import com.taldetor.carej.entity.Technician;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.adviser.adapter.TechGroupAdapter;
import com.taldetor.carej.ui.adviser.adapter.TechnicianAdapter;
import com.taldetor.carej.widget.ClearableEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechnicianChoseOneActivity extends AppBaseActivity {
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    @Bind(R.id.rv_tech_group)
    RecyclerView rv_tech_group;

    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    /**
     * Shared by reference with techGroupAdapter and created in initView, so initData must run
     * after initView.
     */
    private List<TechGroup> techGroups;
    /**
     * The group currently filtering the search; the seeded entry with id 0 means no group filter.
     */
    private TechGroup selectedGroup;
    private TechGroupAdapter techGroupAdapter;
    private List<Technician> technicians;
    private TechnicianAdapter technicianAdapter;

    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                searchTechnicians();
                break;
        }
    }

    /**
     * Builds request 43 from the keyword, adding groupId only when the selected id is above 0. For
     * example, group id 5 gives {keyword, groupId=5}, and the seeded id-0 entry gives {keyword}
     * only. It reads selectedGroup, so it must not run before initData has set it.
     */
    private void searchTechnicians(){
        String keyword = cet_keyword.getText().toString();
        Map<String,Object> map = new HashMap<>();
        map.put("keyword", keyword);
        if (selectedGroup.getId() > 0) {
            map.put("groupId", selectedGroup.getId());
        }
        // The reply arrives in onRequestSuccess with requestID 43.
        sendRequest(map,true,43);
    }

    private void loadTechGroups() {
        Map<String, Object> parameters = new HashMap<>();
        // No parameters; the reply arrives under requestID 42 and is appended after the seeded
        // entry.
        sendRequest(parameters, true, 42);
    }

    @Override
    protected void initData() {
        super.initData();
        // The seeded entry has id 0, so searchTechnicians sends no groupId for it. It starts
        // checked, so it shows as selected, and it is added before the load so it stays at index 0
        // ahead of the server's groups.
        selectedGroup = new TechGroup();
        selectedGroup.setId(0);
        selectedGroup.setName("全部");
        selectedGroup.setCheck(true);
        techGroups.add(selectedGroup);
        // The two requests are sent back to back and handled independently by requestID.
        loadTechGroups();
        searchTechnicians();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("技师任选择");
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event to its default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchTechnicians();
                }
                return false;
            }
        });

        // Created before the adapter that holds it, so the reply handlers can fill it in place and
        // then notify.
        techGroups = new ArrayList<>();
        rv_tech_group.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tech_group.setLayoutManager(layoutManager);
        techGroupAdapter = new TechGroupAdapter(this, techGroups);
        rv_tech_group.setAdapter(techGroupAdapter);
        techGroupAdapter.setClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int p) {
                // A tap on the group that already has the same id does nothing, so no repeat
                // search is sent.
                if (selectedGroup.getId() == techGroups.get(p).getId()) {
                    return;
                }
                // Every check is cleared before the tapped group is marked, so only one group
                // shows as checked.
                for (int i = 0; i < techGroups.size(); i++) {
                    techGroups.get(i).setCheck(false);
                }
                selectedGroup = techGroups.get(p);
                selectedGroup.setCheck(true);
                techGroupAdapter.notifyDataSetChanged();
                searchTechnicians();
            }
        });

        // Cleared and refilled in place by each technician reply, and read by index when a row is
        // tapped.
        technicians = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutMa = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutMa);
        technicianAdapter = new TechnicianAdapter(this, technicians);
        rvList.setAdapter(technicianAdapter);
        technicianAdapter.setClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int p) {
                Intent intent = new Intent();
                // The chosen technician is put into the result Intent under "jishi", sent back
                // with RESULT_OK, and the activity closes.
                intent.putExtra("jishi",(Serializable) technicians.get(p));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestID) {
        super.onRequestSuccess(baseBean, requestID);
        List<?> list;
        switch (requestID) {
            case 42:
                // Group results are appended without clearing, so the seeded entry stays first. If
                // the parse gives null, the list is left as it was but the adapter is still
                // refreshed.
                list = JSON.parseObject(baseBean.getData(), new TypeReference<List<TechGroup>>() {
                });
                if (list != null) {
                    techGroups.addAll((List<TechGroup>) list);
                }
                techGroupAdapter.notifyDataSetChanged();
                break;
            case 43:
                list = JSON.parseObject(baseBean.getData(), new TypeReference<List<Technician>>() {
                });
                // Each search replaces the whole list, so a null parse leaves it empty rather than
                // showing stale technicians.
                technicians.clear();
                if (list != null) {
                    technicians.addAll((List<Technician>) list);
                }
                technicianAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technician_chose_one;
    }
}
