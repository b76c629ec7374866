/*
 * Shows a paged list of tool usage records that can be filtered by a tool id from the intent and
 * by a chosen technician. Each record load goes out as request 2053 with the current page, and
 * onSuccess or onError picks the ending for the pull control from loadMode. currentPage and
 * loadMode are set before each request and read back when its reply arrives. The technician list
 * is fetched as request 43 only on the first tap that needs it, and its reply then opens the
 * picker.
 */
package com.taldetor.carej.ui.warehouse;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Technician;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.ui.warehouse.adapter.ToolsHistoryAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：工具领用历史记录
 */
public class ToolsRecvHistoryActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tv_staffname)
    TextView tvStaffname;
    private ToolsHistoryAdapter adapter;
    /**
     * Starts at 1. onSuccess replaces it with the page the server reports, and a failed load-more
     * steps it back by one.
     */
    private int currentPage = 1;
    /**
     * 0 marks a first load or a pull refresh and 1 marks a load-more, which decides how the pull
     * control is stopped after a reply.
     */
    private int loadMode = 0;
    /**
     * The adapter holds this same array, so records are changed in place and the field must not be
     * given a new array after initView.
     */
    private JSONArray records;
    /**
     * 0 means no tool filter: no toolsId is sent in that case.
     */
    private int toolsId = 0;

    private Technician selectedTechnician;
    private List<Technician> technicians;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_recv_history;
    }

    /**
     * 获取技师列表
     */
    private void loadTechnicians() {
        Map<String, Object> map = new HashMap<>();
        request(map, true, 43);
    }

    /**
     * 选择技师
     */
    private void showTechnicianPicker(){

        // Position 0 is the "all" entry, so the technician at index i shows at position i+1. For
        // example, picking position 2 selects technicians.get(1).
        List<String> list = new ArrayList<>();
        list.add("全部");
        for (int i = 0; i < technicians.size(); i++) {
            list.add(technicians.get(i).getName());
        }
        ItemTypeDialog dialog = new ItemTypeDialog(this, list, m -> {
            if (m == 0){
                selectedTechnician = null;
                tvStaffname.setText("");
            }else{
                selectedTechnician = technicians.get(m - 1);
                tvStaffname.setText(selectedTechnician.getName());
            }
            // Going back to page 1 in refresh mode makes onSuccess clear the old records before
            // adding the filtered ones.
            loadMode = 0;
            currentPage = 1;
            loadRecords(true);

        });
        dialog.show(Effectstype.SlideBottom, 1f);

    }

    /**
     * 选择技师
     */
    public void chooseStaff(){
        // With no list yet, this call only fetches it, and the picker opens from onSuccess once
        // request 43 returns a non-empty list.
        if (technicians == null || technicians.size() == 0) {
            loadTechnicians();
        } else {
            showTechnicianPicker();
        }


    }

    @Override
    protected void initData() {
        super.initData();
        currentPage = 1;
        loadMode = 0;
        loadRecords(true);
    }

    @Override
    protected void initView() {
        super.initView();
        // An intent without this extra leaves the value at 0, so the list is not filtered by tool.
        toolsId = getIntent().getIntExtra("toolsId", 0);
        String name = getIntent().getStringExtra("toolsName");
        if (!TextUtils.isEmpty(name)){
            setTitle(name + "领用历史");
        }else{
            setTitle("工具辅料领用历史");
        }

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);//设置为自动加载更多

        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setEmptyView(R.layout.view_empty_list); //没有数据时的空布局
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean b) {
                // The delayed reload passes false for isShow, while the first load from initData
                // passes true.
                new Handler().postDelayed(() -> {
                    currentPage = 1;
                    loadMode = 0;
                    loadRecords(false);
                }, 500);
            }

            @Override
            public void onLoadMore(boolean b) {
                new Handler().postDelayed(() -> {
                    // The page is moved forward before the request, and onError moves it back if
                    // that request fails.
                    currentPage++;
                    loadMode = 1;
                    loadRecords(false);
                }, 1000);
            }
        });

        // The array is made before the adapter so that both share the one instance that onSuccess
        // fills.
        records = new JSONArray();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ToolsHistoryAdapter(this, records);
        rvList.setAdapter(adapter);
        CustomFooterView footerView = new CustomFooterView(this);
        adapter.setCustomLoadMoreView(footerView);
    }

    @OnClick({R.id.rl_chose_staff})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_chose_staff:
                this.chooseStaff();
                break;
        }

    }


    /**
     * 加载记录
     */
    private void loadRecords(boolean isShow){
        Map<String, Object> map = new HashMap<>();
        // A null technician (the "all" choice) sends no staffId, so records for every staff member
        // are returned.
        if (selectedTechnician != null){
            map.put("staffId", selectedTechnician.getStaffId());
        }

        if (toolsId != 0){
            map.put("toolsId", toolsId);
        }

        map.put("page", currentPage);
        // Each page asks for 20 records.
        map.put("limit", 20);
        request(map, isShow, 2053);
    }

    @Override
    public void onSuccess(BaseBean data, int requestCode) {
        super.onSuccess(data, requestCode);
        switch (requestCode){
            case 43: // 技师列表
                technicians = JSON.parseObject(data.getData(), new TypeReference<List<Technician>>(){});
                if (technicians != null && technicians.size() > 0){
                    showTechnicianPicker();
                }else{
                    $toast("未获取到技师");
                }
                break;
            case 2053: // 领用历史
                // When the reply is page 1 the list is emptied first, so a refresh replaces the
                // rows and later pages add to them.
                currentPage = data.getCurrentPage();
                if (currentPage == 1){
                    records.clear();
                }
                JSONArray array = JSONArray.parseArray(data.getData());
                if (array != null){
                    records.addAll(array);
                }
                adapter.notifyDataSetChanged();

                // For a refresh the spinner stops and load-more is turned off when this is the
                // last page. For example, page 1 of 1 calls setLoadComplete(true).
                if (loadMode == 0){
                    xRefreshView.stopRefresh();
                    if (currentPage >= data.getTotalPage()){
                        xRefreshView.setLoadComplete(true);
                    }else{
                        xRefreshView.setLoadComplete(false);
                    }
                }else{
                    // On a load-more, reaching the last page marks loading complete; otherwise
                    // only the load-more footer stops.
                    if (currentPage >= data.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
        }

    }

    @Override
    public void onError(int requestCode, String errMsg) {
        super.onError(requestCode, errMsg);
        switch (requestCode){
            case 2053: // 领用历史
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    // Stepping back lets the next load-more ask for the same page again. For
                    // example, a failed page 3 leaves currentPage at 2, so the retry requests page
                    // 3.
                    currentPage--;
                    xRefreshView.stopLoadMore();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
