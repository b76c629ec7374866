/*
 * Loads a repair order by id with request code 32 and shows its tasks in a pull-to-refresh list.
 * The user can tick unfinished tasks and send them to a technician picker, add service items, or
 * settle the order directly with request code 45. Replies arrive in onDataResult, which refills
 * the shared tasks list in place and rebuilds the more popup. onActivityResult reloads the order
 * after a child screen returns without cancelling. orderReply stays null until the first
 * successful load, and until then onClick ignores every button except the more icon.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.fenmevia.qcodelib.utils.SizeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.ModifyItem;
import com.taldetor.carej.entity.OrderModifyItem;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.ui.adviser.adapter.OrderTaskAdapter;
import com.taldetor.carej.ui.adviser.offer.CarMorePopup;
import com.taldetor.carej.ui.common.CarAddModifyItemActivity;
import com.taldetor.carej.ui.common.entity.OrderReply;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修工单的任务派工与结算
 */
public class CarModifyingActivity extends AppBaseActivity {

    /**
     * Built over the same tasks list instance, so refilling that list and notifying is enough to
     * redraw it.
     */
    private OrderTaskAdapter adapter;
    /**
     * Created once in initView and never reassigned. It is only cleared and refilled, because the
     * adapter keeps this reference.
     */
    private List<OrderModifyTask> tasks;
    /**
     * Used for the first load and for pull-to-refresh. Reloads after a child screen returns use
     * the id inside orderReply instead.
     */
    private String orderId;
    /**
     * Null until the first order loads, so tapping the more icon does nothing before then. It is
     * rebuilt on every successful load.
     */
    private CarMorePopup popupWindow;
    /**
     * The last reply parsed successfully. A failed parse does not overwrite it.
     */
    private OrderReply orderReply;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.iv_more)
    ImageView iv_more;
    @Bind(R.id.tv_all_check)
    TextView tv_all_check;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_modifying;
    }

    @Override
    protected void initView() {
        super.initView();
        // If the extra is absent, this is null and the load request carries a null id.
        orderId = getIntent().getStringExtra("orderId");
        // String concatenation shows "null" inside the brackets when the carNumber extra is
        // missing.
        setTitleText("派工[" + getIntent().getStringExtra("carNumber") + "]");
        xRefreshView.setPinnedTime(200);
        // Only pull-down refresh is used, which is why onLoadMore below is left empty.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            // The refresh indicator is stopped later in onDataResult or onRequestError when the
            // code-32 request finishes, not here.
            @Override
            public void onRefresh(boolean isPullDown) {
                // 延迟后重新加载工单
                new Handler().postDelayed(() -> loadOrder(orderId), 500);

            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });

        tasks = new ArrayList<>();
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new OrderTaskAdapter(this, tasks);
        adapter.setCustomLoadMoreView(new CustomFooterView(CarModifyingActivity.this));
        rvList.setAdapter(adapter);
        // The position and checked state passed in are ignored. Every change rescans all tasks to
        // decide how the select-all label should look.
        adapter.setCheckListener((position, isChecked) -> {
            boolean isAllChecked = true;
            for (OrderModifyTask item : tasks) {
                // Reduces the task status to one value. Empty means "未派工". A single value is used
                // as is. A comma list counts as "已完工" unless any part is "维修中". For example,
                // "已完工,维修中" gives "维修中", while "已完工,已完工" gives "已完工".
                String taskStatus = "未派工";
                if (TextUtils.isEmpty(item.getTaskStatus())) {
                    taskStatus = "未派工";
                } else if (!item.getTaskStatus().contains(",")) {
                    taskStatus = item.getTaskStatus();
                } else {
                    String[] items = item.getTaskStatus().split(",");
                    taskStatus = "已完工";
                    for (String s : items) {
                        if (s.equals("维修中")) {
                            taskStatus = "维修中";
                            break;
                        }
                    }
                }
                // Finished tasks never count against select-all. The first unchecked unfinished
                // task ends the scan. With an empty list nothing breaks the loop, so the label
                // shows "全不选".
                if (!item.isChecked() && !taskStatus.equals("已完工")) {
                    isAllChecked = false;
                    break;
                }
            }
            if (isAllChecked) {
                tv_all_check.setText("全不选");
                tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_sel, 0, 0, 0);
            } else {
                tv_all_check.setText("全选");
                tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_nor, 0, 0, 0);
            }
        });
        // The label text itself is the toggle state. "全选" means not everything is selected yet, so
        // a click selects every unfinished task.
        tv_all_check.setOnClickListener(view -> {
            if (tv_all_check.getText().equals("全选")) {
                tv_all_check.setText("全不选");
                tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_sel, 0, 0, 0);
                // This status reduction repeats the one in the check listener. Change both
                // together, or the label and the bulk selection will disagree.
                for (OrderModifyTask item : tasks) {
                    String taskStatus = "未派工";
                    if (TextUtils.isEmpty(item.getTaskStatus())) {
                        taskStatus = "未派工";
                    } else if (!item.getTaskStatus().contains(",")) {
                        taskStatus = item.getTaskStatus();
                    } else {
                        String[] items = item.getTaskStatus().split(",");
                        taskStatus = "已完工";
                        for (String s : items) {
                            if (s.equals("维修中")) {
                                taskStatus = "维修中";
                                break;
                            }
                        }
                    }
                    // Finished tasks are left as they were, neither checked nor unchecked.
                    if (!taskStatus.equals("已完工")) {
                        item.setChecked(true);
                    }
                }
            } else {
                tv_all_check.setText("全选");
                tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_nor, 0, 0, 0);
                // Clearing unchecks every task, finished ones included.
                for (OrderModifyTask item : tasks) {
                    item.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadOrder(orderId);
    }

    @OnClick({R.id.btn_add_item, R.id.iv_more, R.id.btn_send_job, R.id.btn_settlement})
    @Override
    public void onClick(View view) {
        // Before the first reply arrives, orderReply is null and the branches below would
        // dereference it. The more icon is let through because it only touches the popup, which is
        // also null then.
        if (orderReply == null && view.getId() != R.id.iv_more) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_more:
                if (popupWindow != null) {
                    // The popup is shifted 44dp left and 4dp up from the icon's lower-left corner.
                    popupWindow.showAsDropDown(iv_more, -SizeUtils.dp2px(44.0F), -SizeUtils.dp2px(4.0F));
                }
                break;
            case R.id.btn_add_item:
                Bundle bundle = new Bundle();
                bundle.putString("carNumber", orderReply.getOrder().getCarNumber());
                bundle.putString("orderNumber", orderReply.getOrder().getOrderNumber());
                // The order's current service items are passed as pre-chosen items, carrying only
                // id and name. The extra is omitted when the list is null or empty.
                if (orderReply.getServicingList() != null && orderReply.getServicingList().size() > 0) {
                    ArrayList<ModifyItem> choseItems = new ArrayList<>();
                    for (OrderModifyItem item : orderReply.getServicingList()) {
                        ModifyItem modifyItem = new ModifyItem();
                        modifyItem.setId(item.getServicingItemId());
                        modifyItem.setName(item.getServicingName());
                        choseItems.add(modifyItem);
                    }
                    bundle.putSerializable("choseItems", choseItems);
                }
                // Request code 108 makes onActivityResult reload the order when the picker
                // returns.
                $startActivityForResult(CarAddModifyItemActivity.class, bundle, 108);
                break;
            case R.id.btn_send_job:
                // Collects the ids of whichever tasks are ticked, in list order.
                ArrayList<Integer> taskIds = new ArrayList<>();
                for (OrderModifyTask item : tasks) {
                    if (item.isChecked()) {
                        taskIds.add(item.getId());
                    }
                }
                // With nothing ticked, the user sees a toast and no screen opens.
                if (taskIds.size() == 0) {
                    $toast("请选择任务！");
                } else {
                    bundle = new Bundle();
                    bundle.putSerializable("taskIds", taskIds);
                    // Request code 111 makes onActivityResult reload the order after technicians
                    // are chosen.
                    $startActivityForResult(TechnicianChoseActivity.class, bundle, 111);
                }
                break;
            case R.id.btn_settlement:
                // Settlement is sent only from the confirm button. Cancel just closes the dialog.
                final TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确定直接结算？");
                dialog.addButton2("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        submitSettlement();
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
        }
    }

    /**
     * 结算
     */
    private void submitSettlement() {
        // Settles with a total reduction of 0. The code-45 reply closes this screen with
        // RESULT_OK.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderReply.getOrder().getId());
        map.put("amountReduceTotal", 0);
        sendRequest(map, true, 45);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For the listed codes, any result other than RESULT_CANCELED reloads the order by the id
        // of the loaded order rather than the orderId field.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 108) {
                loadOrder(String.valueOf(orderReply.getOrder().getId()));
            } else if (requestCode == 110) {
                loadOrder(String.valueOf(orderReply.getOrder().getId()));
            } else if (requestCode == 111) {
                loadOrder(String.valueOf(orderReply.getOrder().getId()));
            }
        }
    }

    /**
     * Resets the select-all label first, because the reload replaces the tasks that were ticked
     * before.
     */
    private void loadOrder(String orderId) {
        tv_all_check.setText("全选");
        tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_nor, 0, 0, 0);
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        sendRequest(map, true, 32);
    }

    @Override
    public void onDataResult(BaseBean baseBean, int requestCode) {
        super.onDataResult(baseBean, requestCode);
        // Stops the refresh indicator whether or not the reply parses.
        if (requestCode == 32) {
            xRefreshView.stopRefresh();
            OrderReply reply = JSON.parseObject(baseBean.getData(), OrderReply.class);
            // A null reply leaves the previous order, tasks and popup in place and shows the
            // server message instead.
            if (reply != null) {
                orderReply = reply;
                // A new popup is built so it always reflects the latest order.
                popupWindow = new CarMorePopup(this, orderReply.getOrder());
                // The list is cleared even when the reply has no task list, which leaves an empty
                // list in view.
                tasks.clear();
                if (orderReply.getServicingTaskList() != null) {
                    tasks.addAll(orderReply.getServicingTaskList());
                }
                adapter.notifyDataSetChanged();
            } else {
                $toast(baseBean.getMsg());
            }
        } else if (requestCode == 45) {
            // After settling, the screen closes with RESULT_OK so the caller can tell it
            // succeeded.
            $toast("结算成功！");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestError(int requestCode, String e) {
        super.onRequestError(requestCode, e);
        // Only load failures need the indicator stopped. Settlement errors are left to the base
        // class.
        if (requestCode == 32) {
            xRefreshView.stopRefresh();
        }
    }
}
