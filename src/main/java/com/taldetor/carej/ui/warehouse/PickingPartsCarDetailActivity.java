/*
 * Shows the repair tasks for the car and order number from the intent in a horizontal strip and,
 * for the selected task, a paged list of parts the user can pick for stock-out. initData requests
 * the tasks (2012). The first task becomes selected and triggers the parts request (2013), and
 * tapping another task reloads parts for it. Only parts in state "C0" can be toggled into
 * selectedParts, which drives the count and amount totals and is emptied whenever page 1 reloads.
 * Check-out sends the picked ids as one comma-separated string (2014) and closes the screen on
 * success. Edits (1017) and deletions (1018) reload the first page.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.entity.OrderModifyItem;
import com.taldetor.carej.ui.technician.TechnicianChosePartsActivity;
import com.taldetor.carej.ui.technician.dialogs.CheckOutPartsEditDialog;
import com.taldetor.carej.ui.warehouse.adapter.PickingPartsDetailAdapter;
import com.taldetor.carej.ui.warehouse.adapter.TechnicianGroupAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickingPartsCarDetailActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @Bind(R.id.rv_list)
    RecyclerView rvList;

    @Bind(R.id.rv_modify_task)
    RecyclerView rv_modify_task;

    @Bind(R.id.tv_total_rmb)
    TextView tv_total_rmb;

    @Bind(R.id.tv_total_item)
    TextView tv_total_item;

    private List<CarParts> parts;

    private PickingPartsDetailAdapter partsAdapter;

    private int page = 1;

    /**
     * 0 means the first page is being loaded and 1 means a further page is being appended. The
     * 2013 reply and its failure handler branch on it.
     */
    private int loadMode = 0;

    /**
     * 维修任务
     */
    private TechnicianGroupAdapter modifyTaskAdapter;

    private List<OrderModifyItem> modifyItems;

    /**
     * Stays null until the task list arrives with at least one entry. requestParts and the add
     * icon check it before using it.
     */
    private OrderModifyItem selectedModifyItem;

    /**
     * Holds the picked objects taken from parts. Each one is added or removed as its row is
     * toggled, and the list is cleared when page 1 reloads.
     */
    private List<CarParts> selectedParts;

    private String orderNumber;

    @Override
    protected void initData() {
        super.initData();
        requestModifyItems();
    }

    /**
     * Asks for page 1 with a limit of 999 so all tasks for orderNumber come back in one request.
     * orderNumber is read from the intent in initView.
     */
    private void requestModifyItems() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("page", 1);
        map.put("limit", 999);
        requestData(map, true, 2012);
    }

    @Override
    protected void initView() {
        super.initView();
        String carNumber = getIntent().getStringExtra("carNumber");
        orderNumber = getIntent().getStringExtra("orderNumber");
        setHeaderTitle(carNumber);
        setHeaderTitle("领料 [" + carNumber + "]");
        selectedParts = new ArrayList<>();

        //任务
        modifyItems = new ArrayList<>();
        rv_modify_task.setHasFixedSize(true);
        LinearLayoutManager layoutTaskManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_modify_task.setLayoutManager(layoutTaskManager);
        modifyTaskAdapter = new TechnicianGroupAdapter(this, modifyItems);
        rv_modify_task.setAdapter(modifyTaskAdapter);
        // Every task's checked flag is cleared before the tapped one is set, so only one task is
        // highlighted. The parts list then restarts at page 1 for that task.
        modifyTaskAdapter.setOnItemClickListener((itemView, position) -> {
            for (OrderModifyItem carPartsItem : modifyItems) {
                carPartsItem.setChecked(false);
            }
            modifyItems.get(position).setChecked(true);
            selectedModifyItem = modifyItems.get(position);
            modifyTaskAdapter.notifyDataSetChanged();
            page = 1;
            loadMode = 0;
            requestParts(true);
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page += 1;
                        loadMode = 1;
                        requestParts(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        loadMode = 0;
                        requestParts(false);
                    }
                }, 500);
            }
        });

        parts = new ArrayList<>();

        //列表控件的定义
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);

        partsAdapter = new PickingPartsDetailAdapter(this, parts);
        rvList.setAdapter(partsAdapter);
        partsAdapter.setCustomLoadMoreView(new CustomFooterView(this));
        // Taps on rows whose state is not "C0" are ignored. A "C0" row flips its checked flag and
        // joins or leaves selectedParts.
        partsAdapter.setOnItemClickListener((itemView, position) -> {
            if (parts.get(position).getState().equals("C0")) {
                if (!parts.get(position).isChecked()) {
                    parts.get(position).setChecked(true);
                    selectedParts.add(parts.get(position));
                } else {
                    parts.get(position).setChecked(false);
                    selectedParts.remove(parts.get(position));
                }
                partsAdapter.notifyDataSetChanged();
                // The totals are recomputed from the whole selection on every tap. For example,
                // picked amounts 12.5 and 30 show "合计：2件" and "42.5".
                float total = 0;
                for (CarParts carPart : selectedParts) {
                    total += carPart.getAmount();
                }
                tv_total_item.setText("合计：" + selectedParts.size() + "件");
                tv_total_rmb.setText(String.valueOf(total));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled child screen changes nothing. Any other
        // result continues.
        if (resultCode == 0) return;
        switch (requestCode) {
            // 101 is the request code used when the parts chooser is opened from the add icon, so
            // parts added there appear after the first page reloads.
            case 101:
                page = 1;
                loadMode = 0;
                requestParts(true);
                break;
        }
    }

    @OnClick({R.id.iv_add, R.id.btn_check_out})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check_out://提交
                // With nothing picked, only a toast appears. Otherwise a confirm dialog runs
                // checkOutParts on "确定".
                if (selectedParts.size() == 0) {
                    $toast("请先选择配件！");
                } else {
                    TipDialog tipDialog = new TipDialog(this);
                    tipDialog.setMessage("确定通知出库？");
                    tipDialog.addButton2("确定", v1 -> {
                        tipDialog.dismiss();
                        checkOutParts();
                    });
                    tipDialog.addButton("取消", v12 -> {
                        tipDialog.dismiss();
                    });
                    tipDialog.show();
                }
                break;
            case R.id.iv_add:
                Bundle b = new Bundle();
                // selectedModifyItem stays null until tasks load, so nothing opens before then.
                if (selectedModifyItem == null) {
                    $toast("请先选择任务！");
                    break;
                }
                // The chooser receives the selected task's id as a string and that task's car
                // number.
                b.putString("taskId", String.valueOf(selectedModifyItem.getId()));
                b.putString("carNumber", selectedModifyItem.getCarNumber());
                $startActivityForResult(TechnicianChosePartsActivity.class, b, 101);
                break;
        }
    }

    /**
     * Joins the picked ids with commas and trims the trailing one. For example, ids 5, 8 and 13
     * give "5,8,13".
     */
    private void checkOutParts() {
        String ids = "";
        for (CarParts carPart : selectedParts) {
            ids += carPart.getId() + ",";
        }

        // The endsWith check also covers an empty selection, which leaves ids as an empty string.
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        requestData(map, true, 2014);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picking_parts_detail;
    }

    /**
     * Kept as a field so the 1017 and 1018 replies can dismiss whichever edit dialog was last
     * opened.
     */
    private CheckOutPartsEditDialog editDialog;

    /**
     * position indexes parts. The dialog is filled from that part, and its confirm callback passes
     * the edited values to submitEdit.
     */
    public void showEditDialog(int position){
        editDialog = new CheckOutPartsEditDialog(PickingPartsCarDetailActivity.this, (id, accountType, numApply, unitPrice, inventoryId) -> {
            submitEdit(id, accountType, numApply, unitPrice, inventoryId);
        });
        editDialog.setParts(parts.get(position));
        editDialog.show();
    }

    /**
     * On confirm, the part at position is deleted by its id, sent as servicingGoodsId under
     * request code 1018.
     */
    public void confirmDelete(int position) {
        TipDialog dialog = new TipDialog(PickingPartsCarDetailActivity.this);
        dialog.setMessage("确定删除？");
        dialog.addButton2("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deletePart(String.valueOf(parts.get(position).getId()));
            }
        });
        dialog.addButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Without a selected task no request is sent. The refresh header or load-more footer is
     * stopped so the list does not keep showing a loading state.
     */
    private void requestParts(boolean pl) {
        if (selectedModifyItem == null) {
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                xRefreshView.stopLoadMore();
            }
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        // Parts are filtered by the order and by the selected task's servicingItemId, 20 per page.
        map.put("servicingItemId", selectedModifyItem.getServicingItemId());
        map.put("page", page);
        map.put("limit", 20);
        requestData(map, pl, 2013);
    }

    /**
     * Forwards the dialog's values unchanged under request code 1017. The reply reloads the first
     * page.
     */
    private void submitEdit(String id, String accountType, double numApply, float unitPrice, int inventoryId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("accountType", accountType);
        map.put("numApply", numApply);
        map.put("unitPrice", unitPrice);
        map.put("inventoryId", inventoryId);
        requestData(map, true, 1017);
    }


    @Override
    public void onSuccess(BaseBean result, int method) {
        super.onSuccess(result, method);
        switch (method) {
            case 2012://获取任务
                List<OrderModifyItem> items = JSON.parseObject(result.getData(),
                        new TypeReference<List<OrderModifyItem>>() {
                        });
                // The task list is replaced on each reply. An empty reply leaves
                // selectedModifyItem unchanged and sends no parts request.
                modifyItems.clear();
                if (items != null && items.size() > 0) {
                    modifyItems.addAll(items);
                    // The first task is selected and checked automatically, so parts load without
                    // a tap.
                    selectedModifyItem = modifyItems.get(0);
                    selectedModifyItem.setChecked(true);
                    requestParts(true);
                }
                modifyTaskAdapter.notifyDataSetChanged();
                break;
            case 2013://获取配件列表
                // On page 1 the picked list is cleared along with the rows, because the old part
                // objects are replaced by new ones.
                page = result.getCurrentPage();
                if (page == 1) {
                    selectedParts.clear();
                    parts.clear();
                }
                List<CarParts> carParts = JSON.parseObject(result.getData(),
                        new TypeReference<List<CarParts>>() {
                        });
                if (carParts != null) {
                    parts.addAll(carParts);
                }
                partsAdapter.notifyDataSetChanged();

                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                    if (page >= result.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    if (page >= result.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
            case 1017://编辑
                $toast("编辑成功！");
                if (editDialog!=null){
                    editDialog.dismiss();
                }
                // After an edit the list restarts at page 1 in first-page mode, which also empties
                // the selection.
                loadMode = 0;
                page = 1;
                requestParts(true);
                break;
            case 1018://删除
                $toast("删除成功！");
                if (editDialog!=null){
                    editDialog.dismiss();
                }
                loadMode = 0;
                page = 1;
                requestParts(true);
                break;
            // A successful stock-out request closes the screen.
            case 2014://提交
                $toast("领用出库成功，等待审核！");
                finish();
                break;
        }

    }

    /**
     * Sends the given id as servicingGoodsId. The 1018 reply dismisses editDialog if one exists
     * and reloads page 1.
     */
    private void deletePart(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("servicingGoodsId", id);
        requestData(map, true, 1018);
    }

    @Override
    public void onFailure(int method, String result) {
        super.onFailure(method, result);
        switch (method) {
            case 2013://获取配件列表
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    // A failed load-more rolls page back by one, so the next load-more asks for
                    // the same page again.
                    page -= 1;
                    xRefreshView.stopLoadMore();
                }
                partsAdapter.notifyDataSetChanged();
                break;
        }
    }
}
