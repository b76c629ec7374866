/*
 * Drives the adviser home screen: it loads the user summary, the day, week or month ranking, the
 * in-factory order grid and an advert banner, and routes taps to other screens. Each load goes
 * through requestData with a request number, and handleResponse later picks the matching case by
 * that same number to fill the views. Pull-to-refresh reloads all four sources, and the refresh
 * animation stops only once the order list answers or fails. Order and scan screens are started
 * for a result, so onActivityResult can reload orders or check a scanned ticket against a remote
 * endpoint on a worker thread. currentRankType keeps the selected ranking tab so a refresh reloads
 * the same period.
 */
package com.taldetor.carej.ui.adviser;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.api.HttpUtils;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.adviser.adapter.OrderInfoAdapter;
import com.taldetor.carej.ui.common.AdvInfoDetailActivity;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;
import com.taldetor.carej.ui.common.MessageActivity;
import com.taldetor.carej.ui.common.MyAttendanceActivity;
import com.taldetor.carej.ui.common.QualityTestingActivity;
import com.taldetor.carej.ui.common.SettingActivity;
import com.taldetor.carej.ui.common.entity.AdvInfo;
import com.taldetor.carej.ui.common.entity.OrderInfo;
import com.taldetor.carej.ui.technician.AllModifyOrdersActivity;
import com.taldetor.carej.ui.technician.MyChievementsActivity;
import com.taldetor.carej.ui.warehouse.StockManagerActivity;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Also implements the EasyPermissions callbacks, because the camera permission for scanning is
 * granted or denied through them.
 */
