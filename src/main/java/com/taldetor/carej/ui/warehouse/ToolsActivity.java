/*
 * Lists tool items page by page with an optional name and code search, and starts the add, edit,
 * delete, receive and receive-history actions for them. Every server call goes through sendRequest
 * with a flag, and the two result callbacks dispatch on it: 2049 loads a page, 2050 deletes, 2048
 * records a receive and 43 fetches technicians. Paging follows the pageNum and loadType scheme,
 * and a search, a delete, or a return from ToolsAddActivity that was not cancelled all restart at
 * page 1. The public methods taking a ToolBean start the per-item actions.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.ReceiveToolDialog;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.Technician;
import com.taldetor.carej.ui.warehouse.adapter.ToolsAdapter;
import com.taldetor.carej.ui.warehouse.entity.ToolBean;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolsActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.cet_name)
    ClearableEditText cetName;
    @Bind(R.id.cet_code)
    ClearableEditText cetCode;

    private List<ToolBean> toolList;
    private ToolsAdapter adapter;
    private int pageNum = 1;
    private int loadType = 0; // 0:下拉刷新 , 1:上拉加载

    /**
     * The most recently opened receive dialog is kept so that the technician picker and the flag
     * 2048 success handler can reach it. showReceiveDialog replaces it each time it runs.
     */
    private ReceiveToolDialog receiveDialog;
    /**
     * This is the technician cache. While it is null or empty, chooseTechnician fetches it under
     * flag 43 before any picker can open.
     */
    private List<Technician> technicians;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("工具辅料");
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(() -> {
                    pageNum = 1;
                    loadType = 0;
                    loadData(false);
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(() -> {
                    pageNum++;
                    loadType = 1;
                    loadData(false);
                }, 1000);
            }
        });

        toolList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ToolsAdapter(this, toolList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    @Override
    protected void initData() {
        super.initData();
        pageNum = 1;
        loadType = 0;
        loadData(true);
    }

    private void loadData(boolean showDialog) {
        // The search fields are read again on every load, including refresh and load-more, so
        // paging uses whatever is typed at that moment.
        String name = cetName.getText().toString();
        String code = cetCode.getText().toString();

        Map<String, Object> map = new HashMap<>();
        // Empty fields are left out of the request rather than sent as empty strings.
        if (!TextUtils.isEmpty(name))
            map.put("name", name);
        if (!TextUtils.isEmpty(code))
            map.put("code", code);
        map.put("page", pageNum);
        map.put("limit", 20);
        sendRequest(map, showDialog, 2049);
    }

    private void deleteTool(ToolBean tool) {
        Map<String, Object> map = new HashMap<>();
        // Only the id is sent, and on success the list is reloaded from page 1 instead of the item
        // being removed locally.
        map.put("id", tool.id);
        sendRequest(map, true, 2050);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adding and editTool both use request code 101, so any result other than RESULT_CANCELED
        // from either one reloads page 1. ToolsAddActivity sets RESULT_OK after a save.
        if (resultCode != RESULT_CANCELED && requestCode == 101) {
            loadType = 0;
            pageNum = 1;
            loadData(true);
        }
    }

    @OnClick({R.id.iv_add, R.id.iv_history, R.id.btn_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                $startActivityForResult(ToolsAddActivity.class, 101);
                break;
            case R.id.iv_history:
                $startActivity(ToolsRecvHistoryActivity.class);
                break;
            // A search restarts paging at page 1 with the dialog shown.
            case R.id.btn_search:
                loadType = 0;
                pageNum = 1;
                loadData(true);
                break;
        }
    }

    public void editTool(ToolBean tool) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("toolBean", tool);
        $startActivityForResult(ToolsAddActivity.class, bundle, 101);
    }

    public void confirmDelete(ToolBean tool) {
        TipDialog dialog = new TipDialog(this);
        dialog.setMessage("确定删除？");
        // Confirming closes the dialog before the delete request goes out, while cancel only
        // closes it.
        dialog.addConfirmButton(v -> {
            dialog.dismiss();
            deleteTool(tool);
        });
        dialog.addCancelButton(v -> dialog.dismiss());
        dialog.show();
    }

    private void loadTechnicians() {
        sendRequest(new HashMap(), true, 43);
    }

    private void showTechnicianPicker() {
        List<String> technicianNames = new ArrayList<>();
        // Names are built in the same order as technicians, so the picker's position indexes
        // straight back into that list.
        for (int i = 0; i < technicians.size(); i++) {
            technicianNames.add(technicians.get(i).getName());
        }
        ItemTypeDialog dialog = new ItemTypeDialog(this, technicianNames,
                position -> {
                    // If no receive dialog has been opened yet, the choice is dropped.
                    if (receiveDialog != null)
                        receiveDialog.setTechnician(technicians.get(position));
                });
        dialog.showWithEffect(Effectstype.SlideBottom, 1.0f);
    }

    public void chooseTechnician() {
        // On the first call the picker opens later, from the flag 43 success handler, and later
        // calls reuse the cached list.
        if (technicians == null || technicians.size() == 0)
            loadTechnicians();
        else
            showTechnicianPicker();
    }

    public void showReceiveDialog(ToolBean tool) {
        // The dialog is given tool.num. Its callback sends toolsId, the chosen count and the
        // technician's staffId under flag 2048, and the success handler closes the dialog.
        receiveDialog = new ReceiveToolDialog(this, tool.num, (count, technician) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("toolsId", tool.id);
            map.put("num", count);
            map.put("staffId", technician.getStaffId());
            sendRequest(map, true, 2048);
        });
        receiveDialog.show();
    }

    public void openRecvHistory(ToolBean tool) {
        Bundle bundle = new Bundle();
        bundle.putInt("toolsId", tool.id);
        bundle.putString("toolsName", tool.name);
        $startActivity(ToolsRecvHistoryActivity.class, bundle);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int flag) {
        super.onRequestSuccess(bean, flag);
        switch (flag) {
            case 43:
                // The parsed list replaces the cache, and a null or empty result makes
                // chooseTechnician fetch again next time.
                technicians = JSON.parseObject(bean.getData(), new TypeReference<List<Technician>>() {
                });
                if (technicians != null && technicians.size() > 0) {
                    showTechnicianPicker();
                } else {
                    $toast("未获取到技师");
                }
                break;
            case 2049:
                // This uses the same paging rule as the parts-flow list: the server's currentPage
                // wins, page 1 replaces the list, later pages are appended, and totalPage decides
                // whether load-more stays on.
                pageNum = bean.getCurrentPage();
                if (pageNum == 1) {
                    toolList.clear();
                }
                List<ToolBean> list = JSON.parseObject(bean.getData(), new TypeReference<List<ToolBean>>() {
                });
                if (list != null) toolList.addAll(list);
                adapter.notifyDataSetChanged();

                if (loadType == 0) {
                    xRefreshView.stopRefresh();
                    if (pageNum >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    if (pageNum >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
            case 2050:
                $toast("删除成功");
                loadType = 0;
                pageNum = 1;
                loadData(true);
                break;
            case 2048:
                $toast("领取成功");

                // Only the dialog is closed here, and the list is not reloaded.
                if (receiveDialog != null) {
                    receiveDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(int flag, String msg) {
        super.onRequestFailed(flag, msg);
        // Only list loads get extra handling, and other flags get just the base handling. A failed
        // load-more steps pageNum back so the next pull requests that page again.
        if (flag == 2049) {
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                pageNum--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
