/*
 * Technician home screen: it shows the user's summary counts, a top-three podium with the user's
 * own rank for a day, week or month period, a two-column grid of tasks and a scrolling text banner
 * of ads. Each section is fetched through requestData with its own act_id (1002 user info, 1003
 * ranking, 1004 tasks, 74 banner), and onResponse and onError route results back by that id.
 * Pull-to-refresh, EventBus events and onResume trigger reloads. The grid's adapter shares
 * taskList, so responses update the list in place. EventBus registration in initView is paired
 * with unregistration in onDestroy.
 */
package com.taldetor.carej.ui.technician;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.fenmevia.qcodelib.utils.AppManager;
import com.fenmevia.qcodelib.utils.LogUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.event.MessageEvent;
import com.taldetor.carej.event.PickUpCarEvent;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.adviser.CarChoseActivity;
import com.taldetor.carej.ui.adviser.CarDrivingLicenseScanActivity;
import com.taldetor.carej.ui.adviser.CarPlateScanActivity;
import com.taldetor.carej.ui.common.AdvInfoDetailActivity;
import com.taldetor.carej.ui.common.MessageActivity;
import com.taldetor.carej.ui.common.MyAttendanceActivity;
import com.taldetor.carej.ui.common.QualityTestingActivity;
import com.taldetor.carej.ui.common.SettingActivity;
import com.taldetor.carej.ui.common.entity.AdvInfo;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.ui.technician.adapter.ModifyTaskAdapter;
import com.taldetor.carej.ui.warehouse.StockManagerActivity;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TechnicianActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_org_name)
    TextView tv_org_name;
    @Bind(R.id.tv_task_num)
    TextView tv_task_num;
    @Bind(R.id.tv_achievement)
    TextView tv_achievement;
    @Bind(R.id.tv_attendance)
    TextView tv_attendance;
    @Bind(R.id.tv_message_num)
    TextView tv_message_num;

    @Bind(R.id.tv_today_rank)
    TextView tv_today_rank;
    @Bind(R.id.tv_week_rank)
    TextView tv_week_rank;
    @Bind(R.id.tv_month_rank)
    TextView tv_month_rank;

    @Bind(R.id.tv_rank2_name)
    TextView tv_rank2_name;
    @Bind(R.id.tv_rank1_name)
    TextView tv_rank1_name;
    @Bind(R.id.tv_rank3_name)
    TextView tv_rank3_name;
    @Bind(R.id.tv_my_rank)
    TextView tv_my_rank;

    @Bind(R.id.ll_rank_1)
    LinearLayout ll_rank_1;
    @Bind(R.id.ll_rank_2)
    LinearLayout ll_rank_2;
    @Bind(R.id.ll_rank_3)
    LinearLayout ll_rank_3;

    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private ModifyTaskAdapter adapter;
    private List<OrderModifyTask> taskList;

    @Bind(R.id.tv_banner)
    TextBannerView tvBanner;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;

    /**
     * Period of the ranking last requested: 0 today, 1 week, 2 month, matching the tab ids in
     * onClick. loadRank sets it so a pull-to-refresh reloads the same tab.
     */
    private int currentRankType;

    /**
     * Exits only on a second press within 2000 ms. Example: a press at 10000 ms shows the hint and
     * records 10000; a press at 11500 gives 1500, which is not over 2000, so all activities
     * finish. A press at 12500 instead gives 2500, which shows the hint again and restarts the
     * window.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technician;
    }

    /**
     * The first load shows the loading indicator for user info, ranking and tasks. The ranking
     * starts on the today tab (type 0). The banner request never shows the indicator.
     */
    @Override
    protected void initData() {
        super.initData();
        loadUserInfo(true);
        loadRank(0, true);
        loadTaskList(true);
        loadBanners();
    }

    /**
     * The EventBus registration here must be matched by the unregister call in onDestroy, or a
     * destroyed activity would keep receiving events.
     */
    @Override
    protected void initView() {
        super.initView();
        initTitleBar();
        setTitleText("技师端");
        EventBus.getDefault().register(this);

        xRefreshView.setPinnedTime(200);
        // Pull-up loading is off, so the container only refreshes by pulling down; the onLoadMore
        // body stays empty.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setCustomFooterView(new CustomFooterView(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRefresh() {
                // The reload runs 500 ms after the pull. The ranking is reloaded for the tab that
                // was last selected.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadUserInfo(false);
                        loadRank(currentRankType, false);
                        // Reloads pass show=false, so no loading dialog appears. The refresh
                        // spinner is stopped only when the task list request (1004) answers or
                        // fails, so that request ends the refresh animation.
                        loadTaskList(false);
                        loadBanners();
                    }
                }, 500);
            }
        });

        //任务列表
        taskList = new ArrayList<>();
        // Fixed size tells RecyclerView that content changes do not resize the list view itself.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // Two tasks per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(gridLayoutManager);
        // The adapter gets the same taskList instance that onResponse clears and refills.
        // Replacing taskList with a new list would leave the adapter showing stale data.
        adapter = new ModifyTaskAdapter(this, taskList);
        rvList.setAdapter(adapter);
        adapter.setTagClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes the shared taskList. Numeric ids are sent as strings, and the
                // detail screen is started with request code 112.
                OrderModifyTask modifyTask = taskList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("taskId", String.valueOf(modifyTask.getId()));
                bundle.putString("orderCarServicingId", String.valueOf(modifyTask.getOrderCarServicingId()));
                bundle.putString("orderNumber", modifyTask.getOrderNumber());
                bundle.putString("carNumber", modifyTask.getCarNumber());
                bundle.putString("name", modifyTask.getItemName());
                bundle.putString("path", modifyTask.getPath());
                $startActivityForResult(ModifyTaskDetailActivity.class, bundle, 112);
            }
        });
    }

    /**
     * Results for request codes 112 and 113 are passed to the base class only. On return the task
     * list is reloaded by onResume instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The ids listed here are the same ones the view binder wires to this method. The three rank
     * tabs reload the ranking with the loading indicator and color the chosen tab green and the
     * other two black.
     */
    @Override
    @OnClick({R.id.tv_today_rank, R.id.tv_week_rank, R.id.tv_month_rank, R.id.ll_my_message,
            R.id.ll_attendance, R.id.btn_receive_task, R.id.ll_my_task_job, R.id.ll_my_chievements,
            R.id.iv_setting, R.id.fl_modify_orders, R.id.fl_parts_info, R.id.fl_test_car
            , R.id.fl_out_receive_car, R.id.fl_receive_car, R.id.fl_erwei_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today_rank:
                loadRank(0, true);
                tv_today_rank.setTextColor(getResources().getColor(R.color.text_green));
                tv_week_rank.setTextColor(getResources().getColor(R.color.text_black));
                tv_month_rank.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case R.id.tv_week_rank:
                loadRank(1, true);
                tv_today_rank.setTextColor(getResources().getColor(R.color.text_black));
                tv_week_rank.setTextColor(getResources().getColor(R.color.text_green));
                tv_month_rank.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case R.id.tv_month_rank:
                loadRank(2, true);
                tv_today_rank.setTextColor(getResources().getColor(R.color.text_black));
                tv_week_rank.setTextColor(getResources().getColor(R.color.text_black));
                tv_month_rank.setTextColor(getResources().getColor(R.color.text_green));
                break;
            case R.id.ll_my_message:
                $startActivity(MessageActivity.class);
                break;
            case R.id.ll_attendance:
                $startActivity(MyAttendanceActivity.class);
                break;
            case R.id.btn_receive_task:
                // Task receiving opens with request code 113.
                $startActivityForResult(CanReceiveTaskListActivity.class, 113);
                break;
            case R.id.iv_setting:
                $startActivity(SettingActivity.class);
                break;
            case R.id.ll_my_task_job:
                $toast("敬请期待");
                break;
            case R.id.ll_my_chievements:
                $startActivity(MyChievementsActivity.class);
                break;
            case R.id.fl_modify_orders:
                //全部整备任务
                $startActivity(AllModifyOrdersActivity.class);
                break;
            case R.id.fl_parts_info:
                //配件信息
                $startActivity(StockManagerActivity.class);
                break;
            case R.id.fl_test_car:
                //质量检测
                $startActivity(QualityTestingActivity.class);
                break;
            case R.id.fl_out_receive_car:
                //外接车
                $startActivity(OutReceiveCarListActivity.class);
                break;
            case R.id.fl_receive_car:
                //接车

                final List<String> itemList = new ArrayList<>();
                itemList.add("扫车牌");
                itemList.add("扫行驶证");
                itemList.add("手工选择");
                final ItemTypeDialog itemTypeDialog = new ItemTypeDialog(this, itemList, position -> startReceiveCarMode(position));
                itemTypeDialog.showWithEffect(Effectstype.SlideBottom, 1.0f);
                break;
            case R.id.fl_erwei_order:
                $startActivity(ErweiOrderBLActivity.class);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, as the subscription requires. A successful pick-up logs the event
     * message and opens the full list of servicing orders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPickUpCar(PickUpCarEvent event) {
        LogUtils.i("接车成功：" + event.getMessage());
        $startActivity(AllModifyOrdersActivity.class);
    }

    /**
     * A new-task message reloads the task grid with the loading indicator shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTaskReceive(MessageEvent event) {
        LogUtils.i("收到新的任务：" + event.getMessage());
        loadTaskList(true);
    }

    /**
     * The task grid reloads every time the screen comes back to the front, including after the
     * detail and receive-task screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadTaskList(true);
    }

    /**
     * Any position other than 0, 1 or 2 opens nothing.
     */
    private void startReceiveCarMode(int position) {
        switch (position) {
            case 0:
                $startActivity(CarPlateScanActivity.class);
                break;
            case 1:
                $startActivity(CarDrivingLicenseScanActivity.class);
                break;
            case 2:
                $startActivity(CarChoseActivity.class);
                break;
        }
    }

    //获取用户信息
    private void loadUserInfo(boolean show) {
        Map<String, Object> params = new HashMap<>();
        // No parameters are sent; act_id 1002 sends the reply to the user-info branch of
        // onResponse.
        requestData(params, show, 1002);
    }

    //查询排名
    private void loadRank(int rankType, boolean show) {
        // The type is stored before the request is sent, so currentRankType follows the last tab
        // chosen even if that request fails.
        currentRankType = rankType;
        Map<String, Object> params = new HashMap<>();
        params.put("rankType", rankType);
        requestData(params, show, 1003);
    }

    //获取任务列表
    private void loadTaskList(boolean show) {
        Map<String, Object> params = new HashMap<>();
        // The task query always uses the same filter: empty keyword and status, with isInFactory
        // set to 1.
        params.put("keyword", "");
        params.put("status", "");
        params.put("isInFactory", 1);
        requestData(params, show, 1004);
    }

    //广告数据源
    private void loadBanners() {
        Map<String, Object> params = new HashMap<>();
        // show is always false for the banner, so loading it never blocks the screen.
        requestData(params, false, 74);
    }

    @Override
    public void onResponse(BaseBean data, int act_id) {
        // The base class handles the response first; the switch then routes it by the act_id given
        // to requestData.
        super.onResponse(data, act_id);
        switch (act_id) {
            case 74:
                final List<AdvInfo> advList = JSON.parseObject(data.getData(), new TypeReference<List<AdvInfo>>() {
                });
                // A null or empty ad list hides the banner completely (GONE), so it takes no
                // space.
                if (advList != null && advList.size() > 0) {
                    tvBanner.setVisibility(View.VISIBLE);
                    List<String> list = new ArrayList<>();
                    // Titles are added in the same order as advList, so the click position passed
                    // back by the banner also indexes advList to get the ad id.
                    for (int i = 0; i < advList.size(); i++) {
                        list.add(advList.get(i).title);
                    }
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_adv_icon);
                    tvBanner.setDatasWithDrawableIcon(list, drawable, 18, 3);
                    tvBanner.setItemOnClickListener((text, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("advId", advList.get(position).id);
                        $startActivity(AdvInfoDetailActivity.class, bundle);
                    });
                } else {
                    tvBanner.setVisibility(View.GONE);
                }
                break;
            case 1002:
                JSONObject userInfo = JSON.parseObject(data.getData());
                // Every summary value is read with getString and shown as text, including the
                // numeric counts.
                tv_name.setText(userInfo.getString("userName"));
                tv_org_name.setText(userInfo.getString("orgName"));
                tv_task_num.setText(userInfo.getString("taskNum"));
                tv_message_num.setText(userInfo.getString("myMessageNum"));
                tv_achievement.setText(userInfo.getString("achievementNum"));
                tv_attendance.setText(userInfo.getString("staffKqNum"));
                break;
            case 1003:
                JSONObject rankData = JSON.parseObject(data.getData());
                showRank(rankData);
                break;
            case 1004:
                // The spinner is stopped before parsing, for both pull refreshes and other
                // reloads.
                xRefreshView.stopRefresh();
                List<OrderModifyTask> modifyTaskList = JSON.parseObject(data.getData(), new TypeReference<List<OrderModifyTask>>() {
                });
                // The list is cleared first, so a null result leaves an empty grid.
                taskList.clear();
                if (modifyTaskList != null) {
                    taskList.addAll(modifyTaskList);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onError(int act_id, String err_str) {
        super.onError(act_id, err_str);
        // Only the task request ends the pull-refresh spinner, matching the success path. Failures
        // of the other requests leave it to that call.
        if (act_id == 1004) {
            xRefreshView.stopRefresh();
        }
    }

    /**
     * The ranking arrives as an object with keys "1", "2", "3" and "self". A missing podium entry
     * sets its row INVISIBLE, which keeps its space so the other rows do not shift. Example: with
     * only "1" and "self" holding rank "5", row 1 shows its name, rows 2 and 3 are hidden, and the
     * user's rank reads 5. A null object hides all three rows and shows the no-ranking text.
     */
    private void showRank(JSONObject rankData) {
        if (rankData == null) {
            ll_rank_3.setVisibility(View.INVISIBLE);
            ll_rank_2.setVisibility(View.INVISIBLE);
            ll_rank_1.setVisibility(View.INVISIBLE);
            tv_my_rank.setText("当前无排名");
            return;
        }
        JSONObject rank1 = rankData.getJSONObject("1");
        JSONObject rank2 = rankData.getJSONObject("2");
        JSONObject rank3 = rankData.getJSONObject("3");
        JSONObject selfRank = rankData.getJSONObject("self");
        if (rank3 != null) {
            ll_rank_3.setVisibility(View.VISIBLE);
            tv_rank3_name.setText(rank3.getString("name"));
        } else {
            ll_rank_3.setVisibility(View.INVISIBLE);
        }

        if (rank2 != null) {
            ll_rank_2.setVisibility(View.VISIBLE);
            tv_rank2_name.setText(rank2.getString("name"));
        } else {
            ll_rank_2.setVisibility(View.INVISIBLE);
        }

        if (rank1 != null) {
            ll_rank_1.setVisibility(View.VISIBLE);
            tv_rank1_name.setText(rank1.getString("name"));
        } else {
            ll_rank_1.setVisibility(View.INVISIBLE);
        }
        // Without a "self" entry the user's rank line falls back to the same no-ranking text as an
        // empty response.
        if (selfRank != null) {
            tv_my_rank.setText(selfRank.getString("rank"));
        } else {
            tv_my_rank.setText("当前无排名");
        }
    }

}