public class AdviserActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * These fields are filled by the view binder when the layout is bound. They are left
     * package-private so that binder can assign them.
     */
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_org_name)
    TextView tv_org_name;
    @Bind(R.id.tv_achievement)
    TextView tv_achievement;
    @Bind(R.id.tv_visit_num)
    TextView tv_visit_num;
    @Bind(R.id.tv_message_num)
    TextView tv_message_num;
    @Bind(R.id.tv_kaoqin)
    TextView tv_kaoqin;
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
    @Bind(R.id.tv_banner)
    TextBannerView tvBanner;

    /**
     * Backing list shared with orderAdapter. It is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<OrderInfo> orderList;
    private OrderInfoAdapter orderAdapter;
    /**
     * Time of the last back press that showed the exit hint, in epoch milliseconds. It starts at
     * 0, so the first press always shows the hint.
     */
    private long lastBackPressTime;
    /**
     * The ranking period last requested: 0 day, 1 week, 2 month. It is set inside loadRank, so
     * every load updates it, including refreshes.
     */
    private int currentRankType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adviser;
    }

    /**
     * First load shows the loading dialog for user info, today's ranking and orders. The advert
     * request always passes false, so it never shows the dialog.
     */
    @Override
    protected void initData() {
        super.initData();
        loadUserInfo(true);
        loadRank(0, true);
        loadOrders(true);
        loadAdverts();
    }

    /**
     * Sends an empty parameter map. The answer arrives in handleResponse under case 74.
     */
    private void loadAdverts() {
        requestData(new HashMap(), false, 74);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBar();
        setTitleText("顾问端");
        // Pull-up loading is disabled and onLoadMore is empty, so this view is used only for
        // pull-down refresh of one page.
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setCustomFooterView(new CustomFooterView(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Waits 500 ms before reloading, then repeats the four loads without dialogs. The
                // ranking reload uses currentRankType, so a user on the week tab gets the week
                // ranking back instead of today's.
                new Handler().postDelayed(() -> {
                    loadUserInfo(false);
                    loadRank(currentRankType, false);
                    loadOrders(false);
                    loadAdverts();
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });

        // The list must exist before the adapter is built, because the adapter is given this same
        // instance and handleResponse later refills it.
        this.orderList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // Two-column grid, so orders appear in pairs per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(layoutManager);
        orderAdapter = new OrderInfoAdapter(this, orderList);
        rvList.setAdapter(orderAdapter);
        // Chooses the detail screen from the order's status string. Each case passes carNumber and
        // orderId and uses request code 109, so returning from any of them lands in the 109 branch
        // of onActivityResult. A status outside SOS1 to SOS5 does nothing on tap.
        orderAdapter.setClickListener((view, position) -> {
            OrderInfo order = orderList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("carNumber", order.getCarNumber());
            bundle.putString("orderId", String.valueOf(order.getId()));
            switch (order.getStatus()) {
                case "SOS1":
                    $startActivityForResult(CarOfferActivity.class, bundle, 109);
                    break;
                case "SOS2":
                    $startActivityForResult(CarModifyingActivity.class, bundle, 109);
                    break;
                case "SOS3":
                    $startActivityForResult(CarModifyDetailActivity.class, bundle, 109);
                    break;
                case "SOS4":
                    $startActivityForResult(CarSettlementingActivity.class, bundle, 109);
                    break;
                case "SOS5":
                    $startActivityForResult(CarCashieringActivity.class, bundle, 109);
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only cancelled results are ignored; any other result code is handled, for both the order
        // screens and the scanner.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 109) {
                // 订单详情页回传进来的
                loadOrders(false);
                // An "offer" extra equal to 1 chains straight into the modifying screen for the
                // car that was returned. That screen also uses code 109, so its own return comes
                // back through this branch.
                if (data != null && data.getIntExtra("offer", 0) == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("carNumber", data.getStringExtra("carNumber"));
                    bundle.putString("orderId", data.getStringExtra("orderId"));
                    $startActivityForResult(CarModifyingActivity.class, bundle, 109);
                }
            } else if (requestCode == 110) {
                // 扫码核销返回回来的二维码字符串
                final String codedContent = data.getStringExtra("codedContent");
                // An empty or missing scan result stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(codedContent)) {
                    $toast("无效二维码");
                    return;
                }
                // The loading indicator is shown on the main thread before the worker starts, and
                // it is hidden only inside the runOnUiThread block below.
                showLoading();
                // HttpUtils.postForm returns the response body synchronously, so it runs on a new
                // thread. Android forbids network calls on the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        HashMap<String, String> body = new HashMap<>();
                        body.put("token", "YOUR_TOKEN");
                        body.put("ticket_sn", codedContent);
                        // The shop and checking user come from the logged-in user held by MyApp,
                        // so this assumes a user is already stored there.
                        body.put("shop_id", String.valueOf(MyApp.getInstance().getUserInfo().getOrgId()));
                        body.put("check_user", String.valueOf(MyApp.getInstance().getUserInfo().getId()));
                        String response = HttpUtils.postForm(MyApp.ticketCheckUrl, body);
                        // View updates and toasts must happen on the main thread, so the result is
                        // handled back there.
                        runOnUiThread(() -> {
                            hideLoading();
                            if (TextUtils.isEmpty(response)) {
                                $toast("核销失败");
                            } else {
                                JSONObject jsonResult;
                                try {
                                    // A body that fastjson cannot parse is reported as a failed
                                    // check instead of crashing.
                                    jsonResult = JSON.parseObject(response);
                                } catch (Exception e) {
                                    $toast("核销失败");
                                    return;
                                }
                                // Success needs a "code" key whose integer value is 0. Any other
                                // code, or no code at all, is a failure. A non-empty "msg"
                                // replaces the default failure text; for example
                                // {"code":1,"msg":"used"} shows "used".
                                if (jsonResult.containsKey("code") && jsonResult.getIntValue("code") == 0) {
                                    $toast("核销成功");
                                } else {
                                    String toastResult = "核销失败";
                                    if (jsonResult.containsKey("msg") && !TextUtils.isEmpty(jsonResult.getString("msg"))) {
                                        toastResult = jsonResult.getString("msg");
                                    }
                                    $toast(toastResult);
                                }
                            }
                        });
                    }
                }.start();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms close all activities. For example, a press at 10000 ms with
        // the last hint at 0 shows the hint and records 10000, and a second press at 11500 gives a
        // gap of 1500, which exits. A gap of exactly 2000 also exits, because the test is strictly
        // greater than.
        long curBackPressTime = System.currentTimeMillis();
        if ((curBackPressTime - lastBackPressTime) > 2000) {
            lastBackPressTime = curBackPressTime;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @Override
    @OnClick(
            {R.id.iv_setting, R.id.ll_achievement, R.id.ll_return_visit, R.id.ll_attendance, R.id.ll_my_message,
                    R.id.iv_test_car, R.id.iv_business_tip, R.id.btn_receive_car, R.id.fl_parts_info,
                    R.id.iv_scan_code, R.id.tv_today_rank, R.id.tv_week_rank, R.id.tv_month_rank,
                    R.id.fl_modify_orders, R.id.fl_out_receive_car, R.id.fl_appointment_order
            }
    )
    public void onClick(View v) {
        // One handler for every bound click; the view id selects the case. Ids without a case do
        // nothing.
        switch (v.getId()) {
            case R.id.fl_out_receive_car:
                // 外出接车
                $startActivity(OutReceiveCarAddActivity.class);
                break;
            case R.id.fl_appointment_order:
                // 预约订单
                $startActivity(AppointmentOrderActivity.class);
                break;
            case R.id.fl_modify_orders:
                $startActivity(AllModifyOrdersActivity.class);
                break;
            case R.id.iv_setting:
                $startActivity(SettingActivity.class);
                break;
            case R.id.ll_achievement:
                $startActivity(MyChievementsActivity.class);
                break;
            case R.id.ll_return_visit:
                $toast("敬请期待！");
                break;
            case R.id.ll_attendance:
                $startActivity(MyAttendanceActivity.class);
                break;
            case R.id.ll_my_message:
                $startActivity(MessageActivity.class);
                break;
            case R.id.iv_test_car:
                $startActivity(QualityTestingActivity.class);
                break;
            case R.id.iv_business_tip:
                $toast("敬请期待");
                break;
            case R.id.btn_receive_car:
                // 接车
                List<String> menu = new ArrayList<>();
                menu.add("扫车牌");
                menu.add("扫行驶证");
                menu.add("手工选择");
                menu.add("外出接车");
                // Dialog positions follow the menu order 0 to 3, and openReceiveCarPage maps each
                // position to its screen. Reordering the menu requires changing that switch too.
                ItemTypeDialog itemTypeDialog = new ItemTypeDialog(this, menu,
                        position -> openReceiveCarPage(position)
                );
                itemTypeDialog.show(Effectstype.SlideBottom, 1.0f);
                break;
            case R.id.fl_parts_info:
                $startActivity(StockManagerActivity.class);
                break;
            case R.id.iv_scan_code:
                String[] perms = {Manifest.permission.CAMERA};
                // Scanning needs the CAMERA permission. If it is missing, EasyPermissions asks for
                // it with request code 103, and the granted callback onPermissionsGranted starts the scan.
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    EasyPermissions.requestPermissions(this, "需要访问相机权限", 103, perms);
                } else {
                    startScan();
                }
                break;
            case R.id.tv_today_rank:
                // Each tab reloads its period with a dialog, then colours itself green and the
                // other two black, so the colours always mark the period last requested.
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
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads orders every time the screen returns to the foreground, without a dialog.
        loadOrders(false);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 103, the camera request from onClick, starts a scan.
        if (requestCode == 103) {
            startScan();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        $toast("未获得定位权限");
    }

    /**
     * Beeping is turned off in the scanner config, and the scan result comes back to
     * onActivityResult under request code 110.
     */
    private void startScan() {
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("zxingConfig", config);
        $startActivityForResult(CaptureActivity.class, bundle, 110);
    }

    /**
     * Position 3 opens the same screen as the fl_out_receive_car tile. Positions outside 0 to 3 do
     * nothing.
     */
    private void openReceiveCarPage(int position) {
        switch (position) {
            case 0:
                // 扫车牌
                $startActivity(CarPlateScanActivity.class);
                break;
            case 1:
                // 扫行驶证
                $startActivity(CarDrivingLicenseScanActivity.class);
                break;
            case 2:
                // 手工选择
                $startActivity(CarChoseActivity.class);
                break;
            case 3:
                // 外出接车
                $startActivity(OutReceiveCarAddActivity.class);
                break;
        }
    }

    /**
     * 加载订单列表
     */
    private void loadOrders(boolean showDialog) {
        // Requests in-factory orders as one page of up to 999 entries, so the grid shows
        // everything in a single load. The response is handled under case 14.
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", "");
        params.put("status", "");
        params.put("isInFactory", 1);
        params.put("page", 1);
        params.put("limit", 999);
        requestData(params, showDialog, 14);
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        requestData(params, showDialog, 12);
    }

    /**
     * 加载排名信息
     *
     * @param rankType 0为日 1为周 2为月
     */
    private void loadRank(int rankType, boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        // Stores the period before sending, so currentRankType holds the last requested period
        // even if the request later fails.
        currentRankType = rankType;
        params.put("rankType", rankType);
        requestData(params, showDialog, 13);
    }

    @Override
    public void handleResponse(BaseBean baseBean, int what) {
        super.handleResponse(baseBean, what);
        switch (what) {
            case 12:
                // 用户信息
                String userData = baseBean.getData();
                JSONObject userObj = JSON.parseObject(userData);
                tv_name.setText(userObj.getString("userName"));
                tv_org_name.setText(userObj.getString("orgName"));
                // Only the text of the summary fields changes here; their numbers are shown
                // exactly as the server sends them.
                tv_achievement.setText(userObj.getString("reserveOrderNum"));
                tv_visit_num.setText(userObj.getString("customerReviewNum"));
                tv_message_num.setText(userObj.getString("myMessageNum"));
                tv_kaoqin.setText(userObj.getString("staffKqNum"));
                break;
            case 13:
                // 排名信息
                String rankData = baseBean.getData();
                JSONObject obj = JSON.parseObject(rankData);
                showRank(obj);
                break;
            case 14:
                // 订单列表
                xRefreshView.stopRefresh();
                String orderData = baseBean.getData();
                List<OrderInfo> orders = JSON.parseObject(orderData, new TypeReference<List<OrderInfo>>() {
                });
                // Clearing first means a null parsed list leaves the grid empty instead of showing
                // stale orders.
                orderList.clear();
                if (orders != null) {
                    orderList.addAll(orders);
                }
                orderAdapter.notifyDataSetChanged();
                break;
            case 74:
                // 加载广告
                String data = baseBean.getData();
                List<AdvInfo> adverts = JSON.parseObject(data, new TypeReference<List<AdvInfo>>() {
                });
                // An empty or missing advert list hides the banner completely with GONE. Otherwise
                // one title is shown per advert, in list order.
                if (adverts != null && adverts.size() > 0) {
                    tvBanner.setVisibility(View.VISIBLE);
                    List<String> titleList = new ArrayList<>();
                    for (int i = 0; i < adverts.size(); i++) {
                        titleList.add(adverts.get(i).title);
                    }
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_adv_icon);
                    tvBanner.setDatasWithDrawableIcon(titleList, drawable, 18, 3);
                    // The banner position indexes the same adverts list the titles came from, so
                    // position n opens the detail screen for the nth advert's id.
                    tvBanner.setItemOnClickListener((title, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("advId", adverts.get(position).id);
                        $startActivity(AdvInfoDetailActivity.class, bundle);
                    });
                } else {
                    tvBanner.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(int what, String error) {
        super.onRequestFailed(what, error);
        // A failed order request also stops the refresh animation; without this the pull-down
        // indicator would stay spinning.
        if (what == 14) {
            xRefreshView.stopRefresh();
        }
    }

    /**
     * 显示排名信息
     */
    private void showRank(JSONObject obj) {
        // With no ranking data, all three podium slots become INVISIBLE rather than GONE, so the
        // layout keeps their space.
        if (obj == null) {
            ll_rank_3.setVisibility(View.INVISIBLE);
            ll_rank_2.setVisibility(View.INVISIBLE);
            ll_rank_1.setVisibility(View.INVISIBLE);
            tv_my_rank.setText("当前无排名");
            return;
        }

        // The ranking object is keyed "1", "2", "3" for the podium and "self" for the user's own
        // rank. A missing key hides only that slot.
        JSONObject rank1Obj = obj.getJSONObject("1");
        JSONObject rank2Obj = obj.getJSONObject("2");
        JSONObject rank3Obj = obj.getJSONObject("3");
        JSONObject selfObj = obj.getJSONObject("self");

        if (rank3Obj != null) {
            ll_rank_3.setVisibility(View.VISIBLE);
            tv_rank3_name.setText(rank3Obj.getString("name"));
        } else {
            ll_rank_3.setVisibility(View.INVISIBLE);
        }
        if (rank2Obj != null) {
            ll_rank_2.setVisibility(View.VISIBLE);
            tv_rank2_name.setText(rank2Obj.getString("name"));
        } else {
            ll_rank_2.setVisibility(View.INVISIBLE);
        }
        if (rank1Obj != null) {
            ll_rank_1.setVisibility(View.VISIBLE);
            tv_rank1_name.setText(rank1Obj.getString("name"));
        } else {
            ll_rank_1.setVisibility(View.INVISIBLE);
        }
        // tv_my_rank shows the "rank" string from "self" as is. Without "self", it shows the
        // no-ranking text.
        if (selfObj != null) {
            tv_my_rank.setText(selfObj.getString("rank"));
        } else {
            tv_my_rank.setText("当前无排名");
        }
    }
}
