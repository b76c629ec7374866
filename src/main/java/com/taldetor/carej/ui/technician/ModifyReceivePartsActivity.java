/*
 * Manages the parts requested for one servicing task. The screen lists them, lets the user add
 * parts through TechnicianChosePartsActivity and edit or delete a part through dialogs, and sends
 * a notify-outstore request. The task id, car number and order number come from Intent extras read
 * in initView. Each action calls sendRequest with its own code: 1013 loads, 1014 notifies, 1017
 * updates and 1018 deletes. onResponse dispatches on that code. A successful update or delete
 * reloads the list, and a successful notify closes the screen.
 */
package com.taldetor.carej.ui.technician;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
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
import com.taldetor.carej.ui.technician.adapter.CarPartsAdapter;
import com.taldetor.carej.ui.technician.dialogs.CheckOutPartsEditDialog;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyReceivePartsActivity extends AppBaseActivity {
    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.tv_order_number)
    TextView tv_order_number;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.btn_notify_outstore)
    Button btn_notify_outstore;
    private CheckOutPartsEditDialog partEditDialog;
    private CarPartsAdapter adapter;
    private List<CarParts> partsList;
    private String taskId;
    private String carNumber;
    private String orderNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_receive_parts;
    }

    @Override
    protected void initData() {
        super.initData();
        // loadParts sends the taskId field, which initView reads from the Intent.
        loadParts(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("维修领料");
        // All three extras are read as Strings; a missing extra leaves its field null.
        taskId = getIntent().getStringExtra("taskId");
        orderNumber = getIntent().getStringExtra("orderNumber");
        carNumber = getIntent().getStringExtra("carNumber");
        tv_car_number.setText("车牌号：" + carNumber);
        tv_order_number.setText("订单号：" + orderNumber);

        xRefreshView.setPinnedTime(200);
        // Paging is turned off, so the empty onLoadMore below is never needed and only pull-down
        // refresh reloads the list.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
            }

            @Override
            public void onRefresh() {
                // Refresh waits 500 ms before reloading without the blocking indicator. onResponse
                // or onError then stops the header.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadParts(false);
                    }
                }, 500);
            }
        });

        partsList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter shares partsList, so onResponse refills this list in place instead of
        // replacing it.
        adapter = new CarPartsAdapter(this, partsList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result (code 0) skips the reload.
        if (resultCode == 0) {
            return;
        }
        // Returning from the add-parts screen (request 115) with a non-cancelled result reloads
        // the parts with the indicator shown.
        if (requestCode == 115) {
            loadParts(true);
        }
    }

    @OnClick({R.id.btn_notify_outstore, R.id.iv_add_car_parts})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_car_parts:
                Bundle bundle = new Bundle();
                bundle.putString("taskId", taskId);
                bundle.putString("carNumber", carNumber);
                $startActivityForResult(TechnicianChosePartsActivity.class, bundle, 115);
                break;
            case R.id.btn_notify_outstore:
                // Notifying stock with no parts listed is refused with a toast before any dialog
                // is shown.
                if (partsList == null || partsList.size() == 0) {
                    $toast("请先添加配件！");
                    return;
                }
                final TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确定通知出库？");
                // The request is only sent from the confirm button; cancel just closes the dialog.
                dialog.addButton2("确定", v1 -> {
                    dialog.dismiss();
                    notifyOutstore();
                });
                dialog.addButton("取消", v12 -> dialog.dismiss());
                dialog.show();
                break;
        }
    }

    private void notifyOutstore() {
        Map<String, Object> map = new HashMap<>();
        map.put("servicingId", taskId);
        sendRequest(map, true, 1014);
    }

    /**
     * The dialog's callback forwards the edited fields to updatePart. The dialog is kept in
     * partEditDialog so that the update or delete reply can dismiss it.
     */
    public void showEditDialog(int position) {
        partEditDialog = new CheckOutPartsEditDialog(this, (partId, type, count, price, inventoryId) -> updatePart(partId, type, count, price, inventoryId));
        partEditDialog.setParts(partsList.get(position));
        partEditDialog.show();
    }

    /**
     * The part id is read from partsList when confirm is pressed, not when the dialog opens, so it
     * uses whatever row sits at that position then.
     */
    public void showDeleteDialog(final int position) {
        final TipDialog dialog = new TipDialog(this);
        dialog.setMessage("确定删除？");
        dialog.addButton2("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deletePart(String.valueOf(partsList.get(position).getId()));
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

    private void loadParts(boolean show) {
        Map<String, Object> map = new HashMap<>();
        map.put("servicingId", taskId);
        sendRequest(map, show, 1013);
    }

    /**
     * Sends the edited values under the keys id, accountType, numApply, unitPrice and inventoryId
     * with code 1017. The reply reloads the whole list.
     */
    public void updatePart(String partId, String type, double count, float price, int inventoryId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", partId);
        map.put("accountType", type);
        map.put("numApply", count);
        map.put("unitPrice", price);
        map.put("inventoryId", inventoryId);
        sendRequest(map, true, 1017);
    }

    @Override
    public void onResponse(BaseBean bean, int requestCode) {
        super.onResponse(bean, requestCode);
        // A load reply replaces the whole list; a null parse result leaves it empty.
        if (requestCode == 1013) {
            xRefreshView.stopRefresh();
            List<CarParts> list = JSON.parseObject(bean.getData(), new TypeReference<List<CarParts>>() {
            });
            partsList.clear();
            if (list != null) {
                partsList.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // 存在C0状态的配件时才允许通知出库
            boolean hasStockPrepared = false;
            // For example, parts in states C1, C0 and C2 enable the button as soon as C0 is seen.
            // A list with no C0 part, or an empty one, disables it.
            for (CarParts parts : partsList) {
                if (parts.getState().equals("C0")) {
                    hasStockPrepared = true;
                    break;
                }
            }
            if (hasStockPrepared)
                btn_notify_outstore.setEnabled(true);
            else
                btn_notify_outstore.setEnabled(false);

        } else if (requestCode == 1014) {
            // After a successful notify the screen closes instead of reloading.
            $toast("出库成功！");
            finish();
        } else if (requestCode == 1017) {
            $toast("修改成功！");
            // partEditDialog is null until the edit dialog has been opened once, so this check is
            // needed.
            if (partEditDialog != null)
                partEditDialog.dismiss();
            loadParts(true);
        } else if (requestCode == 1018) {
            $toast("删除成功！");
            // A delete starts from the tip dialog, but an edit dialog opened earlier may still be
            // referenced here, so it is dismissed too.
            if (partEditDialog != null)
                partEditDialog.dismiss();
            loadParts(true);
        }
    }

    /**
     * The part id is sent as servicingGoodsId with code 1018.
     */
    private void deletePart(String partId) {
        Map<String, Object> map = new HashMap<>();
        map.put("servicingGoodsId", partId);
        sendRequest(map, true, 1018);
    }

    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        // Only a failed list load needs handling here, to stop the refresh header. Other failed
        // requests change nothing on this screen.
        if (requestCode == 1013) {
            xRefreshView.stopRefresh();
        }
    }
}
