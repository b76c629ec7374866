/*
 * Lists the tasks that can be received, fetched with request code 1008, and lets the user tick
 * several of them. Ticked tasks are kept in checkedTasks, matched by id, so pull-down reloads tick
 * them again. The count label shows how many are ticked. Confirming sends their ids as one
 * comma-separated string under request code 1009. Success returns RESULT_OK and closes the screen.
 * Load-more is turned off, and each reload replaces the whole list.
 */
package com.taldetor.carej.ui.technician;

import android.app.Activity;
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
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.listener.PositionListener;
import com.taldetor.carej.ui.technician.adapter.CanReceiveTaskAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：可领取任务列表
 */
public class CanReceiveTaskListActivity extends AppBaseActivity {

    @Bind(R.id.tv_chose_num)
    TextView tv_chose_num;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;

    private List<OrderModifyTask> tasks;
    private CanReceiveTaskAdapter adapter;

    /**
     * Holds the task objects that were ticked. They are compared by id, not by object, because a
     * reload builds new objects.
     */
    private List<OrderModifyTask> checkedTasks;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_can_receive_task_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("领取任务");
        checkedTasks = new ArrayList<>();
        tasks = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new CanReceiveTaskAdapter(this, tasks);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        rvList.setAdapter(adapter);

        // Reads the row's checked flag as it stands when the callback runs. Unticked removes the
        // entry with the same id, ticked appends the row's object, and the label then shows the
        // new size.
        adapter.setOnCheckListener(new PositionListener() {
            @Override
            public void select(int position) {
                if (!tasks.get(position).isChecked()) {
                    for (OrderModifyTask task : checkedTasks) {
                        if (task.getId() == tasks.get(position).getId()) {
                            checkedTasks.remove(task);
                            // The break has to come right after remove, because going on with the
                            // for-each loop after removing from the list would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                } else {
                    checkedTasks.add(tasks.get(position));
                }
                tv_chose_num.setText(String.valueOf(checkedTasks.size()));
            }
        });

        xRefreshView.setPinnedTime(200);
        // Paging is off: the list comes in one request, and onLoadMore does nothing.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Waits 500 ms, then reloads the whole list without a progress display.
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean bLoadMore) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @OnClick({R.id.btn_receive_task})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_receive_task:
                // Stops with a toast if nothing is ticked, so an empty id string is never sent.
                if (checkedTasks == null || checkedTasks.size() == 0) {
                    $toast("请选择任务！");
                    return;
                }
                TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确定领取任务？");
                // The confirm button closes the dialog before submitting, so the request's own
                // progress display does not sit on top of the dialog.
                dialog.addButton2("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        submitTasks();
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

    private void loadData(boolean isShowProgress) {
        // The list request sends no parameters.
        Map<String, Object> map = new HashMap<>();
        sendRequest(map, isShowProgress, 1008);
    }

    @Override
    public void onSuccess(BaseBean baseBean, int requestCode) {
        super.onSuccess(baseBean, requestCode);
        if (requestCode == 1008) {
            List<OrderModifyTask> infos = JSON.parseObject(baseBean.getData(), new TypeReference<List<OrderModifyTask>>() {
            });
            // The list is cleared even when parsing yields nothing, which leaves it empty.
            tasks.clear();
            if (infos != null) {
                // Ticks new rows whose id is already in checkedTasks. For example, a task with id
                // 7 ticked before a refresh comes back ticked. checkedTasks still holds the older
                // objects, and only their ids are used on submit.
                for (OrderModifyTask task : infos) {
                    for (OrderModifyTask task1 : checkedTasks) {
                        if (task.getId() == task1.getId()) {
                            task.setChecked(true);
                        }
                    }
                }
                tasks.addAll(infos);
            }
            adapter.notifyDataSetChanged();
            xRefreshView.stopRefresh();
        } else if (requestCode == 1009) {
            // The receive request succeeded, so the caller gets RESULT_OK and this screen closes.
            $toast("领取成功！");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        super.onFailure(errorCode, message);
        // Only a failed list load stops the refresh animation; a failed submit gets only the base
        // handling.
        if (errorCode == 1008) {
            xRefreshView.stopRefresh();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the ticked ids with commas and no trailing comma. For example, ids 3 and 8 become
     * "3,8", and one id 5 becomes "5".
     */
    private void submitTasks() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < checkedTasks.size(); i++) {
            if (i == checkedTasks.size() - 1) {
                builder.append(checkedTasks.get(i).getId());
            } else {
                builder.append(checkedTasks.get(i).getId());
                builder.append(",");
            }
        }
        Map<String, Object> map = new HashMap<>();
        // The builder object itself, not a String, is put into the request map.
        map.put("taskIds", builder);
        sendRequest(map, true, 1009);
    }

}
